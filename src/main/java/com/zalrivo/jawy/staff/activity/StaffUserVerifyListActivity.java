/*
 * Runs a paged staff audit list for GlobalData.neighborId, loading ten rows per page. Pull-down
 * resets to page 1, and pull-up moves to the next page. getWorkersThread fetches the page held in
 * workerPage and tags the reply with it. The main-thread handler appends rows only when the tag
 * still matches, then ends the refresh or load-more animation. Tapping a row opens a dialog whose
 * two buttons fire a status update on a new thread, and those calls' replies are not read.
 */
package com.zalrivo.jawy.staff.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.adapter.UserVerifyListAdapter;
import com.zalrivo.jawy.staff.bean.GetWorkerOut;
import com.zalrivo.jawy.staff.bean.GetWorkersIn;
import com.zalrivo.jawy.staff.bean.GetWorkersOut;
import com.zalrivo.jawy.staff.bean.UserAuditIn;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.staff.view.StaffCommonDialog;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 员工审核列表界面
 */
public class StaffUserVerifyListActivity extends StaffBaseActivity {

    @ViewInject(R.id.rv_user_verify_list)
    private BaseRecyclerView userVerifyListBrv;
    @ViewInject(R.id.prl_user_verify_list)
    private PullToRefreshLayout mUserVerifyListPrl;

    private LinearLayoutManager mUserVerifyLayoutManager;
    private UserVerifyListAdapter mAdapter;
    private UserVerifyListHandler userVerifyListHandler;

    /**
     * This 1-based page number is shared between the pull listener, the worker and the handler.
     * Only the handler's failure path moves it backwards.
     */
    private int workerPage = 1;
    private List<GetWorkerOut> mUserVerifyList;


