/*
 * Builds the staff home screen: the selected neighbor's name, item counts, a rotating notice title
 * and a paged supply list with pull-to-refresh and load-more. Each request runs on its own worker
 * thread and reports back through HomeHandler with a message code and a Bundle holding SUCCESS and
 * MESSAGE; the handler then updates the views. The order is user info first, then initNeighborView
 * picks a neighbor and starts the item-group, notice and supply requests in parallel, so those
 * three results can arrive in any order. The fragment, the worker threads and the handler share
 * the lists, the page counter and the globally stored user info. Pull-down, changing the neighbor
 * and a verify result all reload through this same chain.
 */
package com.zalrivo.jawy.staff.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.activity.StaffLoginActivity;
import com.zalrivo.jawy.staff.activity.StaffMatterDetailActivity;
import com.zalrivo.jawy.staff.activity.StaffMatterTodoListActivity;
import com.zalrivo.jawy.staff.activity.StaffNoticeListActivity;
import com.zalrivo.jawy.staff.activity.StaffOnDutyListActivity;
import com.zalrivo.jawy.staff.activity.StaffUserVerifyListActivity;
import com.zalrivo.jawy.staff.adapter.HomeMatterListAdapter;
import com.zalrivo.jawy.staff.bean.EmGetSupplyListOut;
import com.zalrivo.jawy.staff.bean.EmGetSupplyOut;
import com.zalrivo.jawy.staff.bean.GetItemsGroupIn;
import com.zalrivo.jawy.staff.bean.GetItemsGroupOut;
import com.zalrivo.jawy.staff.bean.GetNoticeIn;
import com.zalrivo.jawy.staff.bean.GetPushNewsOut;
import com.zalrivo.jawy.staff.bean.GetSupplyListIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoOut;
import com.zalrivo.jawy.staff.bean.SubmitSupplyIn;
import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;
import com.zalrivo.jawy.staff.bean.SupplyPushLogBean;
import com.zalrivo.jawy.staff.bean.UserNeighborFloorBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.SingleChoiceDialog;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页
 */
@ContentView(R.layout.fragment_staff_home)
public class HomeFragment extends BaseFragment implements ViewSwitcher.ViewFactory {
    /**
     * The "what" codes that the worker runnables post to HomeHandler, which dispatches on them;
     * MSG_SWITCH_NOTICE is a timer tick the handler sends to itself.
     */
    private static final int MSG_GET_NEIGHBOR_LIST = 1000;
    private static final int MSG_GET_ITEM_GROUP_LIST = 1001;
    private static final int MSG_GET_NOTICE_LIST = 1002;
    private static final int MSG_GET_SUPPLY_GROUP_LIST = 1003;
    private static final int MSG_GET_USER_INFO = 1004;
    private static final int MSG_SWITCH_NOTICE = 1005;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they share
     * numbers with the message codes without clashing, because the two sets are never compared
     * with each other.
     */
    private static final int REQUEST_CODE_TO_DETAIL = 1000;
    private static final int REQUEST_VERIFY_EM = 3000;
    @ViewInject(R.id.tv_neighbor_name)
    private TextView mNeighborNameTv;
    @ViewInject(R.id.tv_item_total)
    private TextView mItemTotalTv;
    @ViewInject(R.id.tv_item_finished)
    private TextView mItemFinishedTv;
    @ViewInject(R.id.tv_item_no_finish)
    private TextView mItemNoFinishTv;
    @ViewInject(R.id.ts_notice)
    private TextSwitcher mNoticeTs;
    @ViewInject(R.id.prl_matter_list)
    private PullToRefreshLayout mMatterListPrl;
    @ViewInject(R.id.rv_matter_list)
    private BaseRecyclerView matterListBrv;
    private LinearLayoutManager mMatterLayoutManager;
    private HomeMatterListAdapter mAdapter;

    @ViewInject(R.id.ll_home_user_verify)
    private LinearLayout mUserVerifyLl;

    /**
     * One-based page index of the supply list. It is reset to 1 on refresh or neighbor change,
     * raised before each load-more and lowered again when that load fails; the handler reads 1 as
     * meaning a full refresh rather than load-more.
     */
    private int supplyListPage = 1;

