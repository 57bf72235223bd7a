/*
 * Builds the home tab: initData gives each entry view this fragment as click listener and adds the
 * two feed fragments once, and iniLogic then asks GetHomeDataHandler for the home data of the
 * stored user and community. The handler answers through onSuccess, which packs the three lists
 * into one DataSynEvent and posts it on the default EventBus. onClick lets a tap through only when
 * Tools.userInfo returns 0. A house switch comes back through onActivityResult, which stores the
 * new neighborId before loading again, so the next request reads the new community.
 */
package com.zalrivo.jawy.activity.main;

import android.content.Intent;
import android.view.View;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseFragment;
import com.zalrivo.jawy.bean.DataSynEvent;
import com.zalrivo.jawy.bean.GetHomePageIn;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.handler.GetHomeDataHandler;
import com.zalrivo.jawy.ui.Index.DynamicFragment;
import com.zalrivo.jawy.ui.Index.FecommendedFragment;
import com.zalrivo.jawy.ui.housekee.GroupPurchaseActivity;
import com.zalrivo.jawy.ui.housekee.LordHonourEnjoy;
import com.zalrivo.jawy.ui.main.LivePayActivity;
import com.zalrivo.jawy.ui.main.HouseKeepActivity;
import com.zalrivo.jawy.ui.main.HouseSwitchActivity;
import com.zalrivo.jawy.ui.main.MoreServiceActivity;
import com.zalrivo.jawy.ui.main.NewsInformActivity;
import com.zalrivo.jawy.ui.main.NotificationListActivity;
import com.zalrivo.jawy.ui.mine.MyActivitiesActivity;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页. Hosts the recommended and dynamic feeds, which get the home data through DataSynEvent, and
 * the entries to the home screens. A house picked in HouseSwitchActivity becomes the stored
 * community and the home data is loaded again.
 */
public class Tab1Fragment extends BaseFragment implements View.OnClickListener, GetHomeDataHandler.SuccessCallback {
    /**
     * Ids of the views that open home screens; each one gets this fragment as click listener, so
     * an id added here also needs a case in onClick, or a tap on it passes the gate and then does
     * nothing.
     */
    private static final int[] ENTRIES = {R.id.tv_house_switch, R.id.tv_news, R.id.tv_notice, R.id.tv_lord,
            R.id.tv_group_purchase, R.id.tv_more_service, R.id.tv_house_keep, R.id.tv_payment, R.id.tv_my_activities};

    @Override
    protected View getLayoutView() {
        return View.inflate(getActivity(), R.layout.fragment_tab1, null);
    }

    @Override
    protected void addViewLayout(View view) {
    }

    @Override
    protected void initData(View view) {
        for (int id : ENTRIES) {
            // findViewById returns null for an id missing from fragment_tab1, and
            // setOnClickListener on that null then throws.
            view.findViewById(id).setOnClickListener(this);
        }
        // The feeds register for DataSynEvent when their views are made, which happens before the
        // home data can come back.
        if (getChildFragmentManager().findFragmentById(R.id.fl_fecommended) == null) {
            // The check on fl_fecommended keeps a recreated fragment, whose child fragments the
            // manager restores, from adding a second pair of feeds; both are added in one
            // transaction, so one id stands for both.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_fecommended, new FecommendedFragment())
                    .add(R.id.fl_dynamic, new DynamicFragment())
                    .commit();
        }
    }

    @Override
    protected void iniLogic() {
        // The first load; later loads come only from onActivityResult after a house switch.
        loadHomeData();
    }

    private void loadHomeData() {
        // The request reads the uid and neighborId from SharedpfTools each time, so after
        // setNeighborId in onActivityResult this same method fetches the new community's home
        // data.
        GetHomePageIn in = new GetHomePageIn();
        in.setUserId(SharedpfTools.getInstance(getActivity()).getUid());
        in.setNeighborId(SharedpfTools.getInstance(getActivity()).getNeighborId());
        // The handler calls back onSuccess on this fragment with the decoded GetHomePageOut.
        new GetHomeDataHandler(getActivity(), this).getHomeData(in);
    }

    @Override
    public void onSuccess(GetHomePageOut out) {
        // A plain EventBus post reaches only subscribers registered at that moment; it is not kept
        // for feeds that register later.
        DataSynEvent event = new DataSynEvent();
        event.setList(out.getSuggestModels());
        event.setListVw(out.getVwSupplies());
        event.setSupplyBeans(out.getSupplyBeans());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClick(View v) {
        // Every home entry needs a login and a verified house; the gate sends the user on
        // otherwise.
        if (Tools.userInfo(getActivity()) != 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_house_switch:
                // Request code 9 is sent here, but onActivityResult checks only the result code,
                // not this request code.
                startActivityForResult(new Intent(getActivity(), HouseSwitchActivity.class), 9);
                break;
            case R.id.tv_news:
                startActivity(new Intent(getActivity(), NewsInformActivity.class));
                break;
            case R.id.tv_notice:
                startActivity(new Intent(getActivity(), NotificationListActivity.class));
                break;
            case R.id.tv_lord:
                startActivity(new Intent(getActivity(), LordHonourEnjoy.class));
                break;
            case R.id.tv_group_purchase:
                startActivity(new Intent(getActivity(), GroupPurchaseActivity.class));
                break;
            case R.id.tv_more_service:
                startActivity(new Intent(getActivity(), MoreServiceActivity.class));
                break;
            case R.id.tv_house_keep:
                startActivity(new Intent(getActivity(), HouseKeepActivity.class));
                break;
            case R.id.tv_payment:
                startActivity(new Intent(getActivity(), LivePayActivity.class));
                break;
            case R.id.tv_my_activities:
                startActivity(new Intent(getActivity(), MyActivitiesActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HouseSwitchActivity answers with result code 9 and the neighborId in "switch".
        if (resultCode == 9) {
            // When the "switch" extra is absent, getIntExtra returns the default, so 0 is stored
            // as the neighborId.
            SharedpfTools.getInstance(getActivity()).setNeighborId(data.getIntExtra("switch", 0));
            loadHomeData();
        }
    }
}
