/*
 * Lets a signed-in staff member pick one job and one or more neighborhoods, then sends them as the
 * second registration step. initData starts two background requests, one for jobs and one for
 * neighborhoods, and each posts its outcome to StaffVerifyHandler, which fills jobNames and
 * neighborList. gotoVerifySuccess builds EmployeeRegIn from jobPosition and the checked rows and
 * runs staffRegThread behind loadingDialog. On success it opens StaffVerifySuccessActivity for a
 * result, and when that returns RESULT_OK this screen also returns RESULT_OK and closes. Logout
 * clears the stored staff uid and sign, then goes back to the login screen.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.staff.adapter.MultiChoiceAdapter;
import com.zalrivo.jawy.staff.bean.EmployeeRegIn;
import com.zalrivo.jawy.staff.bean.GetJobListOut;
import com.zalrivo.jawy.staff.bean.MultiChoiceItem;
import com.zalrivo.jawy.staff.bean.ServiceFunctionBean;
import com.zalrivo.jawy.staff.dao.StaffLoginRegDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.Configurations;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.staff.view.SingleChoiceDialog;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 员工验证
 */

public class StaffVerifyActivity extends StaffBaseActivity {
    /**
     * Request code used when opening StaffVerifySuccessActivity and matched in onActivityResult.
     */
    private static final int REQUEST_ID_VERIFY_SUCCESS = 1000;
    @ViewInject(R.id.brv_neighbor_list)
    private BaseRecyclerView mNeighborListBrv;
    /**
     * Adapter over neighborList; it must be notified after every change to an item's checked flag
     * or to the list contents.
     */
    private MultiChoiceAdapter mNeighborListAdapter;
    @ViewInject(R.id.tv_job_name)
    private TextView mJobNameTv;// 岗位名称

    @ViewInject(R.id.tv_select_all)
    private TextView mSelectedAllTv;

    /**
     * Job display names in the same order as mJobListOut's job list, so an index here is also an
     * index into that list. It stays null until the job request succeeds with at least one job,
     * and that gates both jobNameClick and gotoVerifySuccess.
     */
    private List<String> jobNames;
    /**
     * Written by the job-list worker thread on success, then read by the handler and by
     * gotoVerifySuccess.
     */
    private GetJobListOut mJobListOut;
    /**
     * Written by the neighborhood worker thread. Its getNeighborBeans order matches neighborList
     * index for index, and gotoVerifySuccess relies on that to map checked rows back to ids.
     */
    private GetNeighborListOut mNeighborListOut;
    /**
     * what codes that tag each request thread's Message so StaffVerifyHandler can tell the results
     * apart.
     */
    private static final int MSG_GET_JOB_LIST = 1000;
    private static final int MSG_GET_NEIGHBOR_LIST = 1001;
    /**
     * Rows shown by the adapter, one MultiChoiceItem per neighborhood bean, holding only a name
     * and a checked flag.
     */
    private List<MultiChoiceItem> neighborList;
    private StaffVerifyHandler mVerifyHandler;
    private LoadingDialog loadingDialog;
    //选中岗位在列表中的位置
    private int jobPosition;
    //注册参数
    private EmployeeRegIn regInParams;
    /**
     * what code for the registration result; the handler dismisses loadingDialog on it whether the
     * call succeeded or not.
     */
    private static final int MSG_VERIFY_USER = 1003;

    @Override
    protected void iniLogic() {

    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        // Must exist before the threads below start, because each Runnable ends by calling
        // mVerifyHandler.sendMessage.
        mVerifyHandler = new StaffVerifyHandler(this);
        // Both lists load in parallel and may finish in either order, since the handler processes
        // each result independently.
        new Thread(getJobListThread).start();
        new Thread(getNeighborListThread).start();
        neighborList = new ArrayList<>();
        mNeighborListAdapter = new MultiChoiceAdapter(mNeighborListBrv, neighborList);
        mNeighborListBrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mNeighborListBrv.setAdapter(mNeighborListAdapter);
        // Tapping a row toggles its checked flag and redraws the whole list.
        mNeighborListBrv.setOnItemClickListener((parent, view, position) -> {
            neighborList.get(position).setChecked(!neighborList.get(position).isChecked());
            mNeighborListAdapter.notifyDataSetChanged();
        });
        // Hides the select-all control, so the user is not offered its toggle on this screen.
        mSelectedAllTv.setVisibility(View.GONE);
    }

