/*
 * Shows a paged list of supply items for the logged-in staff user, with a status filter and a kind
 * filter whose choices are rebuilt from each server reply. The pull listener runs
 * getSupplyListThread on a new thread, which builds a GetSupplyListIn from the current page and
 * filter indexes and calls StaffMainDao synchronously. The reply reaches the main thread through
 * MatterHandler in two steps. First a posted runnable appends rows and rebuilds statusList,
 * kindList and kindLfList. Then a message ends the pull, notifies the adapter and relabels the
 * filter headers. Picking a filter item hides its dropdown and calls autoRefresh, and a detail
 * screen's result patches the matching row in place.
 */
package com.zalrivo.jawy.staff.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.activity.StaffMatterDetailActivity;
import com.zalrivo.jawy.staff.adapter.HomeMatterListAdapter;
import com.zalrivo.jawy.staff.adapter.StaffSupplyTypeAdapter;
import com.zalrivo.jawy.staff.bean.EmGetSupplyListOut;
import com.zalrivo.jawy.staff.bean.EmGetSupplyOut;
import com.zalrivo.jawy.staff.bean.GetSupplyListIn;
import com.zalrivo.jawy.staff.bean.ServiceFunctionInfo;
import com.zalrivo.jawy.staff.bean.SingleChoiceWithCount;
import com.zalrivo.jawy.staff.bean.SubmitSupplyIn;
import com.zalrivo.jawy.staff.bean.SupplyHandleRecordBean;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.staff.utils.CommonUtils;
import com.zalrivo.jawy.staff.utils.LogUtils;
import com.zalrivo.jawy.staff.view.BaseRecyclerView;
import com.zalrivo.jawy.staff.view.pulltorefresh.PullToRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_staff_matter)
public class MatterFragment extends BaseFragment {
    /**
     * Request code for the detail screen; onActivityResult only patches rows when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_CODE_TO_DETAIL = 1000;
    /**
     * The only what value sent to MatterHandler; the success work in handleMessage runs only for
     * this value.
     */
    private static final int MSG_GET_SUPPLY_GROUP_LIST = 1003;

    @ViewInject(R.id.rv_matter_list)
    private BaseRecyclerView matterListBrv;

    @ViewInject(R.id.prl_matter_list)
    private PullToRefreshLayout mMatterListPrl;

    /**
     * Shared between the worker and main threads: it is cleared on refresh, appended to in a
     * posted runnable, and read by the adapter and row clicks, so positions in it are adapter
     * positions.
     */
    private List<EmGetSupplyOut> mMatterList; //事务列表
    private HomeMatterListAdapter mAdapter;
    private LinearLayoutManager mMatterLayoutManager;  //布局管理器

    /**
     * 1-based page sent with each request; refresh resets it to 1 and load-more raises it, and
     * MatterHandler compares it to 1 to tell a refresh reply from a load-more reply.
     */
    private int supplyListPage = 1;
    @ViewInject(R.id.tv_supply_status_name)
    private TextView mStatusNameTv;
    @ViewInject(R.id.tv_supply_status_count)
    private TextView mStatusCountTv;
    @ViewInject(R.id.tv_supply_kind_name)
    private TextView mKindNameTv;
    @ViewInject(R.id.tv_supply_kind_count)
    private TextView mKindCountTv;

    @ViewInject(R.id.ll_status_choice_list)
    private LinearLayout mStatusChoiceListLl;
    @ViewInject(R.id.rv_status_choice_list)
    private BaseRecyclerView mStatusChoiceBrv;
    private List<SingleChoiceWithCount> statusList;
    /**
     * Position in statusList, where 0 is the all entry and position n stands for server status n -
     * 1, e.g. position 2 sends status 1.
     */
    private int statusIndex = 0;
    @ViewInject(R.id.ll_kind_choice_list)
    private LinearLayout mKindChoiceListLl;
    @ViewInject(R.id.rv_kind_choice_list)
    private BaseRecyclerView mKindChoiceBrv;

