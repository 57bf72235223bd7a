/*
 * Shows recommended home-page entries that arrive through EventBus, and shows a no-data panel and
 * hides the "more notices" link when none arrive. Views are looked up by hand, and the bus
 * registration is made when the layout is inflated and removed in onDestroy. Each event replaces
 * both the list field and the adapter. Tapping a row routes by the entry's type to a notification
 * screen or an activity-details screen.
 */
package com.zalrivo.jawy.ui.Index;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.FecommendAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseFragment;
import com.zalrivo.jawy.bean.DataSynEvent;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.ui.housekee.DetailsactivitiesActivity;
import com.zalrivo.jawy.ui.main.NotificationActivity;
import com.zalrivo.jawy.ui.main.NotificationListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FecommendedFragment extends BaseFragment {
    private RecyclerView mRv;
    private FecommendAdapter mAdapter;
    /**
     * Holds the list behind the attached adapter, and the click listener reads it at tap time, so
     * it must be replaced together with the adapter.
     */
    private List<GetHomePageOut.SuggestModelsBean> list;
    private TextView more_notice;
    private LinearLayout ll_nodata;

    @Override
    protected void addViewLayout(View view) {

    }

    @Override
    protected View getLayoutView() {
        View view = View.inflate(getActivity(), R.layout.fecommended_layout, null);
        EventBus.getDefault().register(this);
        mRv = (RecyclerView) view.findViewById(R.id.mRv);
        more_notice = (TextView) view.findViewById(R.id.more_notice);
        ll_nodata = (LinearLayout) view.findViewById(R.id.ll_noodata);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMessage(DataSynEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the views can be changed
        // directly here.
        if (event.getList() != null && event.getList().size() > 0) {
            more_notice.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            list = event.getList();
            mAdapter = new FecommendAdapter(list, getActivity());

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Type 1 sends the entry's notice to NotificationActivity, and type 2 sends
                    // the activity bean and join status to DetailsactivitiesActivity. A tap on any
                    // other type does nothing.
                    int type = list.get(position).getType();
                    Intent intent;
                    switch (type) {
                        case 1:
                            intent = new Intent(getActivity(), NotificationActivity.class);
                            intent.putExtra("notification", list.get(position).getVwNotice());
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), DetailsactivitiesActivity.class);
                            intent.putExtra("active", list.get(position).getActivityBean());
                            intent.putExtra("joinStatus", list.get(position).getIsJoin());
                            startActivity(intent);
                            break;
                    }
                }
            });

            mRv.setAdapter(mAdapter);
        } else {
            // Attaching an empty adapter clears rows left by an earlier event before the no-data
            // panel appears.
            mAdapter = new FecommendAdapter(new ArrayList<GetHomePageOut.SuggestModelsBean>(), getActivity());
            mRv.setAdapter(mAdapter);
            ll_nodata.setVisibility(View.VISIBLE);
            more_notice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Starts with an empty list and adapter, and rows first appear when getHomeMessage
        // attaches an adapter to the RecyclerView.
        list = new ArrayList<>();
        mAdapter = new FecommendAdapter(list, getActivity());
        // The link opens the full notification list no matter what the fragment is showing.
        more_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NotificationListActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void iniLogic() {

    }
}