    @Override
    protected void addViewLayout() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_verify;
    }

    //退出
    @Event(R.id.tv_quit)
    private void logoutClick(View v) {
        // Setting the staff uid to 0 and blanking the sign removes the saved session before
        // returning to login.
        SharedpfTools.getInstance(StaffVerifyActivity.this).setStaffUid(0);
        Configurations.setSign(StaffVerifyActivity.this, "");
        Intent intent = new Intent(StaffVerifyActivity.this, StaffLoginActivity.class);
        // CLEAR_TOP closes any activities above an existing StaffLoginActivity in the task, so
        // login is brought back rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //岗位选择列表
    @Event({R.id.tv_job_name, R.id.ll_job_choice})
    private void jobNameClick(View v) {
        // There is nothing to choose until the job response has filled jobNames.
        if (jobNames == null || jobNames.size() <= 0)
            return;
        // The dialog opens with the current jobPosition preselected. Choosing a row updates the
        // label and jobPosition, which gotoVerifySuccess later uses as the index into the job
        // list.
        SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this, jobNames, jobPosition);
        singleChoiceDialog.setOnChoiceItemClickListener((SingleChoiceDialog dialog, int position) -> {
            dialog.dismiss();
            mJobNameTv.setText(jobNames.get(position));
            jobPosition = position;
        });
        singleChoiceDialog.show();
    }

    //选择所有
    @Event(R.id.tv_select_all)
    private void selectedAllSelect(View v) {
        if (neighborList.size() <= 0)
            return;
        // If every row is already checked, all are unchecked; otherwise all are checked. For
        // example, with 2 of 3 checked the scan finds the unchecked row, so isAllChecked becomes
        // false and all 3 end up checked.
        boolean isAllChecked = true;
        for (int position = 0; position < neighborList.size(); position++) {
            if (!neighborList.get(position).isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        for (int position = 0; position < neighborList.size(); position++) {
            neighborList.get(position).setChecked(!isAllChecked);
        }
        mNeighborListAdapter.notifyDataSetChanged();
    }

    /**
     * Validates the choices and starts registration. It needs a loaded job list, at least one
     * checked neighborhood, and a GlobalData.staffUserId that parses as an int, because
     * Integer.parseInt throws otherwise.
     */
    public void gotoVerifySuccess(View v) {
        regInParams = new EmployeeRegIn();
        // Without a job list nothing is sent and a toast asks the user to choose a job. With one,
        // the role is the id of the job at jobPosition, sent as a string.
        if (jobNames != null && jobNames.size() > 0) {
            //岗位id
            regInParams.setRole("" + ((ServiceFunctionBean) mJobListOut.getJobList().get(jobPosition)).getId());

            // Walks neighborList and takes the bean at the same index in mNeighborListOut, relying
            // on the handler having built the rows in that order.
            List<GetNeighborListOut.NeighborBeansBean> checekedNeighbors = new ArrayList<>();
            if (neighborList.size() > 0)
                for (int position = 0; position < neighborList.size(); position++) {
                    if (neighborList.get(position).isChecked()) {
                        checekedNeighbors.add(mNeighborListOut.getNeighborBeans().get(position));
                    }
                }
            // If no neighborhood is checked, a toast is shown and the method returns before
            // anything is sent.
            if (checekedNeighbors.size() == 0) {
                CommonUtils.showToast(this, "请选择小区");
                return;
            }
            // Joins the checked ids with commas and no trailing separator. For example, ids 3 and
            // 7 become "3,7", and a single id 5 becomes "5".
            StringBuffer neighborId = new StringBuffer();
            for (int i = 0; i < checekedNeighbors.size(); i++) {
                neighborId.append(checekedNeighbors.get(i).getId());
                if (i < checekedNeighbors.size() - 1)
                    neighborId.append(",");
            }

            regInParams.setNeighborId(neighborId.toString());
            regInParams.setUserId(Integer.parseInt(GlobalData.staffUserId));
            LogUtils.e("===params:floors:" + regInParams.getFloors());
            LogUtils.e("===params:userId:" + regInParams.getUserId());
            LogUtils.e("===params:neighborId:" + regInParams.getNeighborId());
            LogUtils.e("===params:role:" + regInParams.getRole());
            // regInParams is kept in a field so staffRegThread can read it. The dialog shown here
            // is dismissed by the handler on MSG_VERIFY_USER.
            new Thread(staffRegThread).start();
            loadingDialog.show();
        } else
            CommonUtils.showToast(this, "请选择岗位");
    }


    //========================================网络请求=========================================//

    private Runnable getJobListThread = new Runnable() {
        @Override
        public void run() {
            // Runs on a background thread, and the network call blocks here.
            NetResponse response = new StaffLoginRegDao().getJobList();
            Message message = new Message();
            message.what = MSG_GET_JOB_LIST;
            Bundle data = new Bundle();
            // The success flag and message travel in the Bundle. The parsed result is stored
            // straight on the activity field before the message is sent, so the handler can read
            // it once it sees SUCCESS.
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());
            if (response.isSeccuess()) {
                mJobListOut = (GetJobListOut) response.getResult();
            }
            message.setData(data);
            mVerifyHandler.sendMessage(message);
        }
    };

    private Runnable getNeighborListThread = new Runnable() {
        @Override
        public void run() {
            // Same pattern as the job request, storing the parsed result in mNeighborListOut.
            NetResponse response = new StaffLoginRegDao().getNeighborList();
            Message message = new Message();
            message.what = MSG_GET_NEIGHBOR_LIST;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());
            if (response.isSeccuess()) {
                mNeighborListOut = (GetNeighborListOut) response.getResult();
            }
            message.setData(data);
            mVerifyHandler.sendMessage(message);
        }
    };

    private Runnable staffRegThread = new Runnable() {
        @Override
        public void run() {
            // Only the success flag and message are forwarded; the registration response body is
            // not read.
            NetResponse response = new StaffLoginRegDao().staffRegisterTwoStep(regInParams);
            Message message = new Message();
            message.what = MSG_VERIFY_USER;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());
            message.setData(data);
            mVerifyHandler.sendMessage(message);
        }
    };

    /**
     * Holds the activity weakly so a pending message does not keep a finished activity alive; once
     * the activity has been collected, messages are dropped.
     */
    static class StaffVerifyHandler extends Handler {
        WeakReference<StaffVerifyActivity> ref;

        StaffVerifyHandler(StaffVerifyActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StaffVerifyActivity activity = ref.get();
            if (activity != null) {
                if (msg.what == MSG_GET_JOB_LIST) {
                    Bundle data = msg.getData();
                    if (data.getBoolean("SUCCESS")) {
                        // A missing or empty job list leaves jobNames null, which keeps the picker
                        // closed and makes submit show the choose-a-job toast. Otherwise the first
                        // job is shown and preselected.
                        if (activity.mJobListOut != null && activity.mJobListOut.getJobList() != null && activity.mJobListOut.getJobList().size() > 0) {
                            activity.mJobNameTv.setText(((ServiceFunctionBean) activity.mJobListOut.getJobList().get(0)).getName());
                            activity.jobNames = new ArrayList<>();
                            activity.jobPosition = 0;
                            for (int i = 0; i < activity.mJobListOut.getJobList().size(); i++) {
                                activity.jobNames.add(((ServiceFunctionBean) activity.mJobListOut.getJobList().get(i)).getName());
                            }
                        }
                    } else
                        CommonUtils.showToast(activity, data.getString("MESSAGE"));
                } else if (msg.what == MSG_GET_NEIGHBOR_LIST) {
                    Bundle data = msg.getData();
                    if (data.getBoolean("SUCCESS")) {
                        // Old rows are cleared on success before rebuilding, so a repeated result
                        // replaces the rows rather than appending to them.
                        activity.neighborList.clear();
                        if (activity.mNeighborListOut != null && activity.mNeighborListOut.getNeighborBeans() != null
                                && activity.mNeighborListOut.getNeighborBeans().size() > 0) {
                            for (int i = 0; i < activity.mNeighborListOut.getNeighborBeans().size(); i++) {
                                GetNeighborListOut.NeighborBeansBean gnlob = activity.mNeighborListOut.getNeighborBeans().get(i);
                                MultiChoiceItem item = new MultiChoiceItem();
                                item.setItemName(gnlob.getName());
                                activity.neighborList.add(item);
                            }
                            activity.mNeighborListAdapter.notifyDataSetChanged();
                        }
                    } else
                        CommonUtils.showToast(activity, data.getString("MESSAGE"));
                } else if (msg.what == MSG_VERIFY_USER) {
                    activity.loadingDialog.dismiss();
                    Bundle data = msg.getData();
                    // On success the confirmation screen is opened for a result under
                    // REQUEST_ID_VERIFY_SUCCESS, through the base activity's three-argument
                    // helper.
                    if (data.getBoolean("SUCCESS"))
                        activity.startActivityForResult(StaffVerifySuccessActivity.class, null, REQUEST_ID_VERIFY_SUCCESS);
                    else {
                        LogUtils.e("===verify error:" + data.getString("MESSAGE"));
                        CommonUtils.showToast(activity, data.getString("MESSAGE"));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirmation screen passes through: this activity then returns
        // RESULT_OK to its own caller and closes.
        if (REQUEST_ID_VERIFY_SUCCESS == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
