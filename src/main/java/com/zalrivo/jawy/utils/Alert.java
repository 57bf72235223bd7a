/*
 * Shows the app's short messages, confirm dialogs, a two-option picker and loading indicators.
 * Text toasts reuse one shared Toast, and view tips reuse another, so a new message replaces the
 * one on screen instead of queueing behind it. Each dialog builder shows an AlertDialog first and
 * then replaces its window content with a custom layout. It wires the buttons to report 1 or 2 to
 * the caller's listener and dismiss. A single static reference tracks the full-screen loading
 * dialog, so showWaiting and hideWaiting pair up on it.
 */
package com.zalrivo.jawy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.jawy.R;

public class Alert {
    /**
     * Built from the first context given. Later calls only change its text and duration.
     */
    private static Toast mToast;
    /**
     * Kept apart from mToast so custom-view tips and text messages do not overwrite each other's
     * content.
     */
    private static Toast mToast1;
    /**
     * The one loading dialog in use, or null when none is shown.
     */
    private static AlertDialog dlgLoading;

    public static void showMessage(Context context, int resid) {
        showMessage(context, context.getResources().getString(resid));
    }

    public static void showMessage(Context context, String message) {
        if (mToast == null) {
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showTip(Context context, int resId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(resId, null);
        showTip(context, view);
    }

    public static void showTip(Context context, View view) {
        if (mToast1 == null) {
            // The text is null because setView below supplies all the content.
            mToast1 = Toast.makeText(context, (CharSequence) null, Toast.LENGTH_SHORT);
            mToast1.setGravity(Gravity.CENTER, 0, 0);
            mToast1.setView(view);
        } else {
            // Each call swaps in the new view, so the most recent tip wins.
            mToast1.setView(view);
            mToast1.setGravity(Gravity.CENTER, 0, 0);
            mToast1.setDuration(Toast.LENGTH_SHORT);
        }
        mToast1.show();
    }

    /**
     * The toast work runs on the handler's thread. Code on a background thread can call this with
     * a handler bound to the main looper.
     */
    public static void showMessage(final Context context, Handler handler, final String message) {
        handler.post(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(message);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        });
    }

    /**
     * Resolves all four resource ids to strings and then delegates.
     */
    public static AlertDialog showDialog(Context context, int title, int message, int btn1, int btn2, boolean cancelable, DialogInterface.OnClickListener cl) {
        return showDialog(context, context.getResources().getString(title), context.getResources().getString(message), context.getResources().getString(btn1), context.getResources().getString(btn2), cancelable, cl);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String btn1, String btn2, boolean cancelable, DialogInterface.OnClickListener cl) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        // The custom layout is set on the window after show(). That is when AlertDialog installs
        // its own content, which would otherwise replace this layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_confirm_dlg, null);
        window.setContentView(view);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The content text view is made visible and filled only for a non-empty message, so a
        // title-only dialog keeps the layout's state for it.
        if (!TextUtil.isEmpty(message)) {
            TextView tvMsg = window.findViewById(R.id.tv_content);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(message);
        }
        Button btn_func2 = window.findViewById(R.id.btn_func2);
        Button btn_func1 = window.findViewById(R.id.btn_func1);
        btn_func1.setText(btn1);
        btn_func2.setText(btn2);
        // btn_func2 reports which=1 and btn_func1 reports which=2. The listener runs before
        // dismiss, so it can still read the dialog.
        btn_func2.setOnClickListener(v -> {
            if (cl != null) {
                cl.onClick(dialog, 1);
            }
            dialog.dismiss();
        });
        btn_func1.setOnClickListener(v -> {
            if (cl != null) {
                cl.onClick(dialog, 2);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Same layout as showDialog but with a single button, so the only reachable click reports
     * which=2. A separate listener handles back-press or outside-touch cancellation.
     */
    public static AlertDialog showForceUpdateDialog(final Context context, String title, String message, String button, boolean cancelable,
                                                    DialogInterface.OnClickListener cl, final DialogInterface.OnCancelListener ocl) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        final Window window = dialog.getWindow();
        dialog.show();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_confirm_dlg, null);
        window.setContentView(view);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        if (!TextUtil.isEmpty(message)) {
            TextView tvMsg = window.findViewById(R.id.tv_content);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(message);
        }
        Button btn_func2 = window.findViewById(R.id.btn_func2);
        Button btn_func1 = window.findViewById(R.id.btn_func1);
        btn_func1.setBackgroundResource(R.drawable.dialog_btn_single);
        btn_func1.setText(button);
        // Hiding btn_func2 and the split view leaves one button, given the single-button
        // background above.
        btn_func2.setVisibility(View.GONE);
        window.findViewById(R.id.v_btn_split).setVisibility(View.GONE);
        btn_func2.setOnClickListener(v -> {
            if (cl != null) {
                cl.onClick(dialog, 1);
            }
            dialog.dismiss();
        });
        btn_func1.setOnClickListener(v -> {
            if (cl != null) {
                cl.onClick(dialog, 2);
            }
            dialog.dismiss();
        });
        // This fires only when the dialog is cancelled, which setCancelable(cancelable) allows.
        // Button clicks dismiss rather than cancel, so they do not reach ocl.
        dialog.setOnCancelListener(dialog1 -> {
            if(ocl!=null) {
                ocl.onCancel(dialog1);
            }
        });
        return dialog;
    }

    /**
     * Always cancelable. An empty or null label keeps the text already in the layout for that
     * button.
     */
    public static AlertDialog showDlg(Context context, String btn1, String btn2, final DialogInterface.OnClickListener cl) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = inflater.inflate(R.layout.common_select_dialog, null);
        dialog.getWindow().setContentView(view);
        Button btn_selected1 = view.findViewById(R.id.btn_selected1);
        Button btn_selected2 = view.findViewById(R.id.btn_selected2);
        if (!TextUtil.isEmpty(btn1)) {
            btn_selected1.setText(btn1);
        }
        if (!TextUtil.isEmpty(btn2)) {
            btn_selected2.setText(btn2);
        }
        // Here the dialog is dismissed before the callback, the reverse of the order in
        // showDialog.
        btn_selected1.setOnClickListener(v -> {
            dialog.dismiss();
            if (cl != null) {
                cl.onClick(dialog, 1);
            }
        });
        btn_selected2.setOnClickListener(v -> {
            dialog.dismiss();
            if (cl != null) {
                cl.onClick(dialog, 2);
            }
        });
        return dialog;
    }

    /**
     * Hides any earlier loading dialog first, so at most one is tracked. Any failure during setup
     * is silently swallowed and leaves dlgLoading null.
     */
    public static void showWaiting(Context context) {
        try {
            hideWaiting(context);
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            // Not cancelable, so the user cannot dismiss it. It stays until hideWaiting is called.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.common_loading);
            ImageView imageview = window.findViewById(R.id.progressBar);
            // Assumes the progressBar image is an AnimationDrawable. Any other drawable throws
            // ClassCastException, which the catch absorbs.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageview.getDrawable();
            animationDrawable.start();
            // Stored only after setup succeeds, so hideWaiting never sees a half-built dialog.
            dlgLoading = dialog;
        } catch (Throwable t) {

        }
    }

    public static void hideWaiting(Context context) {
        try {
            if (dlgLoading != null) {
                dlgLoading.dismiss();
                // Cleared so a second call does nothing.
                dlgLoading = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * For a loading view embedded in a screen rather than a dialog. The view must contain an
     * ImageView with id progressBar holding an AnimationDrawable.
     */
    public static void showWaiting(View view) {
        ImageView imageview = view.findViewById(R.id.progressBar);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageview.getDrawable();
        animationDrawable.start();
        view.setVisibility(View.VISIBLE);
    }

    public static void hideWaiting(View view) {
        view.setVisibility(View.GONE);
    }

    public enum AlertType {
        ERROR, WARNING, NOTICE, MESSAGE
    }

}