    @ViewInject(R.id.tv_kind_ssp_name)
    private TextView mKindSspNameTv;
    @ViewInject(R.id.tv_kind_ssp_dot)
    private TextView mKindSspDotTv;
    @ViewInject(R.id.iv_kind_ssp_icon)
    private ImageView mKindSspIconIv;
    /**
     * Position in kindList for the self-upload tab; positions 1 to 5 are sent to the server as the
     * kind value unchanged, and 0 sends no kind.
     */
    private int kindIndex = 0; //自己上传
    @ViewInject(R.id.tv_kind_lf_name)
    private TextView mKindLfNameTv;
    @ViewInject(R.id.tv_kind_lf_dot)
    private TextView mKindLfDotTv;
    @ViewInject(R.id.iv_kind_lf_icon)
    private ImageView mKindLfIconIv;
    private List<ServiceFunctionInfo> sfList; //类型分类
    /**
     * Position in kindLfList; a position n above 0 sends the id of sfList entry n - 1, because the
     * all entry is inserted ahead of the sfList names.
     */
    private int kindLfIndex = 0; //雷锋服务
    @ViewInject(R.id.tv_kind_all_name)
    private TextView mKindAllNameTv;
    @ViewInject(R.id.tv_kind_all_dot)
    private TextView mKindAllDotTv;
    @ViewInject(R.id.iv_kind_all_icon)
    private ImageView mKindAllIconIv;
    /**
     * Selected kind tab: -1 for all, 0 for the self-upload tab, 1 for the service tab; it also
     * picks which of kindList or kindLfList the kind header reads.
     */
    private int numIndex = -1; //类型分类

    private StaffSupplyTypeAdapter typeAdapter;

    private List<SingleChoiceWithCount> kindList;
    private List<SingleChoiceWithCount> kindLfList;
    /**
     * One adapter reference reused for whichever dropdown was opened last, status or kind; each
     * open builds a fresh one with the current selection.
     */
    private StaffSupplyTypeAdapter kindStatusAdapter;


    /**
     * Must exist before the first request, since the worker both posts to it and sends its reply
     * through it.
     */
    private MatterHandler matterHandler;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMatterLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        matterListBrv.setLayoutManager(mMatterLayoutManager);

        matterListBrv.setEmptyView(view.findViewById(R.id.staff_empty_view));