    /**
     * Rebuilt by initNeighborView in the same order as the floor beans, so a position chosen in
     * the dialog is also an index into the floor beans.
     */
    private List<String> neighborNames;
    /**
     * Written by the item-group worker before it posts its message, so initItemGroupsView reads
     * the fresh value once the handler runs it.
     */
    private GetItemsGroupOut mItemsGroupOut;
    /**
     * The notice worker appends to this list rather than replacing it, so every caller that
     * fetches again must clear it first, or titles repeat.
     */
    private List<SupplyPushLogBean> mNoticeList;
    private List<EmGetSupplyOut> mSupplyList;
    
    /**
     * Floor bean for the selected neighbor. The worker runnables read its neighbor id, so
     * initNeighborView must set it before it starts them.
     */
    private UserNeighborFloorBean neighbor;
    /**
     * Index into the user's floor beans; it starts at 0, so the first entry is selected until the
     * dialog changes it.
     */
    private int neighborPosition;
    /**
     * Index of the notice title on screen; it wraps to 0 at the end of mNoticeList.
     */
    private int noticePosition;
    private HomeHandler mHomeHandler = new HomeHandler(this);

    /**
     * Fetches the logged-in user's info and stores it in GlobalData before posting, so the handler
     * can read it and build the neighbor view. When the staff member is not logged in it returns
     * without posting anything.
     */
    private Runnable getUserInfoThread = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.checkStaffLogin() == false) {
                return;
            }
            GetUserInfoIn in = new GetUserInfoIn();
            // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
            // integer.
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse response = staffMainDao.getUserInfo(in);
            Message msg = new Message();
            msg.what = MSG_GET_USER_INFO;
            Bundle data = new Bundle();
            // The handler reads SUCCESS to choose between updating views and showing MESSAGE as a
            // toast.
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());

            if (response.isSeccuess()) {
                GlobalData.getUserInfoOut = (GetUserInfoOut) response.getResult();
            }

            msg.setData(data);
            mHomeHandler.sendMessage(msg);
        }
    };
    /**
     * Fetches the item counts for the current neighbor; it needs neighbor set, so only
     * initNeighborView starts it.
     */
    private Runnable getItemsGroupThread = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.checkStaffLogin() == false) {
                return;
            }
            GetItemsGroupIn in = new GetItemsGroupIn();
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            in.setNeighborId(neighbor.getNeighborId());
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse response = staffMainDao.getItemsGroup(in);
            Message msg = new Message();
            msg.what = MSG_GET_ITEM_GROUP_LIST;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());

            if (response.isSeccuess()) {
                mItemsGroupOut = (GetItemsGroupOut) response.getResult();
            }

            msg.setData(data);
            mHomeHandler.sendMessage(msg);
        }
    };

    /**
     * Fetches the first 10 notices (page index 0) for the current neighbor; this request is never
     * paged further.
     */
    private Runnable getNoticeListThread = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.checkStaffLogin() == false) {
                return;
            }

            GetNoticeIn in = new GetNoticeIn();
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            in.setNeighborId(neighbor.getNeighborId());
            in.setPageSize(10);
            in.setPageIndex(0);
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse response = staffMainDao.getHomeNoticeList(in);
            Message msg = new Message();
            msg.what = MSG_GET_NOTICE_LIST;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());

            if (response.isSeccuess()) {
                if (response.getResult() != null) {
                    if (mNoticeList == null) {
                        mNoticeList = new ArrayList<>();
                    }
                    // Appended, not assigned, which is why refresh and neighbor change clear
                    // mNoticeList before fetching again.
                    mNoticeList.addAll(((GetPushNewsOut) response.getResult()).getNoticeBeans());
                }
            }

            msg.setData(data);
            mHomeHandler.sendMessage(msg);
        }
    };

    /**
     * Fetches page supplyListPage of the current neighbor's supplies, 10 per page, and hands the
     * page to the handler without touching the shown list.
     */
    private Runnable getSupplyListThread = new Runnable() {
        @Override
        public void run() {
            if (CommonUtils.checkStaffLogin() == false) {
                return;
            }

            GetSupplyListIn in = new GetSupplyListIn();
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            in.setNeighborId(neighbor.getNeighborId());
            in.setPageSize(10);
            in.setPageIndex(supplyListPage);
            StaffMainDao staffMainDao = new StaffMainDao();
            NetResponse response = staffMainDao.getSupplyList(in);
            Message msg = new Message();
            msg.what = MSG_GET_SUPPLY_GROUP_LIST;
            Bundle data = new Bundle();
            data.putBoolean("SUCCESS", response.isSeccuess());
            data.putString("MESSAGE", response.getMessage());

            if (response.isSeccuess()) {
                if (mSupplyList == null) {
                    mSupplyList = new ArrayList<>();
                }

                List<EmGetSupplyOut> supplyOuts = ((EmGetSupplyListOut) response.getResult()).getGetSupplyListOuts();
                // False for a null or empty page; on load-more the handler then ends with state 3
                // instead of 0.
                boolean hasData = supplyOuts != null && supplyOuts.size() > 0;
                data.putBoolean("HAS_DATA", hasData);
                // The page travels in msg.obj so that only the handler adds it to mSupplyList,
                // keeping the adapter's list from being changed on the worker thread here.
                msg.obj = supplyOuts;
            }

            msg.setData(data);
            mHomeHandler.sendMessage(msg);
        }
    };

    /**
     * Sets up the supply list, the pull listener, the adapter and the notice switcher; the data
     * load itself starts from lazyLoad.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMatterLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        matterListBrv.setLayoutManager(mMatterLayoutManager);
        matterListBrv.setEmptyView(view.findViewById(R.id.staff_empty_view));
        // Pull-down and pull-up are enabled only if the staff member is logged in when the view is
        // created.
        mMatterListPrl.setPullDownEnable(CommonUtils.checkStaffLogin());
        mMatterListPrl.setPullUpEnable(CommonUtils.checkStaffLogin());
        mMatterListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh restarts from page 1 with empty lists, then refetches user info, which
                // chains into initNeighborView and all three list requests.
                supplyListPage = 1;
                mNoticeList.clear();
                mSupplyList.clear();
                new Thread(getUserInfoThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //更新列表
                supplyListPage++;
                // The page was raised just above; if this request fails, the handler lowers it so
                // the next pull asks for the same page again.
                new Thread(getSupplyListThread).start();
            }
        });

        // Created here when still null, since the adapter and the refresh listener both need
        // non-null lists.
        if (mSupplyList == null) {
            mSupplyList = new ArrayList<>();
        }
        if (mNoticeList == null) {
            mNoticeList = new ArrayList<>();
        }
        // The adapter keeps this exact list instance, and the handler adds each page into it, so it is
        // only ever cleared, never reassigned; item positions equal list indexes.
        mAdapter = new HomeMatterListAdapter(matterListBrv, mSupplyList);
        matterListBrv.setAdapter(mAdapter);
        matterListBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getActivity(), StaffMatterDetailActivity.class);
                // The position indexes mSupplyList directly; an edited item comes back through
                // onActivityResult under REQUEST_CODE_TO_DETAIL.
                intent.putExtra("ID", mSupplyList.get(position).getSupply().getId());
                startActivityForResult(intent, REQUEST_CODE_TO_DETAIL);
            }
        });

        // The switcher calls makeView to create its text views; each new title slides in from the
        // bottom as the old one leaves at the top.
        mNoticeTs.setFactory(this);
        mNoticeTs.setInAnimation(getContext(), R.anim.bottom_in);
        mNoticeTs.setOutAnimation(getContext(), R.anim.top_out);
    }

    /**
     * Needs a login; otherwise it shows a toast and opens the login screen. While user info has
     * not loaded, neighbor is null and the click is ignored. It passes the bean's getId, while the
     * network requests use getNeighborId.
     */
    @Event(R.id.tv_matter_todo_list)
    private void matterTodoListClick(View v) {
        if (CommonUtils.checkStaffLogin()) {
            if (neighbor == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), StaffMatterTodoListActivity.class);
            intent.putExtra("NEIGHBOR_ID", neighbor.getId());
            startActivity(intent);
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * Opens the on-duty list for a logged-in staff member, or the login screen otherwise.
     */
    @Event(R.id.tv_user_on_duty)
    private void onDutyClick(View v) {
        if (CommonUtils.checkStaffLogin()) {
            Intent intent = new Intent(getActivity(), StaffOnDutyListActivity.class);
            startActivity(intent);
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * Ignored until user info has loaded. A user of type 0 gets an "admin only" toast; any other
     * type opens the verify list.
     */
    @Event(R.id.tv_user_verify_list)
    private void userVerifyClick(View v) {
        if (CommonUtils.checkStaffLogin()) {
            if (GlobalData.getUserInfoOut == null) {
                return;
            }
            int type = GlobalData.getUserInfoOut.getUserInfo().getType();
            LogUtils.e("==status:" + GlobalData.getUserInfoOut.getUserInfo().getStatus());
            if (type == 0) {
                CommonUtils.showToast(getActivity(), "仅限管理员操作");
            } else {
                Intent intent = new Intent(getActivity(), StaffUserVerifyListActivity.class);
                startActivity(intent);
            }
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * Like the to-do click, it is ignored while neighbor is null, and it passes neighbor.getId()
     * under the key "NID".
     */
    @Event(R.id.rl_notice_list)
    private void noticeListClick(View v) {
        if (CommonUtils.checkStaffLogin()) {
            if (neighbor == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), StaffNoticeListActivity.class);
            intent.putExtra("NID", neighbor.getId());
            startActivity(intent);
        } else {
            CommonUtils.showToast(getActivity(), getString(R.string.tip_need_login));
            startActivity(new Intent(getActivity(), StaffLoginActivity.class));
        }
    }

    /**
     * With no cached user info it starts the fetch chain; otherwise it builds the views from the
     * cache after a 200 ms delay. A verify result calls it again to reload.
     */
    @Override
    protected void lazyLoad() {
        LogUtils.e("===lazyLoad home");
        if (GlobalData.getUserInfoOut == null) {
            new Thread(getUserInfoThread).start();
        } else {
            mHomeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initUserView();
                    initNeighborView();
                }
            }, 200);
        }
    }

    private void initUserView() {
        if (GlobalData.getUserInfoOut != null) {
            GetUserInfoOut outResult = GlobalData.getUserInfoOut;
            if (outResult.getUserInfo() == null) {
            }
        }
    }

    /**
     * Selects floorBeans[neighborPosition], publishes its neighbor id in GlobalData, shows its
     * name, rebuilds the dialog names and starts the three list requests. The floor bean list must
     * hold an entry at neighborPosition, or get throws IndexOutOfBoundsException; callers that run
     * it again must clear the lists first.
     */
    private void initNeighborView() {
        if (GlobalData.getUserInfoOut != null && GlobalData.getUserInfoOut.getUserInfo() != null) {
            //显示文字
            neighbor = (UserNeighborFloorBean) GlobalData.getUserInfoOut.getFloorBeans().get(neighborPosition);
            GlobalData.neighborId = neighbor.getNeighborId();
            mNeighborNameTv.setText(neighbor.getNeighborName());

            neighborNames = new ArrayList<>();

            LogUtils.e("====neighborPosition:" + neighborPosition);
            for (int i = 0; i < GlobalData.getUserInfoOut.getFloorBeans().size(); i++) {
                neighborNames.add(((UserNeighborFloorBean) GlobalData.getUserInfoOut.getFloorBeans().get(i)).getNeighborName());
                LogUtils.e("====id:" + ((UserNeighborFloorBean) GlobalData.getUserInfoOut.getFloorBeans().get(i)).getId());
                LogUtils.e("====name:" + ((UserNeighborFloorBean) GlobalData.getUserInfoOut.getFloorBeans().get(i)).getNeighborName());
            }
            new Thread(getItemsGroupThread).start();
            new Thread(getNoticeListThread).start();
            new Thread(getSupplyListThread).start();
        }
    }

    /**
     * Shows the total, unfinished and finished counts; it does nothing if the item-group request
     * has not succeeded.
     */
    private void initItemGroupsView() {
        if (mItemsGroupOut != null) {
            mItemTotalTv.setText(mItemsGroupOut.getItemTotalNum().toString());
            mItemNoFinishTv.setText(mItemsGroupOut.getItemNoFinishNum().toString());
            mItemFinishedTv.setText(mItemsGroupOut.getItemFinishNum().toString());
        }
    }

    /**
     * Restarts the rotation at the first title. Removing any pending tick first keeps two
     * five-second timers from running at once after a reload.
     */
    private void initNoticeView() {
        noticePosition = 0;

        if (mNoticeList.size() > 0) {
            mNoticeTs.setText(mNoticeList.get(noticePosition).getTitle());
            mHomeHandler.removeMessages(MSG_SWITCH_NOTICE);
            mHomeHandler.sendEmptyMessageDelayed(MSG_SWITCH_NOTICE, 5000);
        }
    }

    /**
     * Advances one title and schedules the next tick; with 3 titles the shown index goes 0, 1, 2,
     * 0, each lasting 5 s. An empty list posts no tick, so the rotation stops until initNoticeView
     * starts it again.
     */
    private void showNextNotice() {
        if (mNoticeList.size() == 0) {
            return;
        }

        noticePosition++;
        if (noticePosition >= mNoticeList.size()) {
            noticePosition = 0;
        }

        mNoticeTs.setText(mNoticeList.get(noticePosition).getTitle());
        mHomeHandler.removeMessages(MSG_SWITCH_NOTICE);
        mHomeHandler.sendEmptyMessageDelayed(MSG_SWITCH_NOTICE, 5000);
    }

    /**
     * Opens a single-choice dialog with the current neighbor preselected; it does nothing until
     * initNeighborView has filled neighborNames.
     */
    @Event({R.id.tv_neighbor_name, R.id.ll_home_header})
    private void neighborNameClick(View v) {
        if (neighborNames != null && neighborNames.size() > 0) {
            SingleChoiceDialog dlg_neighbor = new SingleChoiceDialog(getActivity(), neighborNames, neighborPosition);
            dlg_neighbor.setOnChoiceItemClickListener(new SingleChoiceDialog.OnChoiceItemClickListener() {
                @Override
                public void onChoiceItemClick(SingleChoiceDialog dialog, int position) {
                    dialog.dismiss();
                    // Choosing the same neighbor only closes the dialog. Choosing another, for
                    // example 2 when 0 was selected, resets the page, clears both lists and loads
                    // floorBeans[2].
                    if (neighborPosition != position) {
                        supplyListPage = 1;
                        mSupplyList.clear();
                        mNoticeList.clear();

                        neighborPosition = position;
                        initNeighborView();
                    }
                }
            });
            dlg_neighbor.show();
        }
    }

    /**
     * Keeps the first occurrence of each floor bean, in order, judged by the beans' equals and
     * hashCode, then refills the same list object in place so every holder of it sees the result.
     */
    private void removeRepeatItems() {
        if (GlobalData.getUserInfoOut.getFloorBeans() != null && GlobalData.getUserInfoOut.getFloorBeans().size() > 0) {
            //通过HashSet排重,Set集合中的元素是对象时，排重需重定义equals和hashCode方法
            Set<Object> set = new HashSet<>();
            List<Object> newList = new ArrayList<>();
            for (Object temp : GlobalData.getUserInfoOut.getFloorBeans()) {
                if (set.add(temp)) {
                    newList.add(temp);
                }
            }

            GlobalData.getUserInfoOut.getFloorBeans().clear();
            GlobalData.getUserInfoOut.getFloorBeans().addAll(newList);
        }
    }

    /**
     * A verify result reloads the page. A detail result carries the submitted SubmitSupplyIn and
     * updates the matching rows in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_VERIFY_EM && resultCode == Activity.RESULT_OK) {
            //重新加载
            lazyLoad();
        } else if (requestCode == REQUEST_CODE_TO_DETAIL && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getSerializableExtra("RESULT") != null) {
                SubmitSupplyIn submitResult = (SubmitSupplyIn) data.getSerializableExtra("RESULT");
                for (int i = 0; i < mSupplyList.size(); i++) {
                    EmGetSupplyOut item = mSupplyList.get(i);
                    // The item id is a String, so supplyId is turned into one for the comparison:
                    // 42 becomes "42". The loop does not stop at the first match, so every row
                    // with that id is updated.
                    if (item.getSupply().getId().equals("" + submitResult.getSupplyId())) {
                        //更新提交处理结果后的状态
                        item.getSupply().setPhotos(submitResult.getPhotos());
                        item.getSupply().setStatus(submitResult.getStatus());
                        item.getSupply().setKind(submitResult.getKind());
                        item.getSupply().setNum(submitResult.getNum());
                        if (!TextUtils.isEmpty(submitResult.getDesc())) {
                            // A non-empty description is shown as a new handling record under the
                            // current user's name, stamped with the current time.
                            SupplyHandleRecordBean recordBean = new SupplyHandleRecordBean();
                            recordBean.setUserName(GlobalData.getUserInfoOut.getUserInfo().getName());
                            recordBean.setCreateTime(new Date());
                            recordBean.setDescribe(submitResult.getDesc());
                            item.getRecords().add(recordBean);
                        }
                        // Only the changed row is redrawn, which works because adapter positions
                        // equal list indexes.
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Creates each line of the notice switcher: one line, ending in an ellipsis, sized in pixels
     * (unit 0) from AutoUtils' scaling of 24.
     */
    @Override
    public View makeView() {
        TextView tv = new TextView(getActivity());
        tv.setTextSize(0, AutoUtils.getPercentWidthSize(24));
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getResources().getColor(R.color.color_light_gray));
        return tv;
    }

    /**
     * Static and holding only a weak reference, so delayed messages such as the 5 s notice tick do
     * not keep the fragment alive; once the fragment is collected, messages are dropped.
     */
    static class HomeHandler extends Handler {
        WeakReference<HomeFragment> ref;

        HomeHandler(HomeFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment = ref.get();
            if (fragment != null) {
                // The timer tick carries no Bundle, so it is handled before SUCCESS is read.
                if (msg.what == MSG_SWITCH_NOTICE) {
                    fragment.showNextNotice();
                    return;
                }

                Bundle data = msg.getData();
                if (data.getBoolean("SUCCESS")) {
                    //成功
                    if (msg.what == MSG_GET_ITEM_GROUP_LIST) {
                        fragment.initItemGroupsView();
                    } else if (msg.what == MSG_GET_NOTICE_LIST) {
                        fragment.initNoticeView();
                    } else if (msg.what == MSG_GET_SUPPLY_GROUP_LIST) {
                        if (msg.obj != null) {
                            // The page is added on this thread, then the whole list is redrawn,
                            // because pages only ever append.
                            fragment.mSupplyList.addAll((List<EmGetSupplyOut>) msg.obj);
                        }
                        fragment.mAdapter.notifyDataSetChanged();

                        // On page 1 the refresh ends with 2 when the list is empty and 0
                        // otherwise; on later pages the load-more ends with 0 when the page had
                        // data and 3 when it was empty.
                        if (fragment.supplyListPage == 1) {
                            //第一次刷新
                            if (fragment.mSupplyList.size() == 0) {
                                //没有数据,也显示没数据布局
                                fragment.mMatterListPrl.refreshFinish(2);
                            } else {
                                fragment.mMatterListPrl.refreshFinish(0);
                            }
                        } else {
                            //加载更多
                            boolean hasMoreData = msg.getData().getBoolean("HAS_DATA");
                            if (hasMoreData) {
                                fragment.mMatterListPrl.loadmoreFinish(0);
                            } else {
                                fragment.mMatterListPrl.loadmoreFinish(3);
                            }
                        }
                    } else if (msg.what == MSG_GET_USER_INFO) {
                        // Reads the user info that the worker stored before posting; nothing is
                        // built unless the user info inside it is present.
                        if (GlobalData.getUserInfoOut.getUserInfo() != null) {
                            //显示界面
                            fragment.initUserView();
                            fragment.initNeighborView();
                        }
                    }
                    return;
                }

                //失败
                CommonUtils.showToast(fragment.getActivity(), data.getString("MESSAGE"));
                if (msg.what == MSG_GET_SUPPLY_GROUP_LIST) {
                    if (fragment.supplyListPage == 1) {
                        fragment.mMatterListPrl.refreshFinish(1);
                    } else {
                        fragment.supplyListPage--;
                        fragment.mMatterListPrl.loadmoreFinish(1);
                    }
                }
            }
        }
    }
}
