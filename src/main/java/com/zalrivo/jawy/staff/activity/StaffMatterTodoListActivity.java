/*
 * Shows a staff member's pending items as a paged list that can be pulled to refresh or load more,
 * filtered by a supply kind or a service kind and by a title search. Each pull starts
 * getSupplyListThread on a new thread. It builds a request from the current mode, filter index,
 * search text and page, calls StaffMainDao, and posts the result to MatterHandler on the thread
 * that created it. The handler appends the page to mMatterList, which the adapter shares, ends the
 * refresh state and rebuilds the filter counts with refreshKindAddStatus. The counts and
 * serviceFunctionList are written by the worker and read later by the handler and the tab clicks.
 * Rows edited on the detail screen are patched in place from onActivityResult.
 */
package com.zalrivo.jawy.staff.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.staff.adapter.HomeMatterListAdapter;
import com.zalrivo.jawy.staff.adapter.SingleChoiceWithCountAdapter;
import com.zalrivo.jawy.staff.bean.EmGetSupplyListOut;
import com.zalrivo.jawy.staff.bean.EmGetSupplyOut;
import com.zalrivo.jawy.staff.bean.GetSupplyListIn;
import com.zalrivo.jawy.staff.bean.ServiceFunctionInfo;
import com.zalrivo.jawy.staff.bean.SingleChoiceWithCount;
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

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 待办事项主界面
 */

public class StaffMatterTodoListActivity extends StaffBaseActivity {

    /**
     * The what code the worker sets on its result message, and the only case MatterHandler
     * handles.
     */
    private final static int MSG_GET_SUPPLY_GROUP_LIST = 1003;

    /**
     * Matches the detail screen's result in onActivityResult against the launch made from a row
     * click.
     */
    private static final int REQUEST_CODE_TO_DETAIL = 1000;

    // 报修，水电暖，环卫，安保，其他

    private int repairNum = 0;
    /**
     * These totals, with repairNum, come from the last successful response, with null taken as 0,
     * and feed the counts built in refreshKindAddStatus.
     */
    private int waterWarm = 0;
    private int healthNum = 0;
    private int securityNum = 0;
    private int otherNum = 0;


    //是否为随手拍模式
    private boolean supplyMode;

    // 标题栏当前选中的随手拍的类型
    private int supplyFilterIndex = -1;
    // 标题栏当前选中的服务的类型
    private int serviceFilterIndex = -1;

    // 随手拍按类型统计
    private List<SingleChoiceWithCount> supplyChoiceItems;
    // 服务类型
    private List<ServiceFunctionInfo> serviceFunctionList;
    // 服务按类型统计
    private List<SingleChoiceWithCount> serviceChoiceItems;

    // 列表
    private List<EmGetSupplyOut> mMatterList;

    // ====================布局控件=======================
    // 筛选条下拉列表的随手拍项提示文字（被选中随手拍的类别，全部，报修...），
    @ViewInject(R.id.tv_todo_supply)
    private TextView mSupplyTv;
    // 随手拍的下拉提醒箭头
    @ViewInject(R.id.iv_todo_supply)
    private ImageView mSupplyDownIv;
    // 随手拍提醒底部光标
    @ViewInject(R.id.v_todo_supply_cursor)
    private View mSupplyCursorView;
    // 筛选条 随手拍 条目右上角提醒文本
    @ViewInject(R.id.tv_todo_supply_count)
    private TextView mSupplyCountTv;

    // 筛选条 服务 条目右上角提醒文本
    @ViewInject(R.id.tv_todo_service_count)
    private TextView mServiceCountTv;

    // 筛选条下拉列表的服务项提示文字（被选中的服务的类别，全部...），
    @ViewInject(R.id.tv_todo_service)
    private TextView mServiceTv;
    // 服务的下拉提醒箭头
    @ViewInject(R.id.iv_todo_service)
    private ImageView mServiceDownIv;
    // 服务提醒底部光标
    @ViewInject(R.id.v_todo_service_cursor)
    private View mServiceCursor;


