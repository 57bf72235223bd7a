package com.zalrivo.jawy.payments;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.ui.main.LivePayActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded resident (user 1, approved house 青松苑1号楼1单元101) signed in, and the taps a user
 * makes on lists, dialogs and popups.
 */
abstract class PaymentsTestBase extends ServerTestBase {

    @Before
    public void signIn() {
        // what LoginActivity keeps after a successful login
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(1);
        GlobalData.userId = "1";
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The item view at the position of the screen's list, once the list shows it. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All the text the view shows, its children's included. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return text.toString();
    }

    /** Taps the view, then lets the main looper run as it would before a next tap. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of the popup window shown last (the pay or the buy popup). */
    static void clickInPopup(int id) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), id);
    }

    /** 生活缴费 (LivePayActivity, as the services tab starts it): taps the address, then the dialog's choice. */
    static <T extends Activity> T livePay(int choice, Class<T> screen) {
        LivePayActivity live = start(LivePayActivity.class);
        click(row(live, R.id.recycleView_livepay, 0), R.id.ll_layout);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        return next(live, screen);
    }
}
