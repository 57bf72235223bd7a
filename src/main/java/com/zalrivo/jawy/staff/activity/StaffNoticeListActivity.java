/*
 * Shows the staff user's notices in a pull-to-refresh list; tapping an item opens its detail
 * screen, and a long press offers deletion after a confirmation dialog. A refresh clears the list,
 * resets the page to 0 and fetches ten rows on a worker thread. The worker posts the rows to
 * NoticeListHandler, which appends them, notifies the adapter and ends the refresh state. A
 * successful delete calls autoRefresh, so the list is reloaded from the server, not edited
 * locally.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.adapter.NoticeListAdapter;
import com.zalrivo.jawy.staff.bean.DeleteNotice;
import com.zalrivo.jawy.staff.bean.GetNoticeIn;
import com.zalrivo.jawy.staff.bean.GetNoticeOut;
import com.zalrivo.jawy.staff.bean.VWNotice;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.StaffCommonDialog;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class StaffNoticeListActivity extends StaffBaseActivity {

    /**
     * Codes that let the shared handler tell delete results from list results.
     */
    private static final int MSG_DEL_NOTICE = 1001;
    private static final int MSG_GET_NOTICE_LIST = 1002;

    @ViewInject(R.id.rv_notice_list)
    private BaseRecyclerView noticeListBrv;
    @ViewInject(R.id.prl_notice_list)
    private PullToRefreshLayout noticeListPrl;
    private LinearLayoutManager noticeLayoutManager;
    /**
     * Zero-based page index sent to the server; the handler treats 0 as a full refresh.
     */
    private int noticePage;
    private NoticeListHandler noticeListHandler;
    private NoticeListAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<VWNotice> noticeList;
    private StaffCommonDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_notice_list;
    }

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        confirmDialog = new StaffCommonDialog(this);
        noticeListHandler = new NoticeListHandler(this);
        noticeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        noticeListBrv.setLayoutManager(noticeLayoutManager);
        // 设置无数据时显示的空页面
        noticeListBrv.setEmptyView(findViewById(R.id.staff_empty_view));

        noticeListPrl.setPullDownEnable(true);
        // Pull-up is turned off, so loading comes only from pull-down refresh.
        noticeListPrl.setPullUpEnable(false);
        noticeListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Page and list are reset before the fetch, so the handler treats the result as a
                // fresh first page.
                noticePage = 0;
                noticeList.clear();
                // 加载完成后发送消息，在消息处理时结束刷新
                new Thread(getNoticeListThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                noticePage++;
            }
        });

        // Created before autoRefresh below, since the refresh callback clears this list.
        noticeList = new ArrayList<>();
        mAdapter = new NoticeListAdapter(noticeListBrv, noticeList);
        noticeListBrv.setAdapter(mAdapter);
        // 自动下拉刷新将会使列表处理刷新加载中的状态
        noticeListPrl.autoRefresh();

        // 添加项点击事件
        noticeListBrv.setOnItemClickListener((parent, view, position) -> {
            // 转到信息明细页面
            Intent intent = new Intent(this, StaffNoticeDetailActivity.class);
            // VWNotice goes as a Serializable extra, which the detail screen reads back under the
            // same "notice" key.
            intent.putExtra("notice", noticeList.get(position));
            startActivity(intent);
        });
        // 添加删除点击事件 提示是否删除，如果删除则需要从服务端将其删除
        noticeListBrv.setOnItemLongClickListener((parent, view, position) -> {
            // 显示提示删除对话框
            confirmDialog.show();
            // The dialog is shown first and then given its message and buttons; the left button
            // does the delete.
            confirmDialog.setMessage("确定要删除消息么？");
            confirmDialog.setLeftButton("删除", v -> {
                // The delete request runs on a worker thread and only its result is posted; the
                // list is not edited here.
                new Thread(() -> {
                    DeleteNotice notice = new DeleteNotice();
                    // Uses the position captured at long-press time, read when the delete thread
                    // runs.
                    notice.setNoticeId(noticeList.get(position).getId());
                    NetResponse response = new StaffMainDao().deleteNotice(notice);
                    Message message = new Message();
                    message.what = MSG_DEL_NOTICE;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SUCCESS", response.isSeccuess());
                    bundle.putString("MESSAGE", response.getMessage());
                    message.setData(bundle);
                    noticeListHandler.sendMessage(message);
                }).start();
                // Dismissed at once; the handler's toast reports the outcome.
                confirmDialog.dismiss();
            });
            confirmDialog.setRightButton("取消", v -> confirmDialog.dismiss());
        });
    }

    @Override
    protected void addViewLayout() {

    }

    // 获取通知列表
    private Runnable getNoticeListThread = new Runnable() {
        @Override
        public void run() {
            if (!CommonUtils.checkStaffLogin()) {
                return;
            }

            GetNoticeIn in = new GetNoticeIn();
            // staffUserId is kept as a string and parsed here; a non-numeric value throws
            // NumberFormatException on this worker thread.
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            // Example: with a page size of 10, a refresh asks for page index 0, which is the first
            // ten notices.
            in.setPageSize(10);
            in.setPageIndex(noticePage);
            NetResponse noticeResponse = new StaffMainDao().getNoticeList(in);
            Message message = new Message();
            message.what = MSG_GET_NOTICE_LIST;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", noticeResponse.isSeccuess());
            bundle.putString("MESSAGE", noticeResponse.getMessage());
            // Rows are passed to the handler, which appends them and calls notifyDataSetChanged
            // on the UI thread.
            if (noticeResponse.isSeccuess()) {
                // Rows are attached only on success; on failure msg.obj stays null.
                message.obj = ((GetNoticeOut) noticeResponse.getResult()).getNewBeans();
            }
            message.setData(bundle);
            noticeListHandler.sendMessage(message);
        }
    };

    static class NoticeListHandler extends Handler {
        private WeakReference<StaffNoticeListActivity> ref;

        NoticeListHandler(StaffNoticeListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaffNoticeListActivity act = ref.get();
            // activity引用为空，直接返回
            if (act == null) {
                return;
            }
            Bundle bundle = msg.getData();
            // When either request fails, the server message is shown.
            if (bundle.getBoolean("SUCCESS")) {
                // A successful delete carries no rows, so only list messages reach the append and
                // refresh-state logic.
                if (msg.what == MSG_GET_NOTICE_LIST) {
                    if (msg.obj != null) {
                        act.noticeList.addAll((List<VWNotice>) msg.obj);
                    }
                    // 告诉列表数据有更新
                    act.mAdapter.notifyDataSetChanged();
                    // 下拉刷新时页码重置为0
                    if (act.noticePage == 0) {
                        // A first page that leaves the list empty ends the refresh with status 2;
                        // otherwise it ends with 0. PullToRefreshLayout interprets these codes.
                        if (act.noticeList.size() == 0) {
                            // 表示没有数据
                            act.noticeListPrl.refreshFinish(2);
                        } else {
                            act.noticeListPrl.refreshFinish(0);
                        }
                    } else {
                        // 当返回数据为空时，表示这一次没有加载到任何数据
                        if (msg.getData().getBoolean("HAS_DATA")) {
                            act.noticeListPrl.loadmoreFinish(0);
                        } else {
                            // Steps the page back, so the next load asks for the same index again.
                            act.noticePage--;
                            act.noticeListPrl.loadmoreFinish(3);
                        }
                    }
                } else if (msg.what == MSG_DEL_NOTICE) {
                    CommonUtils.showToast(act, "删除成功");
                    // Reloads from page 0, so the deleted notice drops out of the list.
                    act.noticeListPrl.autoRefresh();
                }
            } else {
                CommonUtils.showToast(act, bundle.getString("MESSAGE"));
                if (msg.what == MSG_GET_NOTICE_LIST) {
                    // A failed list request ends the refresh with status 1; a failed delete only
                    // shows the toast.
                    act.noticeListPrl.refreshFinish(1);
                }
            }
        }
    }
}