        // Pulls are allowed only if a staff login existed when the view was built; nothing in this
        // class sets these flags again later.
        mMatterListPrl.setPullDownEnable(CommonUtils.checkStaffLogin());
        mMatterListPrl.setPullUpEnable(CommonUtils.checkStaffLogin());
        mMatterListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Rows are cleared and the adapter told before the request starts, so the
                // refreshed reply fills an empty list and the status counts restart from zero.
                mMatterList.clear();
                mAdapter.notifyDataSetChanged();
                supplyListPage = 1;
                new Thread(getSupplyListThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the worker reads it; the new rows are appended to
                // those already loaded.
                supplyListPage++;
                new Thread(getSupplyListThread).start();
            }
        });

        mMatterList = new ArrayList<>();
        mAdapter = new HomeMatterListAdapter(matterListBrv, mMatterList);
        matterListBrv.setAdapter(mAdapter);
        matterListBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getActivity(), StaffMatterDetailActivity.class);
                // The detail screen receives the supply id; its result is matched back by that id
                // in onActivityResult.
                intent.putExtra("ID", mMatterList.get(position).getSupply().getId());
                startActivityForResult(intent, REQUEST_CODE_TO_DETAIL);
            }
        });

        matterHandler = new MatterHandler(this);

        // Both dropdowns get vertical layouts here; the filter lists start empty and are filled by
        // the first successful reply.
        mStatusChoiceListLl.setVisibility(View.GONE);
        LinearLayoutManager statusLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mStatusChoiceBrv.setLayoutManager(statusLayoutManager);
        LinearLayoutManager kindLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mKindChoiceBrv.setLayoutManager(kindLayoutManager);

        kindList = new ArrayList<>();
        statusList = new ArrayList<>();
        kindLfList = new ArrayList<>();
    }

    /**
     * Toggles the kind dropdown and closes the status dropdown so only one is open at a time.
     */
    @Event(2131296764)
    private void supplyKindClick(View view) {
        if (mStatusChoiceListLl.getVisibility() == View.VISIBLE) {
            mStatusChoiceListLl.setVisibility(View.GONE);
        }

        if (mKindChoiceListLl.getVisibility() == View.VISIBLE) {
            mKindChoiceListLl.setVisibility(View.GONE);
        } else {
            mKindChoiceListLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the kind tab from the clicked view: ll_kind_lf gives 1, ll_kind_ssp gives 0, and any
     * other bound view gives -1, the all tab.
     */
    @Event({2131296723, 2131296726, 2131296725})
    private void supplyNumClick(View view) {
        switch (view.getId()) {
            case R.id.ll_kind_lf:
                numIndex = 1;
                break;
            case R.id.ll_kind_ssp:
                numIndex = 0;
                break;
            default:
                numIndex = -1;
                break;
        }

        refreshNumView();
    }

    /**
     * Highlights the chosen tab and rebinds the kind dropdown to the matching list. Only the all
     * tab reloads at once, resetting kindIndex to 0; the other two tabs reload only when an item
     * in their dropdown is picked.
     */
    private void refreshNumView() {
        //类型分类
        mKindAllDotTv.setVisibility(numIndex == -1 ? View.VISIBLE : View.INVISIBLE);
        mKindAllNameTv.setTextColor(Color.parseColor(numIndex == -1 ? "#3bb72a" : "#333333"));
        mKindAllIconIv.setVisibility(numIndex == -1 ? View.VISIBLE : View.INVISIBLE);

        mKindSspDotTv.setVisibility(numIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        mKindSspNameTv.setTextColor(Color.parseColor(numIndex == 0 ? "#3bb72a" : "#333333"));
        mKindSspIconIv.setVisibility(numIndex == 0 ? View.VISIBLE : View.INVISIBLE);

        mKindLfDotTv.setVisibility(numIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        mKindLfNameTv.setTextColor(Color.parseColor(numIndex == 1 ? "#3bb72a" : "#333333"));
        mKindLfIconIv.setVisibility(numIndex == 1 ? View.VISIBLE : View.INVISIBLE);

        // The all tab has no sub-kinds, so its recycler is hidden.
        mKindChoiceBrv.setVisibility(numIndex == -1 ? View.GONE : View.VISIBLE);

        if (numIndex == -1) {
            kindIndex = 0;
            mMatterListPrl.autoRefresh();
        } else if (numIndex == 0) {
            // The adapter gets the current position so the earlier pick stays marked; kindList and
            // kindLfList are the same objects later refilled by each reply.
            kindStatusAdapter = new StaffSupplyTypeAdapter(mKindChoiceBrv, kindList, kindIndex);
            mKindChoiceBrv.setAdapter(kindStatusAdapter);
            mKindChoiceBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    mKindChoiceListLl.setVisibility(View.GONE);
                    // The picked position is stored before the refresh so the worker reads it for
                    // the kind value.
                    kindIndex = position;

                    mMatterListPrl.autoRefresh();
                }
            });
        } else if (numIndex == 1) {
            kindStatusAdapter = new StaffSupplyTypeAdapter(mKindChoiceBrv, kindLfList, kindLfIndex);
            mKindChoiceBrv.setAdapter(kindStatusAdapter);
            mKindChoiceBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    mKindChoiceListLl.setVisibility(View.GONE);
                    kindLfIndex = position;

                    mMatterListPrl.autoRefresh();
                }
            });
        }
    }

    /**
     * Closes the kind dropdown, then toggles the status one; opening it rebuilds the adapter so
     * the latest counts and statusIndex are shown.
     */
    @Event(2131296767)
    private void supplyStatusClick(View view) {
        if (mKindChoiceListLl.getVisibility() == View.VISIBLE) {
            mKindChoiceListLl.setVisibility(View.GONE);
        }

        if (mStatusChoiceListLl.getVisibility() == View.VISIBLE) {
            mStatusChoiceListLl.setVisibility(View.GONE);
        } else {
            kindStatusAdapter = new StaffSupplyTypeAdapter(mStatusChoiceBrv, statusList, statusIndex);
            mStatusChoiceBrv.setAdapter(kindStatusAdapter);
            mStatusChoiceBrv.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    mStatusChoiceListLl.setVisibility(View.GONE);
                    statusIndex = position;
                    LogUtils.e("======position: " + statusIndex);

                    mMatterListPrl.autoRefresh();
                }
            });
            mStatusChoiceListLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes both dropdowns without changing any selection.
     */
    @Event({2131296762, 2131296724})
    private void choiceListLlClick(View view) {
        mStatusChoiceListLl.setVisibility(View.GONE);
        mKindChoiceListLl.setVisibility(View.GONE);
    }

    /**
     * Runs off the main thread: it reads the page and filter fields at the moment it runs, calls
     * the server synchronously, and hands all view-facing changes to matterHandler.
     */
    private Runnable getSupplyListThread = () -> {
        StaffMainDao dao = new StaffMainDao();
        GetSupplyListIn in = new GetSupplyListIn();
        // parseInt needs staffUserId to hold a decimal number, or a NumberFormatException ends the
        // worker.
        in.setUserId(Integer.parseInt(GlobalData.staffUserId));
        in.setNeighborId(GlobalData.neighborId);
        // Fixed page size of 10 rows.
        in.setPageSize(10);
        in.setPageIndex(supplyListPage);
        if (statusIndex > 0)
            in.setStatus(statusIndex - 1); //索引值比传入状态大1

        // With the all tab (-1) neither num nor kind is set. Example: the self-upload tab with
        // kindIndex 3 sends num 0 and kind 3; the service tab with kindLfIndex 2 sends num 1 and
        // the id of sfList.get(1).
        if (numIndex == 0) {  //根据类型分类
            if (kindIndex > 0) {
                in.setKind(kindIndex);
            }
            in.setNum(0); //随手拍
        } else if (numIndex == 1) {
            in.setNum(1); //雷锋服务
            if (kindLfIndex > 0) {
                in.setKind(sfList.get(kindLfIndex - 1).getId());
            }
        }

        NetResponse netResponse = dao.getSupplyList(in);

        Message message = new Message();
        message.what = MSG_GET_SUPPLY_GROUP_LIST;
        Bundle data = new Bundle();
        // Success and the server message travel in the bundle; MatterHandler branches on SUCCESS.
        data.putBoolean("SUCCESS", netResponse.isSeccuess());
        data.putString("MESSAGE", netResponse.getMessage());
        if (netResponse.isSeccuess()) {
            if (mMatterList == null) {
                mMatterList = new ArrayList<>();
            }

            EmGetSupplyListOut mGetSupplyListOut = (EmGetSupplyListOut) netResponse.getResult();
            List<EmGetSupplyOut> getSupplyListOuts = ((EmGetSupplyListOut) netResponse.getResult()).getGetSupplyListOuts();
            // HAS_DATA only matters for load-more: an empty page ends loading with a different
            // code than a page with rows.
            data.putBoolean("HAS_DATA", getSupplyListOuts != null && getSupplyListOuts.size() > 0);
            // The lists read by the views are changed on the main thread, ahead of the reply below.
            matterHandler.post(() -> {
            mMatterList.addAll(getSupplyListOuts);

            // kindList holds the all entry followed by five categories in the order of the kind
            // values 1 to 5. Example: counts 2, 1, 0, 4, 3 give an all count of 10.
            kindList.clear();
            int num0 = mGetSupplyListOut.getItemRepairNum() == null ? 0 : mGetSupplyListOut.getItemRepairNum();
            int num1 = mGetSupplyListOut.getWaterWarmNum() == null ? 0 : mGetSupplyListOut.getWaterWarmNum();
            int num2 = mGetSupplyListOut.getItemHealthNum() == null ? 0 : mGetSupplyListOut.getItemHealthNum();
            int num3 = mGetSupplyListOut.getItemSecurityNum() == null ? 0 : mGetSupplyListOut.getItemSecurityNum();
            int num4 = mGetSupplyListOut.getItemOtherNum() == null ? 0 : mGetSupplyListOut.getItemOtherNum();
            kindList.add(new SingleChoiceWithCount("全部", num0 + num1 + num2 + num3 + num4));
            kindList.add(new SingleChoiceWithCount("房屋问题", num0));
            kindList.add(new SingleChoiceWithCount("水电暖问题", num1));
            kindList.add(new SingleChoiceWithCount("环境卫生问题", num2));
            kindList.add(new SingleChoiceWithCount("安保问题", num3));
            kindList.add(new SingleChoiceWithCount("其他问题", num4));

            // Status counts come only from rows already loaded, not from server totals, so they
            // grow as pages are appended. Rows with a status outside 0 to 3 are left out of every
            // count, the all count included.
            int num_0 = 0;
            int num_1 = 0;
            int num_2 = 0;
            int num_3 = 0;
            for (int i = 0; i < mMatterList.size(); i ++) {
                int status = mMatterList.get(i).getSupply().getStatus();
                if (status == 0) {
                    num_0 += 1;
                } else if (status == 1) {
                    num_1 += 1;
                } else if (status == 2) {
                    num_2 += 1;
                } else if (status == 3) {
                    num_3 += 1;
                }
            }

            statusList.clear();
            statusList.add(new SingleChoiceWithCount("全部", num_0 + num_1 + num_2 + num_3));
            statusList.add(new SingleChoiceWithCount("待处理", num_0));
            statusList.add(new SingleChoiceWithCount("处理中", num_1));
            statusList.add(new SingleChoiceWithCount("已完成", num_2));
            statusList.add(new SingleChoiceWithCount("已关闭", num_3));

            // sfList is kept for the worker's next request, where kindLfIndex - 1 indexes it.
            sfList = mGetSupplyListOut.getSfList();
            kindLfList.clear();
            int totalNum = 0;
            if (sfList != null && sfList.size() > 0) {
                for (int i = 0; i < sfList.size(); i ++) {
                    totalNum += sfList.get(i).getCount();
                    kindLfList.add(new SingleChoiceWithCount(sfList.get(i).getName(), sfList.get(i).getCount()));
                }
            }
            // The all entry goes in at position 0 after the loop, even when sfList is null or
            // empty, so kindLfList always has at least one entry after a successful reply.
            kindLfList.add(0, new SingleChoiceWithCount("全部", totalNum));
            });
        }
        // Sent after the post above on the same handler, so refreshKindAddStatus in handleMessage
        // indexes lists that are already filled.
        message.setData(data);
        matterHandler.sendMessage(message);
    };

    @Override
    protected void lazyLoad() {
        LogUtils.e("===lazyLoad matter");
        if (mMatterList == null || (mMatterList.size() == 0 && CommonUtils.checkStaffLogin())) {
            mMatterListPrl.autoRefresh();
        }
    }

    /**
     * Static, with a weak reference, so queued replies do not keep the fragment alive; if the
     * fragment is gone, the message is dropped.
     */
    static class MatterHandler extends Handler {
        WeakReference<MatterFragment> ref;

        MatterHandler(MatterFragment context) {
            ref = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            MatterFragment context = ref.get();
            if (context != null) {
                Bundle messageData = msg.getData();
                if (messageData.getBoolean("SUCCESS")) {
                    if (msg.what == MSG_GET_SUPPLY_GROUP_LIST) {
                        context.mAdapter.notifyDataSetChanged();
                        // Page 1 means a refresh reply, and the finish code differs for an empty
                        // and a non-empty list. Later pages end load-more, keyed on whether the
                        // page had rows.
                        if (context.supplyListPage == 1) {
                            if (context.mMatterList.size() == 0) {
                                context.mMatterListPrl.refreshFinish(2);
                            } else {
                                context.mMatterListPrl.refreshFinish(0);
                            }
                        } else {
                            if (msg.getData().getBoolean("HAS_DATA")) {
                                context.mMatterListPrl.loadmoreFinish(0);
                            } else {
                                context.mMatterListPrl.loadmoreFinish(3);
                            }
                        }
                        // Header labels are refreshed last, reading the lists rebuilt by the
                        // runnable posted ahead of this message.
                        context.refreshKindAddStatus();
                    }
                } else {
                    // On failure the server message is shown and the pull is ended, and a failed
                    // page is requested again next time. The adapter, filter lists and
                    // header labels keep their earlier state.
                    CommonUtils.showToast(context.getActivity(), messageData.getString("MESSAGE"));
                    if (context.supplyListPage == 1) {
                        context.mMatterListPrl.refreshFinish(1);
                    } else {
                        context.supplyListPage--;
                        context.mMatterListPrl.loadmoreFinish(1);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a serializable RESULT extra changes anything; the row is patched
        // locally without a reload.
        if (requestCode == REQUEST_CODE_TO_DETAIL && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getSerializableExtra("RESULT") != null) {
                SubmitSupplyIn mSubmitSupplyIn = (SubmitSupplyIn) data.getSerializableExtra("RESULT");
                for (int i = 0; i < mMatterList.size(); i ++) {
                    EmGetSupplyOut mEmGetSupplyOut = mMatterList.get(i);
                    // The row holds the id as a string, so the supplyId is turned into text for
                    // the compare; every matching row is patched, not just the first.
                    if (mEmGetSupplyOut.getSupply().getId().equals(mSubmitSupplyIn.getSupplyId() + "")) {
                        //添加处理记录
                        if (!TextUtils.isEmpty(mSubmitSupplyIn.getDesc())) {
                            // The new record uses the logged-in user's name and the current time.
                            SupplyHandleRecordBean mHandleRecord = new SupplyHandleRecordBean();
                            mHandleRecord.setUserName(GlobalData.getUserInfoOut.getUserInfo().getName());
                            mHandleRecord.setCreateTime(new Date());
                            mHandleRecord.setDescribe(mSubmitSupplyIn.getDesc());
                            mEmGetSupplyOut.getRecords().add(mHandleRecord);
                        }
                        //添加图片
                        mEmGetSupplyOut.getSupply().setPhotos(mSubmitSupplyIn.getPhotos());
                        // Status, kind and num change on the row, but the filter counts stay as
                        // they are until the next reply.
                        mEmGetSupplyOut.getSupply().setStatus(mSubmitSupplyIn.getStatus());
                        mEmGetSupplyOut.getSupply().setKind(mSubmitSupplyIn.getKind());
                        mEmGetSupplyOut.getSupply().setNum(mSubmitSupplyIn.getNum());
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Sets the header texts from the current indexes. kindList and statusList must already be
     * filled, which holds because MatterHandler calls it only after a successful reply.
     */
    private void refreshKindAddStatus() {
        if (numIndex == -1) {
            mKindNameTv.setText("全部");
        } else if (numIndex == 0) {
            if (kindIndex == 0) {
                mKindNameTv.setText("随手拍");
            } else {
                mKindNameTv.setText(kindList.get(kindIndex).getName());
            }
        } else {
            if (kindLfIndex == 0) {
                mKindNameTv.setText("雷锋服务");
            } else {
                mKindNameTv.setText(kindLfList.get(kindLfIndex).getName());
            }
        }
        // The count follows the tab: the service tab reads kindLfList, the others read kindList.
        // On the all tab kindIndex is 0, so it shows the all-kinds sum.
        mKindCountTv.setText((numIndex == 1 ? kindLfList.get(kindLfIndex) : kindList.get(kindIndex)).getCount() + "");

        // statusIndex stays within range because statusList holds five entries after every
        // successful reply.
        mStatusNameTv.setText(statusList.get(statusIndex).getName());
        mStatusCountTv.setText(statusList.get(statusIndex).getCount() + "");
    }
}
