/*
 * A title-less dialog on a transparent window, showing the common_loading layout. The layout is
 * set up once in onCreate, while the frame animation is started in onStart, which runs on each
 * show, so it restarts whenever the dialog reappears. Touching outside does not close it.
 */
package com.zalrivo.jawy.staff.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.zalrivo.jawy.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cast requires the progressBar image's drawable to be an AnimationDrawable.
        ImageView progress = findViewById(R.id.progressBar);
        ((AnimationDrawable) progress.getDrawable()).start();
    }
}
