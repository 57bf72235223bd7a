/*
 * Lists on-duty workers for GlobalData.neighborId in a pull-to-refresh list, paged from 1 with ten
 * rows per page. Pull-down clears the list and reloads page 1; pull-up moves to the next page and
 * appends it. Each fetch runs on a new thread and posts a MSG_GET_WORKERS message to
 * OnDutyHandler. The handler appends the rows, notifies the adapter and ends the refresh or
 * load-more state, and steps the page back when a load-more fails.
 */
package com.zalrivo.jawy.staff.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.adapter.OnDutyListAdapter;
import com.zalrivo.jawy.staff.bean.GetWorkerOut;
import com.zalrivo.jawy.staff.bean.GetWorkersIn;
import com.zalrivo.jawy.staff.bean.GetWorkersOut;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class StaffOnDutyListActivity extends StaffBaseActivity {

    /**
     * The only message code this handler checks.
     */
    private static int MSG_GET_WORKERS = 1000;

    @ViewInject(R.id.rv_on_duty_list)
    private BaseRecyclerView onDutyListBrv;
    @ViewInject(R.id.prl_on_duty_list)
    private PullToRefreshLayout mOnDutyListPrl;
    private LinearLayoutManager mOnDutyLayoutManager;
    private OnDutyListAdapter mAdapter;
    private OnDutyHandler onDutyHandler;
    private List<GetWorkerOut> mOnDutyList;
    /**
     * One-based page index; the handler treats 1 as a refresh.
     */
    private int workerPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_on_duty;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        onDutyHandler = new OnDutyHandler(this);
        mOnDutyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        onDutyListBrv.setLayoutManager(mOnDutyLayoutManager);
        // 设置无数据时显示的空页面
        onDutyListBrv.setEmptyView(findViewById(R.id.staff_empty_view));

        mOnDutyListPrl.setPullDownEnable(true);
        // Both directions are on: pull-down restarts from page 1, and pull-up fetches the next
        // page.
        mOnDutyListPrl.setPullUpEnable(true);
        mOnDutyListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Cleared and notified before the fetch, so old rows are not shown while page 1
                // loads.
                mOnDutyList.clear();
                mAdapter.notifyDataSetChanged();
                workerPage = 1;
                // 加载完成后发送消息，在消息处理时结束刷新
                new Thread(getWorkersThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Raised before the fetch starts, so the worker thread reads the new page; the
                // handler undoes this if the request fails.
                workerPage++;
                new Thread(getWorkersThread).start();
            }
        });

        // Created before autoRefresh below, since the refresh callback clears this list and
        // notifies its adapter.
        mOnDutyList = new ArrayList<>();
        mAdapter = new OnDutyListAdapter(onDutyListBrv, mOnDutyList);
        onDutyListBrv.setAdapter(mAdapter);
        // 自动下拉刷新将会使列表处理刷新加载中的状态
        mOnDutyListPrl.autoRefresh();
    }

    @Override
    protected void addViewLayout() {

    }

    private Runnable getWorkersThread = new Runnable() {
        @Override
        public void run() {
            GetWorkersIn in = new GetWorkersIn();
            in.setPageIndex(workerPage);
            in.setPageSize(10);
            // GlobalData.neighborId scopes the query; pages hold ten rows.
            in.setNeighborId(GlobalData.neighborId);
            NetResponse response = new StaffMainDao().getWorksList(in);
            Message message = new Message();
            message.what = MSG_GET_WORKERS;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            if (response.isSeccuess()) {
                GetWorkersOut result = (GetWorkersOut) response.getResult();
                // HAS_DATA is true only for a non-null result with at least one worker; the
                // handler uses it to tell whether a load-more found anything.
                bundle.putBoolean("HAS_DATA", result != null && result.getWorkers().size() > 0);
                // Passed to the handler, which appends it and notifies the adapter on the main thread.
                if (result != null) {
                    message.obj = result.getWorkers();
                }
            }
            message.setData(bundle);
            onDutyHandler.sendMessage(message);
        }
    };

    static class OnDutyHandler extends Handler {
        private WeakReference<StaffOnDutyListActivity> ref;

        OnDutyHandler(StaffOnDutyListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaffOnDutyListActivity act = ref.get();
            // activity引用为空，直接返回
            if (act == null) {
                return;
            }
            Bundle bundle = msg.getData();
            if (bundle.getBoolean("SUCCESS")) {
                if (msg.what == MSG_GET_WORKERS) {
                    if (msg.obj != null) {
                        act.mOnDutyList.addAll((List<GetWorkerOut>) msg.obj);
                    }
                    // 告诉列表数据有更新
                    act.mAdapter.notifyDataSetChanged();
                    // Example: after a refresh workerPage is 1, so an empty list ends with status
                    // 2 and a non-empty one with 0; after one pull-up workerPage is 2, and
                    // HAS_DATA chooses status 0 or 3.
                    if (act.workerPage == 1) {
                        if (act.mOnDutyList.size() == 0) {
                            // 表示没有数据
                            act.mOnDutyListPrl.refreshFinish(2);
                        } else {
                            act.mOnDutyListPrl.refreshFinish(0);
                        }
                    } else {
                        // 当返回数据为空时，表示这一次没有加载到任何数据
                        if (msg.getData().getBoolean("HAS_DATA")) {
                            act.mOnDutyListPrl.loadmoreFinish(0);
                        } else {
                            // Unlike a failed request, an empty page leaves workerPage advanced.
                            act.mOnDutyListPrl.loadmoreFinish(3);
                        }
                    }
                }
            } else {
                CommonUtils.showToast(act, bundle.getString("MESSAGE"));
                if (msg.what == MSG_GET_WORKERS) {
                    if (act.workerPage == 1) {
                        act.mOnDutyListPrl.refreshFinish(1);
                    } else {
                        // Stepping back means the next pull-up asks for the same page again
                        // instead of skipping it.
                        act.workerPage--;
                        act.mOnDutyListPrl.loadmoreFinish(1);
                    }
                }
            }
        }
    }
}