    /**
     * Only MSG_GET_WORKERS is sent in this class. The handler checks msg.what against it on both
     * the success and failure paths.
     */
    private static int MSG_GET_WORKERS = 1000;
    private static int MSG_UPDATE_AUDIT = 1001;

    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_uesr_verify;
    }

    @Override
    protected void addViewLayout() {
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        userVerifyListHandler = new UserVerifyListHandler(this);
        mUserVerifyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        userVerifyListBrv.setLayoutManager(mUserVerifyLayoutManager);
        userVerifyListBrv.setEmptyView(findViewById(R.id.staff_empty_view));
        mUserVerifyListPrl.setPullDownEnable(true);
        mUserVerifyListPrl.setPullUpEnable(true);
        // Refresh clears the list before fetching, so rows disappear until the reply arrives. Load
        // more raises the page first, and a failed load lowers it again.
        mUserVerifyListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout prl) {
                mUserVerifyList.clear();
                workerPage = 1;
                new Thread(getWorkersThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout prl) {
                workerPage++;
                new Thread(getWorkersThread).start();
            }
        });
        // The list must exist before autoRefresh on the next lines, because the refresh callback
        // clears it.
        mUserVerifyList = new ArrayList<>();
        mAdapter = new UserVerifyListAdapter(userVerifyListBrv, mUserVerifyList);
        userVerifyListBrv.setAdapter(mAdapter);
        mUserVerifyListPrl.autoRefresh();
        userVerifyListBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                final StaffCommonDialog dlg = new StaffCommonDialog(StaffUserVerifyListActivity.this);
                // The row object is captured at tap time, so the buttons act on it even if the
                // list changes later.
                final GetWorkerOut worker = mUserVerifyList.get(position);
                dlg.show();
                //停用
                if (mUserVerifyList.get(position).getUserBean().getAuditStatus() == 1) {
                    dlg.setMessage("是否停用该员工？");
                    dlg.setLeftButton("停用", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            // Unlike the audit buttons, this branch changes no local field, so the
                            // row redraws with its old status.
                            mAdapter.notifyDataSetChanged();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    UserAuditIn userAuditIn = new UserAuditIn();
                                    // The row is captured when it was tapped, so the thread does
                                    // not read the list again.
                                    userAuditIn.setUserId(worker.getUserBean().getUserId());
                                    // Status 0 is sent through userStatusUpdate, the call used
                                    // only in this branch.
                                    userAuditIn.setStatus(0);
                                    StaffMainDao dao = new StaffMainDao();
                                    dao.userStatusUpdate(userAuditIn);
                                }
                            }).start();
                        }
                    });
                    // The right button here also calls userStatusUpdate, sending status 1 for the
                    // same user.
                    dlg.setRightButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            mAdapter.notifyDataSetChanged();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    UserAuditIn userAuditIn = new UserAuditIn();
                                    userAuditIn.setUserId(worker.getUserBean().getUserId());
                                    userAuditIn.setStatus(1);
                                    StaffMainDao dao = new StaffMainDao();
                                    dao.userStatusUpdate(userAuditIn);
                                }
                            }).start();
                        }
                    });
                } else {
                    dlg.setMessage("是否通过审核?");
                    dlg.setLeftButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            // The local status is set before the request starts, so the row
                            // redraws at once whatever the server answers.
                            worker.getUserBean().setAuditStatus(2);
                            mAdapter.notifyDataSetChanged();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    UserAuditIn userAuditIn = new UserAuditIn();
                                    userAuditIn.setUserId(worker.getUserBean().getUserId());
                                    userAuditIn.setStatus(2);
                                    StaffMainDao dao = new StaffMainDao();
                                    dao.userAudit(userAuditIn);
                                }
                            }).start();
                        }
                    });
                    dlg.setRightButton("通过", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                            // The status is set to 1 locally, so the next tap on this row opens
                            // the status-change dialog instead.
                            worker.getUserBean().setAuditStatus(1);
                            mAdapter.notifyDataSetChanged();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    UserAuditIn userAuditIn = new UserAuditIn();
                                    userAuditIn.setUserId(worker.getUserBean().getUserId());
                                    userAuditIn.setStatus(1);
                                    StaffMainDao dao = new StaffMainDao();
                                    dao.userAudit(userAuditIn);
                                }
                            }).start();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void iniLogic() {
    }

    private Runnable getWorkersThread = new Runnable() {
        @Override
        public void run() {
            GetWorkersIn getWorkersIn = new GetWorkersIn();
            // The page is copied once and sent under PAGE, so the handler can tell whether
            // workerPage moved while the request was in flight.
            int page = workerPage;
            getWorkersIn.setPageIndex(page);
            // Page size is fixed at 10 rows.
            getWorkersIn.setPageSize(10);
            getWorkersIn.setNeighborId(GlobalData.neighborId);
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse netResponse = staffMainDao.getWorksList(getWorkersIn);

            Message message = new Message();
            message.what = MSG_GET_WORKERS;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", netResponse.isSeccuess());
            data.putInt("PAGE", page);
            data.putString("MESSAGE", netResponse.getMessage());
            if (netResponse.isSeccuess()) {
                GetWorkersOut getWorkersOut = (GetWorkersOut) netResponse.getResult();
                // HAS_DATA is true only when a result came back with at least one worker. It
                // decides how load more ends.
                data.putBoolean("HAS_DATA", (getWorkersOut != null && getWorkersOut.getWorkers().size() > 0));
                if (getWorkersOut != null) {
                    // Rows are handed to the handler, which appends them on the main thread and
                    // notifies the adapter.
                    message.obj = getWorkersOut.getWorkers();
                }
            }
            message.setData(data);
            // Replies with the rows in msg.obj, along with SUCCESS, PAGE, MESSAGE and, on success,
            // HAS_DATA.
            userVerifyListHandler.sendMessage(message);
        }
    };

    /**
     * Static, and holds the activity weakly so a late reply after the screen closes is dropped.
     */
    static class UserVerifyListHandler extends Handler {
        private WeakReference<StaffUserVerifyListActivity> ref;

        UserVerifyListHandler(StaffUserVerifyListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaffUserVerifyListActivity activity = ref.get();
            if (activity != null) {
                Bundle data = msg.getData();
                boolean success = data.getBoolean("SUCCESS");
                if (success) {
                    if (msg.what == MSG_GET_WORKERS) {
                        // Stale pages are discarded. If a load for page 2 is in flight and a
                        // refresh resets workerPage to 1, the page-2 reply carries PAGE 2, which
                        // no longer matches, so it is not appended.
                        if (msg.obj != null && data.getInt("PAGE") == activity.workerPage) {
                            activity.mUserVerifyList.addAll((List<GetWorkerOut>) msg.obj);
                        }
                        activity.mAdapter.notifyDataSetChanged();
                        // After a first-page load, refreshFinish gets 2 when the list is still
                        // empty and 0 otherwise.
                        if (activity.workerPage == 1) {
                            if (activity.mUserVerifyList.size() == 0) {
                                activity.mUserVerifyListPrl.refreshFinish(2);
                            } else {
                                activity.mUserVerifyListPrl.refreshFinish(0);
                            }

                        } else {
                            // Later pages end with loadmoreFinish(0) when rows arrived and 3 when
                            // the page was empty.
                            if (msg.getData().getBoolean("HAS_DATA")) {
                                activity.mUserVerifyListPrl.loadmoreFinish(0);
                            } else {
                                activity.mUserVerifyListPrl.loadmoreFinish(3);
                            }
                        }
                    }
                } else {
                    CommonUtils.showToast(activity, data.getString("MESSAGE"));
                    // The failure toast uses the server message. The list stays as it was, and
                    // only the pull state is closed.
                    if (msg.what == MSG_GET_WORKERS) {
                        activity.mAdapter.notifyDataSetChanged();
                        if (activity.workerPage == 1) {
                            activity.mUserVerifyListPrl.refreshFinish(1);
                        } else {
                            // Lowering the page means the next pull-up asks for the same page
                            // again. For example, a failed page 3 drops back to 2, and the retry
                            // raises it to 3.
                            activity.workerPage--;
                            activity.mUserVerifyListPrl.loadmoreFinish(1);
                        }
                    }
                }
            }
        }
    }
}
