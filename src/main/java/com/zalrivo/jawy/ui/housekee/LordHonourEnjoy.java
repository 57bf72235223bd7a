/*
 * Shows a menu of four rows, each opening its own activity, plus a banner image fetched from the
 * server. initData makes this activity the click listener of all four rows, and onClick picks the
 * target screen by the clicked view's id. iniLogic starts the banner request, and onSuccess loads
 * the returned URL into the banner with Glide.
 */
package com.zalrivo.jawy.ui.housekee;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.BannerBean;
import com.zalrivo.jawy.handler.GetBannerBeanHander;

public class LordHonourEnjoy extends BaseTitleActivity implements View.OnClickListener, GetBannerBeanHander.IBannerBeanCallBack
{
    @BindView(R.id.farm)
    LinearLayout farm;
    @BindView(R.id.wedd)
    LinearLayout wedd;
    @BindView(R.id.exculsive)
    LinearLayout exclusive;
    @BindView(R.id.detailsactive)
    LinearLayout details;
    @BindView(R.id.banner_lord)
    ImageView banner_lord;

    @Override
    protected void initData()
    {
        farm.setOnClickListener(this);
        wedd.setOnClickListener(this);
        exclusive.setOnClickListener(this);
        details.setOnClickListener(this);
    }

    @Override
    public int bindLayout()
    {
        return R.layout.lordhonourenjoy;
    }

    @Override
    public String setTitle()
    {
        return "业主尊享";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's window after super.onCreate returns.
        ButterKnife.bind(this);
    }


    @Override
    protected void iniLogic()
    {
        new GetBannerBeanHander(this,this).getBeannerBean();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.farm:
                startActivity(FarmActivity.class, null);
                break;
            case R.id.wedd:
                startActivity(WeddingOrderActivity.class, null);
                break;
            case R.id.exculsive:
                startActivity(ExclusiveActivity.class, null);
                break;
            case R.id.detailsactive:
                // The detailsactive row leads to GroupBuyActivity.
                startActivity(GroupBuyActivity.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(BannerBean bean)
    {
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle,
        // so it is dropped if the activity is destroyed first.
        Glide.with(this).load(bean.getUrl()).into(banner_lord);
    }
}