    // 筛选条下拉列表容器
    @ViewInject(R.id.ll_filter_list_container)
    private LinearLayout mFilterListContainerLl;
    // 筛选条下拉列表
    @ViewInject(R.id.brv_filter_list)
    private BaseRecyclerView mFilterListBrv;
    // 搜索框
    @ViewInject(R.id.et_search)
    private EditText mSearchEt;


    // 待办事项列表
    @ViewInject(R.id.rv_matter_list)
    private BaseRecyclerView matterListBrv;

    // 上下拉刷新布局
    @ViewInject(R.id.prl_matter_list)
    private PullToRefreshLayout mMatterListPrl;

    /**
     * Built in initData over mMatterList; the handler and onActivityResult refresh it after
     * changing that list.
     */
    private HomeMatterListAdapter mAdapter;
    private LinearLayoutManager mMatterLayoutManager;

    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore increments it before
     * fetching. On a failed load-more the handler decrements it, so the next pull asks for the
     * same page again.
     */
    private int supplyListPage;// 随手拍分页

    /**
     * Null or empty means no title filter. It is set only by the keyboard search action and
     * cleared whenever a filter item is chosen.
     */
    private String searchTitle;// 标题搜索内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_matter_todo_list;
    }

    @Override
    protected void addViewLayout() {

    }


    @Override
    protected void iniLogic() {
    }

    @Override
    protected void initData() {

        // Starts in supply mode, so the first load asks for supply items (num 0) with no kind
        // filter.
        supplyMode = true;
        mMatterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        matterListBrv.setLayoutManager(mMatterLayoutManager);
        matterListBrv.setEmptyView(findViewById(R.id.staff_empty_view));

        // 刷新控件
        mMatterListPrl.setPullDownEnable(true);
        mMatterListPrl.setPullUpEnable(true);
        mMatterListPrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The handler appends each page, so the list must be emptied here before page 1 is
                // fetched again; otherwise the old rows would stay above the new ones.
                mMatterList.clear();
                mAdapter.notifyDataSetChanged();
                supplyListPage = 1;
                // The Runnable reads the filter fields when it runs, so it uses whatever mode,
                // kind and search text are set at that moment.
                new Thread(getSupplyListThread).start();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Page is advanced first; the worker requests this new page.
                supplyListPage++;
                new Thread(getSupplyListThread).start();
            }
        });
        mMatterList = new ArrayList<>();
        // The adapter shares mMatterList, so rows added from the worker's result show after
        // notifyDataSetChanged. The list reference must stay the same from here on.
        mAdapter = new HomeMatterListAdapter(matterListBrv, mMatterList);

        matterListBrv.setAdapter(mAdapter);

        matterListBrv.setOnItemClickListener((itemView, view2, position) -> {
            Intent intent = new Intent(StaffMatterTodoListActivity.this, StaffMatterDetailActivity.class);
            // The position indexes mMatterList directly. The supply id goes to the detail screen,
            // and its edits come back through onActivityResult.
            intent.putExtra("ID", mMatterList.get(position).getSupply().getId());
            startActivityForResult(intent, REQUEST_CODE_TO_DETAIL);
        });

        // Created before autoRefresh below starts a load, because the worker posts its result to
        // this handler.
        matterHandler = new MatterHandler(StaffMatterTodoListActivity.this);
        // 初始化随手拍筛选条的下拉表格
        supplyChoiceItems = new ArrayList<>();
        // supplyChoiceItems stays empty until the first successful response fills it, so opening
        // the supply filter before then shows no rows.
        mFilterListBrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 下拉表格是隐藏的
        mFilterListContainerLl.setVisibility(View.GONE);

        // Starts the first load through the pull listener, page 1.
        mMatterListPrl.autoRefresh();

        // 键盘的搜索监听
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action reloads; an empty box gives an empty searchTitle and so a
                // load with no title filter. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTitle = mSearchEt.getText().toString().trim();
                    mMatterListPrl.autoRefresh();
                }
                return false;
            }
        });
    }

    // 顶部点击随手拍或者服务切换随手拍和服务的列表
    @Event({R.id.rl_todo_supply, R.id.rl_todo_service})
    private void topTabClick(View view) {

        // The tapped tab gets the highlight color and the other tab gets the plain color; the
        // cursor and arrow below follow the same rule.
        mSupplyTv.setTextColor(view.getId() == R.id.rl_todo_supply ? Color.parseColor("#3bb72a") : Color.parseColor("#696969"));
        mServiceTv.setTextColor(view.getId() == R.id.rl_todo_service ? Color.parseColor("#3bb72a") : Color.parseColor("#696969"));

        //初始化光标，箭头状态
        mSupplyCursorView.setVisibility(view.getId() == R.id.rl_todo_supply ? View.VISIBLE : View.INVISIBLE);
        mServiceCursor.setVisibility(view.getId() == R.id.rl_todo_service ? View.VISIBLE : View.INVISIBLE);
        mSupplyDownIv.setImageResource(view.getId() == R.id.rl_todo_supply ? R.drawable.ic_staff_down_selected : R.drawable.ic_staff_down);
        mServiceDownIv.setImageResource(view.getId() == R.id.rl_todo_service ? R.drawable.ic_staff_down_selected : R.drawable.ic_staff_down);
        // The dropdown adapter is rebuilt on every tap, so it shows the current supplyChoiceItems
        // and the saved selection.
        if (view.getId() == R.id.rl_todo_supply) {//如果选择的是随手拍
            // 显示勾选表，中间内容区域
            final SingleChoiceWithCountAdapter adapter = new SingleChoiceWithCountAdapter(mFilterListBrv, supplyChoiceItems, supplyFilterIndex);
            mFilterListBrv.setAdapter(adapter);
            // 勾选随手拍新的项目时
            mFilterListBrv.setOnItemClickListener((view1, view2, position) -> {
                // The position doubles as the kind sent to the server, since refreshKindAddStatus
                // orders entries all, then kinds 1 to 5. For example, position 2 requests kind 2,
                // with serviceFilterIndex reset to 0.
                supplyFilterIndex = position;
                serviceFilterIndex = 0;
                supplyMode = true;
                mSearchEt.setText("");
                searchTitle = "";
                mServiceTv.setText("雷锋服务");
                if (position == 0) {
                    mSupplyTv.setText("随手拍");
                } else {
                    mSupplyTv.setText(supplyChoiceItems.get(position).getName());
                }
                adapter.setSelectedIndex(position);
                mFilterListContainerLl.setVisibility(View.GONE);
                mMatterListPrl.autoRefresh();
            });

            // Toggles the dropdown: it opens if it is hidden or was showing the service list
            // (service mode), and closes if it was already showing the supply list.
            if (mFilterListContainerLl.getVisibility() == View.GONE || !supplyMode) {
                mFilterListContainerLl.setVisibility(View.VISIBLE);
            } else {
                mFilterListContainerLl.setVisibility(View.GONE);
            }


            // Set even when no item is chosen, so a later pull fetches supply items with the last
            // supply filter.
            supplyMode = true;
        } else {
            // With no service kinds loaded yet, the tap only hides the dropdown and leaves
            // supplyMode unchanged.
            if (serviceChoiceItems == null || serviceChoiceItems.size() == 0) {
                // 隐藏勾选表
                mFilterListContainerLl.setVisibility(View.GONE);
            } else {
                // 重构服务的列表
                final SingleChoiceWithCountAdapter adapter = new SingleChoiceWithCountAdapter(mFilterListBrv, serviceChoiceItems, serviceFilterIndex);
                mFilterListBrv.setAdapter(adapter);

                // 勾选服务新的项目
                mFilterListBrv.setOnItemClickListener((view1, view2, position) -> {
                    mSearchEt.setText("");
                    searchTitle = "";
                    // Position 0 is the all entry. The worker maps position p to
                    // serviceFunctionList entry p-1, so position 3 sends the id of entry 2.
                    serviceFilterIndex = position;
                    supplyFilterIndex = 0;
                    supplyMode = false;
                    adapter.setSelectedIndex(position);
                    mFilterListContainerLl.setVisibility(View.GONE);
                    //切换随手拍的内容控件为默认状态
                    mSupplyTv.setText("随手拍");
                    if (position == 0) {
                        mServiceTv.setText("雷锋服务");
                    } else {
                        mServiceTv.setText(serviceChoiceItems.get(position).getName());
                    }

                    mMatterListPrl.autoRefresh();
                });

                // Same toggle as the supply branch: it opens if hidden or if the supply list was
                // showing.
                if (mFilterListContainerLl.getVisibility() == View.GONE || supplyMode) {
                    mFilterListContainerLl.setVisibility(View.VISIBLE);
                } else {
                    mFilterListContainerLl.setVisibility(View.GONE);
                }

                supplyMode = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the detail screen that carries a RESULT extra changes
        // local rows.
        if (requestCode == REQUEST_CODE_TO_DETAIL && resultCode == RESULT_OK) {
            if (data != null) {
                if (data != null && data.getSerializableExtra("RESULT") != null) {
                    SubmitSupplyIn processInfo = (SubmitSupplyIn) data.getSerializableExtra("RESULT");

                    for (int i = 0; i < mMatterList.size(); i++) {
                        EmGetSupplyOut out = mMatterList.get(i);

                        // Ids are compared as strings, so a numeric supply id of 42 matches a row
                        // whose id is "42". The loop does not stop at a match, so every row with
                        // that id is patched.
                        if (out.getSupply().getId().equals("" + processInfo.getSupplyId())) {
                            // 修改本地数据
                            if (!TextUtils.isEmpty(processInfo.getDesc())) {
                                SupplyHandleRecordBean recordBean = new SupplyHandleRecordBean();
                                recordBean.setUserName(GlobalData.getUserInfoOut.getUserInfo().getName());
                                recordBean.setCreateTime(new Date());
                                recordBean.setDescribe(processInfo.getDesc());

                                out.getRecords().add(recordBean);
                            }
                            // Photos, status, kind and num are copied whether or not a description
                            // was given.
                            out.getSupply().setPhotos(processInfo.getPhotos());
                            out.getSupply().setStatus(processInfo.getStatus());
                            out.getSupply().setKind(processInfo.getKind());
                            out.getSupply().setNum(processInfo.getNum());

                            // 刷新列表
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Event(R.id.ll_filter_list_container)
    private void filterBlankAreaClick(View view) {
        // A tap on the container around the dropdown list closes the dropdown without changing the
        // filters.
        mFilterListContainerLl.setVisibility(View.GONE);
    }


    /**
     * Holds the activity only weakly, so a pending result does not keep a finished activity alive.
     * A message that arrives after the activity is collected is dropped.
     */
    static class MatterHandler extends Handler {
        WeakReference<StaffMatterTodoListActivity> ref;

        MatterHandler(StaffMatterTodoListActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            final StaffMatterTodoListActivity activity = ref.get();

            if (activity != null) {
                Bundle bundle = msg.getData();
                // Set by the worker from the response; the failure branch shows the server message
                // instead.
                boolean success = bundle.getBoolean("SUCCESS");
                if (success) {
                    switch (msg.what) {
                        case MSG_GET_SUPPLY_GROUP_LIST:// 获取随手拍
                            if (msg.obj != null) {
                                // Rows are appended. Page 1 starts from the list that onRefresh
                                // emptied, and later pages add to it.
                                activity.mMatterList.addAll((List<EmGetSupplyOut>) msg.obj);
                            }
                            activity.mAdapter.notifyDataSetChanged();
                            // Page 1 ends the refresh with code 2 when the list is empty and 0
                            // otherwise. Later pages use HAS_DATA, which the worker computes
                            // before removing status 2 and 3 items, so a page whose rows were all
                            // removed still ends with 0.
                            if (activity.supplyListPage == 1) {
                                if (activity.mMatterList.size() == 0) {
                                    activity.mMatterListPrl.refreshFinish(2);
                                } else {
                                    activity.mMatterListPrl.refreshFinish(0);
                                }
                            } else {
                                if (msg.getData().getBoolean("HAS_DATA")) {
                                    activity.mMatterListPrl.loadmoreFinish(0);
                                } else {
                                    activity.mMatterListPrl.loadmoreFinish(3);
                                }
                            }
                            // Filter counts are rebuilt after every successful page from the
                            // totals the worker just stored.
                            activity.refreshKindAddStatus();
                            break;
                    }
                } else {
                    String message = bundle.getString("MESSAGE");
                    CommonUtils.showToast(activity, message);
                    // On failure, page 1 ends the refresh with code 1. A later page undoes the
                    // increment from onLoadMore so the same page is retried.
                    if (activity.supplyListPage == 1) {
                        activity.mMatterListPrl.refreshFinish(1);
                    } else {
                        activity.supplyListPage--;
                        activity.mMatterListPrl.loadmoreFinish(1);
                    }
                }
            }
        }
    }

    private MatterHandler matterHandler;

    /**
     * Runs on a fresh thread per pull. It writes the counts and serviceFunctionList directly and
     * hands the page rows to the handler through message.obj.
     */
    private Runnable getSupplyListThread = new Runnable() {
        @Override
        public void run() {
            // 待办中：随手拍的num=0, 服务的num=1
            GetSupplyListIn in = new GetSupplyListIn();
            // If staffUserId is not a valid integer, parseInt throws here on the worker thread and
            // no message is posted.
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
            in.setNeighborId(GlobalData.neighborId);
            // Ten items per page; supplyListPage picks which page.
            in.setPageSize(10);
            in.setPageIndex(supplyListPage);
            if (supplyMode) {
                in.setNum(0);
                // Only positive indexes filter by kind, so both the initial -1 and the all entry 0
                // fetch every kind.
                if (supplyFilterIndex > 0) {
                    in.setKind(supplyFilterIndex);
                }
            } else {
                in.setNum(1);
                if (serviceFilterIndex > 0) {
                    // The minus one skips the all entry that refreshKindAddStatus puts at position
                    // 0 of serviceChoiceItems.
                    in.setKind(serviceFunctionList.get(serviceFilterIndex - 1).getId());
                }
            }
            if (!TextUtils.isEmpty(searchTitle)) {
                in.setTitle(searchTitle);
            }
            // Status 0 is always requested; items with status 2 or 3 that still come back are
            // removed below.
            in.setStatus(0);
            StaffMainDao dao = new StaffMainDao();
            NetResponse response = dao.getSupplyList(in);
            Message message = new Message();
            message.what = MSG_GET_SUPPLY_GROUP_LIST;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUCCESS", response.isSeccuess());
            bundle.putString("MESSAGE", response.getMessage());
            if (response.isSeccuess()) {
                if (mMatterList == null) {
                    mMatterList = new ArrayList<>();
                }

                EmGetSupplyListOut out = (EmGetSupplyListOut) response.getResult();
                List<EmGetSupplyOut> pageList = ((EmGetSupplyListOut) response.getResult()).getGetSupplyListOuts();
                // Measured before filtering, so the handler can tell an empty server page from a
                // page whose items were all removed.
                boolean hasData = pageList != null && pageList.size() > 0;
                bundle.putBoolean("HAS_DATA", hasData);

                if (hasData) {
                    // 去掉状态为2、3的事项
                    for (int i = pageList.size() - 1; i >= 0; i--) {
                        int status = pageList.get(i).getSupply().getStatus();
                        if (status == 2 || status == 3) {
                            pageList.remove(i);
                        }
                    }
                }
                if (pageList != null) {
                    message.obj = pageList;
                }

                // A null total from the server is stored as 0 so the sums in refreshKindAddStatus
                // stay valid.
                if (out.getItemRepairNum() == null) {
                    repairNum = 0;
                } else {
                    repairNum = out.getItemRepairNum();
                }
                if (out.getWaterWarmNum() == null) {
                    waterWarm = 0;
                } else {
                    waterWarm = out.getWaterWarmNum();
                }
                if (out.getItemHealthNum() == null) {
                    healthNum = 0;
                } else {
                    healthNum = out.getItemHealthNum();
                }
                if (out.getItemSecurityNum() == null) {
                    securityNum = 0;
                } else {
                    securityNum = out.getItemSecurityNum();
                }
                if (out.getItemOtherNum() == null) {
                    otherNum = 0;
                } else {
                    otherNum = out.getItemOtherNum();
                }

                // 服务
                serviceFunctionList = out.getSfList();
            }
            message.setData(bundle);
            // The message carries SUCCESS and MESSAGE in every case, and HAS_DATA and the rows
            // only on success.
            matterHandler.sendMessage(message);
        }
    };

    /**
     * 刷新筛选条，更新数字
     */
    private void refreshKindAddStatus() {
        // Cleared and refilled in place, so a supply dropdown adapter already holding this list
        // sees the new numbers. The order makes the index equal the kind, for example repair 3 and
        // water 1 give an all entry of 4.
        supplyChoiceItems.clear();
        // 0全部 1报修 2水电 3环卫 4安保 5其他
        supplyChoiceItems.add(new SingleChoiceWithCount("全部", repairNum + healthNum + waterWarm + securityNum + otherNum));
        supplyChoiceItems.add(new SingleChoiceWithCount("房屋问题", repairNum));
        supplyChoiceItems.add(new SingleChoiceWithCount("水电暖问题", waterWarm));
        supplyChoiceItems.add(new SingleChoiceWithCount("环境卫生问题", healthNum));
        supplyChoiceItems.add(new SingleChoiceWithCount("安保问题", securityNum));
        supplyChoiceItems.add(new SingleChoiceWithCount("其他问题", otherNum));

        mSupplyCountTv.setText("" + (repairNum + waterWarm + healthNum + securityNum + otherNum));
        // The total is written but the badge stays hidden.
        mSupplyCountTv.setVisibility(View.GONE);


        // Sums the count of each service kind, treating a null count as 0; with no kinds the total
        // is 0.
        int serviceCount = 0;
        if (serviceFunctionList != null && serviceFunctionList.size() > 0) {
            for (ServiceFunctionInfo info : serviceFunctionList) {
                if (info.getCount() != null) {
                    serviceCount += info.getCount();
                }
            }
        }
        mServiceCountTv.setText(serviceCount + "");

        // Unlike the supply list, this is a new list object, so a service adapter built earlier
        // keeps the old list until the service tab is tapped again.
        serviceChoiceItems = new ArrayList<>();
        serviceChoiceItems.add(new SingleChoiceWithCount("全部", serviceCount));
        mServiceCountTv.setVisibility(View.GONE);
        if (serviceFunctionList != null) {
            for (int i = 0; i < serviceFunctionList.size(); i++) {

                // Entry i+1 describes serviceFunctionList entry i, which is the offset the worker
                // relies on when it sends a kind id.
                serviceChoiceItems.add(new SingleChoiceWithCount(serviceFunctionList.get(i).getName(), serviceFunctionList.get(i).getCount() == null ? 0 : serviceFunctionList.get(i).getCount()));
            }
        }
    }
}
