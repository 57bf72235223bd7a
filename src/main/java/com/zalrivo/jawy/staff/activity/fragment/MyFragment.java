/*
 * Staff "my" page: shows the logged-in staff member's avatar, name, masked phone and an online
 * toggle button, and routes taps to the staff screens, sending users who are not logged in to the
 * login screen with a toast. Loading the profile and toggling the online state run network calls
 * on plain threads. Each thread writes its result into GlobalData.getUserInfoOut, then posts a
 * message carrying SUCCESS and MESSAGE to UserInfoHandler, which updates the views. lazyLoad must
 * run before either thread posts, since it creates the handler both threads send to.
 */
package com.zalrivo.jawy.staff.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.bean.UserSignIn;
import com.zalrivo.jawy.staff.activity.StaffCustomInfoActivity;
import com.zalrivo.jawy.staff.activity.StaffLoginActivity;
import com.zalrivo.jawy.staff.activity.StaffMatterTodoListActivity;
import com.zalrivo.jawy.staff.activity.StaffModifyPasswordActivity;
import com.zalrivo.jawy.staff.activity.StaffSettingsActivity;
import com.zalrivo.jawy.staff.activity.StaffWorkRecordListActivity;
import com.zalrivo.jawy.staff.bean.GetUserInfoIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoOut;
import com.zalrivo.jawy.staff.bean.VWUserInfoBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.LoadingDialog;
import com.zalrivo.jawy.staff.view.RoundImageView;
import com.zalrivo.jawy.ui.mine.AboutActivity;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_staff_my)
public class MyFragment extends BaseFragment {
    /**
     * Message codes that let the handler tell a sign-toggle result from a user info result; their
     * values only need to differ.
     */
    private static final int MSG_USER_SIGN = 1000;
    private static final int MSG_GET_USER_INFO = 2000;

    @ViewInject(R.id.iv_header_icon)
    private RoundImageView headerIconIv;
    @ViewInject(R.id.tv_name)
    private TextView nameTv;
    @ViewInject(R.id.tv_phone)
    private TextView phoneTv;
    @ViewInject(R.id.tv_user_sign)
    private TextView userSignTv;

    /**
     * Created in onViewCreated and shown before a sign request; the handler dismisses it on every
     * message it gets while the fragment is still referenced.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created once in lazyLoad and reused afterwards; both worker runnables send their results to
     * it.
     */
    private UserInfoHandler mUserInfoHandler;

