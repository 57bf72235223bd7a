package com.zalrivo.jawy.ui.housekee;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetFarmOut;

/**
 * One farm item from FarmActivity (Parcelable extra "play"): its title in the top bar and its
 * image below.
 */
public class PlayActivity extends BaseTitleActivity {
    private GetFarmOut.FarmBeansBean bean;

    @Override
    public String setTitle() {
        // Runs during addViewLayout, before initData reads the bean.
        bean = getIntent().getParcelableExtra("play");
        return bean.getTitle();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_play;
    }

    @Override
    protected void initData() {
        Glide.with(this).load(bean.getTitleImg()).into((ImageView) findViewById(R.id.iv_play_img));
    }

    @Override
    protected void iniLogic() {
    }
}
