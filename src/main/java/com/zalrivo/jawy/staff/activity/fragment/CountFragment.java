/*
 * Statistics screen that shows a circular chart above a vertical list, inside a pull-to-refresh
 * layout that allows pull-down only. The base class binds the views before onViewCreated
 * continues. A refresh empties the list, notifies the adapter and ends the refresh state.
 */
package com.zalrivo.jawy.staff.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.adapter.CountListAdapter;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.CircularStatisticsView;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_staff_count)
public class CountFragment extends BaseFragment {

    @ViewInject(R.id.csv_count)
    private CircularStatisticsView mCountCsv;

    @ViewInject(R.id.prl_count_list)
    private PullToRefreshLayout mCountListPrl;

    @ViewInject(R.id.rv_count_list)
    private BaseRecyclerView countListBrv;

    private LinearLayoutManager mCountLayoutManager;

    private List<Object> mCountList;

    private CountListAdapter mAdapter;

    /**
     * Empty, so becoming visible loads nothing here.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first: the base class binds the annotated fields, which are null until then.
        super.onViewCreated(view, savedInstanceState);

        // The ring width is converted from the design-size value 15 to the current screen width by
        // AutoUtils.
        mCountCsv.setCircleWidth(AutoUtils.getPercentWidthSize(15));
        mCountCsv.setPercentage(90, 90, 90, 90);

        mCountLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        countListBrv.setLayoutManager(mCountLayoutManager);

        mCountListPrl.setPullDownEnable(true);
        mCountListPrl.setPullUpEnable(false);
        mCountListPrl
                .setOnPullListener(new PullToRefreshLayout.OnPullListener() {

                    @Override
                    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                        // Relies on mCountList and mAdapter, which are assigned later in
                        // onViewCreated, so a pull can only be handled once this method has
                        // finished.
                        mCountList.clear();
                        mAdapter.notifyDataSetChanged();
                        pullToRefreshLayout.refreshFinish(2);
                    }

                    @Override
                    public void onLoadMore(
                            PullToRefreshLayout pullToRefreshLayout) {

                    }
                });

        // placeholder entries until real statistics data is loaded
        mCountList = new ArrayList<Object>();
        // Seven null entries give the adapter a list size of seven before any data exists; a
        // refresh clears them all.
        mCountList.add(null);
        mCountList.add(null);
        mCountList.add(null);
        mCountList.add(null);
        mCountList.add(null);
        mCountList.add(null);
        mCountList.add(null);
        mAdapter = new CountListAdapter(countListBrv, mCountList);
        countListBrv.setAdapter(mAdapter);
    }

}