    /**
     * Only the sign button's visibility is set here, from the login check; its text, colour and
     * type-based visibility wait for refreshUserSign after the user info loads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingDialog(getActivity());

        if (CommonUtils.checkStaffLogin()) {
            userSignTv.setVisibility(View.VISIBLE);
        } else {
            userSignTv.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the name has an effect only when no staff user is logged in: it then shows the
     * need-login tip and opens the login screen.
     */
    @Event(R.id.tv_name)
    private void userNameTvClick(View view) {
        if (!CommonUtils.checkStaffLogin()) {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * Switches to the proprietor side by opening MainActivity with the extra TO set to MY.
     */
    @Event(R.id.tv_switch_proprietor)
    private void switchProprietorClick(View view) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("TO", "MY");
        startActivity(intent);
    }

    /**
     * This handler and the other gated ones below share one pattern: open the target screen when
     * logged in, otherwise toast the need-login tip and open the login screen.
     */
    @Event(R.id.ll_matter_todo_list)
    private void matterTodoListClick(View view) {
        if (CommonUtils.checkStaffLogin()) {
            startActivity(new Intent(getActivity(), StaffMatterTodoListActivity.class));
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    @Event(R.id.ll_personal_info)
    private void personalInfoClick(View view) {
        if (CommonUtils.checkStaffLogin()) {
            startActivity(new Intent(getActivity(), StaffCustomInfoActivity.class));
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    @Event(R.id.ll_word_record)
    private void wordRecordClick(View view) {
        if (CommonUtils.checkStaffLogin()) {
            startActivity(new Intent(getActivity(), StaffWorkRecordListActivity.class));
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * About and settings open with no login check.
     */
    @Event(R.id.ll_about_app)
    private void aboutAppClick(View view) {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @Event(R.id.ll_settings)
    private void settingsClick(View view) {
        startActivity(new Intent(getActivity(), StaffSettingsActivity.class));
    }

    @Event(R.id.ll_modify_password)
    private void modifyPasswordClick(View view) {
        if (CommonUtils.checkStaffLogin()) {
            startActivity(new Intent(getActivity(), StaffModifyPasswordActivity.class));
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * The dialog is shown before the background sign request starts; the handler dismisses it when
     * the result message arrives.
     */
    @Event(R.id.tv_user_sign)
    private void userSignClick(View view) {
        if (CommonUtils.checkStaffLogin()) {
            loadingDialog.show();
            new Thread(userSignThread).start();
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * Reads GlobalData.getUserInfoOut, so user info must already be loaded. The button shows only
     * for user type 0; a non-zero isOnline gives the green 签到 label and sign background, zero
     * gives the red 签退 label and sign-out background.
     */
    private void refreshUserSign() {
        userSignTv.setVisibility(GlobalData.getUserInfoOut.getUserInfo().getType() == 0 ? View.VISIBLE : View.GONE);

        if (GlobalData.getUserInfoOut.getUserInfo().getIsOnline() != 0) {
            userSignTv.setText("签到");
            userSignTv.setTextColor(getResources().getColor(R.color.jawy_green));
            userSignTv.setBackgroundResource(R.drawable.staff_sign_btn_bg);
        } else {
            userSignTv.setText("签退");
            userSignTv.setTextColor(getResources().getColor(R.color.red));
            userSignTv.setBackgroundResource(R.drawable.staff_signout_btn_bg);
        }
    }

    /**
     * Creates the handler once, then starts a user info fetch only when a staff user is logged in;
     * a later call refetches but keeps the same handler.
     */
    @Override
    protected void lazyLoad() {
        LogUtils.e("===lazyLoad my");
        if (mUserInfoHandler == null) {
            mUserInfoHandler = new UserInfoHandler(this);
        }

        if (CommonUtils.checkStaffLogin()) {
            new Thread(getUserInfoThread).start();
        }
    }

    /**
     * Fetches user info for GlobalData.staffUserId, which must parse as an int. On success the
     * result replaces GlobalData.getUserInfoOut before the message is sent, so the handler reads
     * fresh data; on failure the old value stays and only the server message reaches the handler.
     */
    private Runnable getUserInfoThread = new Runnable() {
        @Override
        public void run() {
            GetUserInfoIn getUserInfoIn = new GetUserInfoIn();
            getUserInfoIn.setUserId(Integer.parseInt(GlobalData.staffUserId));
            StaffMainDao dao = new StaffMainDao();
            NetResponse netResponse = dao.getUserInfo(getUserInfoIn);

            Message message = new Message();
            message.what = MSG_GET_USER_INFO;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", netResponse.isSeccuess());
            bundle.putString("MESSAGE", netResponse.getMessage());

            if (netResponse.isSeccuess()) {
                GlobalData.getUserInfoOut = (GetUserInfoOut) netResponse.getResult();
            }
            message.setData(bundle);

            mUserInfoHandler.sendMessage(message);
        }
    };

    /**
     * Requests the opposite of the stored online state and, only on success, flips the stored
     * value to match before posting, so refreshUserSign redraws from it. Example: a stored
     * isOnline of 0 sends 1; success sets the stored value to 1, while failure leaves 0 and shows
     * the server message.
     */
    private Runnable userSignThread = new Runnable() {
        @Override
        public void run() {
            UserSignIn  userSignIn = new UserSignIn();
            userSignIn.setUserId(Integer.parseInt(GlobalData.staffUserId));
            //0:签退 切换为1签到（在线）    1:签到 切换为0签退（非在线）
            userSignIn.setIsOnline(GlobalData.getUserInfoOut.getUserInfo().getIsOnline() == 0 ? 1 : 0);
            StaffMainDao dao = new StaffMainDao();
            NetResponse netResponse = dao.userSign(userSignIn);

            Message message = new Message();
            message.what = MSG_USER_SIGN;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", netResponse.isSeccuess());
            bundle.putString("MESSAGE", netResponse.getMessage());

            if (netResponse.isSeccuess()) {
                if (GlobalData.getUserInfoOut.getUserInfo().getIsOnline() == 0) {
                    GlobalData.getUserInfoOut.getUserInfo().setIsOnline(1);
                } else {
                    GlobalData.getUserInfoOut.getUserInfo().setIsOnline(0);
                }
            }
            message.setData(bundle);

            mUserInfoHandler.sendMessage(message);
        }
    };


    /**
     * Static and holding only a weak reference, so pending messages do not keep the fragment
     * alive. Built with no Looper argument, it handles messages on the Looper of the thread that
     * creates it, not on the worker threads that send them.
     */
    static class UserInfoHandler extends Handler {
        private WeakReference<MyFragment> ref;

        UserInfoHandler(MyFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyFragment fragment = ref.get();
            if (fragment != null) {
                // The dialog closes before the activity check, so it closes even when the fragment
                // is detached; views are touched only once an activity is present.
                fragment.loadingDialog.dismiss();
                if (fragment.getActivity() == null) {
                    return;
                }

                Bundle bundle = msg.getData();
                if (bundle.getBoolean("SUCCESS")) {
                    // For a user info result the views fill from GlobalData, which the worker has
                    // already updated; a null user info leaves them unchanged.
                    if (msg.what == MSG_GET_USER_INFO) {
                        VWUserInfoBean userInfo = GlobalData.getUserInfoOut.getUserInfo();
                        if (userInfo != null) {
                            Glide.with(fragment.getActivity())
                                    .load(userInfo.getIcon())
                                    .apply(new RequestOptions().placeholder(R.drawable.icon_120))
                                    .into(fragment.headerIconIv);
                            fragment.nameTv.setText(userInfo.getName());
                            // Masks the middle four of eleven consecutive digits: 13812345678
                            // becomes 138****5678; text without eleven consecutive digits stays as
                            // it is.
                            fragment.phoneTv.setText(userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

                            fragment.refreshUserSign();
                        }
                    } else if (msg.what == MSG_USER_SIGN) {
                        fragment.refreshUserSign();
                    }
                } else {
                    // A failure of either request shows the server message as a toast.
                    CommonUtils.showToast(fragment.getActivity(), bundle.getString("MESSAGE"));
                }
            }
        }
    }
}
