/*
 * Shows the signed-in staff member's work records as a paged list with pull-to-refresh and
 * load-more. Each pull starts getWorkersThread, which requests page workerPage in pages of 10 and
 * posts the records to OnDutyHandler. The handler appends them, redraws, and reports the outcome
 * back to PullToRefreshLayout. Tapping a record opens StaffMatterDetailActivity with its supply
 * id, and a RESULT_OK carrying a SubmitSupplyIn patches the matching row locally instead of
 * reloading the list.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.adapter.WordRecordsAdapter;
import com.zalrivo.jawy.staff.bean.GetWorkRecordOut;
import com.zalrivo.jawy.staff.bean.GetWorkRecordsIn;
import com.zalrivo.jawy.staff.bean.GetWorkRecordsOut;
import com.zalrivo.jawy.staff.bean.SubmitSupplyIn;
import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class StaffWorkRecordListActivity extends StaffBaseActivity {
    @ViewInject(R.id.rv_on_duty_list)
    private BaseRecyclerView onDutyListBrv;
    @ViewInject(R.id.prl_on_duty_list)
    private PullToRefreshLayout mOnDutyListPrl;
    private LinearLayoutManager mOnDutyLayoutManager;
    /**
     * 1-based page index shared by the pull listener, the worker thread and the handler. Refresh
     * resets it to 1, load-more increments it, and a failed load-more decrements it again.
     */
    private int workerPage = 1;

    /**
     * Records from all loaded pages; the adapter reads this same list.
     */
    private List<GetWorkRecordOut> mOnDutyList;
    private OnDutyHandler onDutyHandler;
    private WordRecordsAdapter mAdapter;

    private static int MSG_GET_WORKERS = 1000;
    private static final int REQUEST_CODE_TO_DETAIL = 1000;

    @Override
    protected void iniLogic() {
    }

    @Override
    protected void initData() {
        onDutyHandler = new OnDutyHandler(this);
        mOnDutyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        onDutyListBrv.setLayoutManager(mOnDutyLayoutManager);
        onDutyListBrv.setEmptyView(findViewById(R.id.staff_empty_view));
        mOnDutyListPrl.setPullDownEnable(true);
        mOnDutyListPrl.setPullUpEnable(true);
        mOnDutyListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing before the request makes page 1 replace the existing rows rather than
                // add to them.
                mOnDutyList.clear();
                workerPage = 1;
                new Thread(getWorkersThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Requests the next page. If that fails, the handler rolls workerPage back so the
                // next attempt asks for the same page.
                workerPage++;
                new Thread(getWorkersThread).start();
            }
        });

        // 工作记录列表
        mOnDutyList = new ArrayList<>();
        // The list must exist before autoRefresh, because the refresh callback clears it.
        mAdapter = new WordRecordsAdapter(onDutyListBrv, mOnDutyList);
        onDutyListBrv.setAdapter(mAdapter);
        mOnDutyListPrl.autoRefresh();
        onDutyListBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(StaffWorkRecordListActivity.this, StaffMatterDetailActivity.class);
                // Passes the tapped record's supply id to the detail screen as "ID".
                intent.putExtra("ID",mOnDutyList.get(position).getSupply().getId());
                startActivityForResult(intent,REQUEST_CODE_TO_DETAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TO_DETAIL && resultCode == RESULT_OK) {
            // The detail screen may return without extras; only a SubmitSupplyIn under "RESULT" is
            // applied.
            if (data != null && data.getSerializableExtra("RESULT") != null) {
                SubmitSupplyIn supplyInfo = (SubmitSupplyIn) data.getSerializableExtra("RESULT");
                for (int i = 0; i < mOnDutyList.size(); i++) {
                    GetWorkRecordOut workRecordOut = mOnDutyList.get(i);
                    // Ids are compared as strings: supply id "42" matches supplyId 42 through "" +
                    // 42. Every matching row is updated, not only the first.
                    if (workRecordOut.getSupply().getId().equals("" + supplyInfo.getSupplyId())) {
                        // A non-empty description is appended as a new handling record, stamped
                        // with the current user's name and the current time, so the row shows it
                        // without a reload.
                        if (!TextUtils.isEmpty(supplyInfo.getDesc())) {
                            SupplyHandleRecordBean record = new SupplyHandleRecordBean();
                            record.setUserName(GlobalData.getUserInfoOut.getUserInfo().getName());
                            record.setCreateTime(new Date());
                            record.setDescribe(supplyInfo.getDesc());
                            workRecordOut.getRecords().add(record);
                        }
                        workRecordOut.getSupply().setPhotos(supplyInfo.getPhotos());
                        workRecordOut.getSupply().setStatus(supplyInfo.getStatus());
                        workRecordOut.getSupply().setKind(supplyInfo.getKind());
                        workRecordOut.getSupply().setNum(supplyInfo.getNum());
                        // Redraws only this row.
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    protected void addViewLayout() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_work_record;
    }

    private Runnable getWorkersThread = new Runnable() {
        @Override
        public void run() {
            GetWorkRecordsIn getWorkRecordsIn = new GetWorkRecordsIn();
            getWorkRecordsIn.setPageIndex(workerPage);
            getWorkRecordsIn.setPageSize(10);
            // GlobalData.staffUserId must hold a decimal int; otherwise Integer.parseInt throws
            // and no message reaches the handler.
            getWorkRecordsIn.setUserId(Integer.parseInt(GlobalData.staffUserId));
            NetResponse response = new StaffMainDao().getWorkRecordList(getWorkRecordsIn);
            Message message = new Message();
            message.what = MSG_GET_WORKERS;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());
            if (response.isSeccuess()) {
                GetWorkRecordsOut out = (GetWorkRecordsOut) response.getResult();
                // HAS_DATA is true only when the page holds at least one record; the handler uses
                // it to tell load-more whether anything new came back.
                data.putBoolean("HAS_DATA", out != null && out.getRecords().size() > 0);
                if (out != null)
                    message.obj = out.getRecords();
            }
            message.setData(data);
            onDutyHandler.sendMessage(message);
        }
    };

    /**
     * The weak reference lets a finished activity be collected while a request is pending;
     * messages that arrive after that are dropped.
     */
    static class OnDutyHandler extends Handler {
        private WeakReference<StaffWorkRecordListActivity> ref;

        OnDutyHandler(StaffWorkRecordListActivity activity) {
            this.ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaffWorkRecordListActivity activity = ref.get();
            if (activity != null) {
                Bundle data = msg.getData();
                if (data.getBoolean("SUCCESS")) {
                    //获取工单列表
                    if (msg.what == MSG_GET_WORKERS) {
                        // Appends the page; on refresh the list was already cleared, so page 1
                        // ends up alone.
                        if (msg.obj != null)
                            activity.mOnDutyList.addAll((List<GetWorkRecordOut>) msg.obj);
                        activity.mAdapter.notifyDataSetChanged();
                        // For the first page, status 2 is passed when no records exist at all and
                        // 0 otherwise. For later pages, 0 is passed if the page had records and 3
                        // if it was empty. For example, a page 3 with nothing calls
                        // loadmoreFinish(3) and keeps the rows from pages 1 and 2.
                        if (activity.workerPage == 1) {
                            if (activity.mOnDutyList.size() == 0)
                                activity.mOnDutyListPrl.refreshFinish(2);
                            else
                                activity.mOnDutyListPrl.refreshFinish(0);
                        } else {
                            if (msg.getData().getBoolean("HAS_DATA"))
                                activity.mOnDutyListPrl.loadmoreFinish(0);
                            else
                                activity.mOnDutyListPrl.loadmoreFinish(3);
                        }
                    }
                } else {
                    // On failure the server message is toasted and status 1 is reported. On
                    // load-more the page increment is undone so pages stay contiguous; for
                    // example, a failed page 4 leaves workerPage at 3.
                    CommonUtils.showToast(activity, data.getString("MESSAGE"));
                    if (msg.what == MSG_GET_WORKERS) {
                        if (activity.workerPage == 1) {
                            activity.mOnDutyListPrl.refreshFinish(1);
                        } else {
                            activity.workerPage--;
                            activity.mOnDutyListPrl.loadmoreFinish(1);
                        }
                    }
                }
            }
        }
    }
}
