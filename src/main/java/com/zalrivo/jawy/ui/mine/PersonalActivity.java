/*
 * Shows the signed-in user's group-buy history as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, registers for EventBus events, fires the first request and then wires
 * the adapter and listeners. Each request goes through GetPersonalBuyHandler, whose callback
 * onGroupListSuccess replaces mData on page 1 or appends to it on later pages. The page field is
 * the shared paging state: refresh and a "refund" event reset it to 1, and load-more increments
 * it. Tapping a row opens DetailGroupActivity for that row's order number.
 */
package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.mine.MyPersonalAdapter;
import com.zalrivo.jawy.bean.GetGPHistoryIn;
import com.zalrivo.jawy.bean.GetGPHistoryOut;
import com.zalrivo.jawy.bean.VWGPHistory;
import com.zalrivo.jawy.handler.GetPersonalBuyHandler;
import com.zalrivo.jawy.ui.housekee.DetailGroupActivity;
import com.zalrivo.jawy.utils.NotifationEvent;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的团购
 */
public class PersonalActivity extends AppCompatActivity implements GetPersonalBuyHandler.IGroupListCallBack {

    /**
     * These views are filled by ButterKnife.bind in onCreate, through
     * PersonalActivity_ViewBinding; that binding also sends clicks on mTextViewBack to onClick.
     */
    LinearLayout mTextViewBack;
    TextView mTextViewTitle;
    LinearLayout mLinearLayoutNoData;
    SHSwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    private MyPersonalAdapter mPersonalAdapter;
    /**
     * One list is shared with the adapter, so the callback changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<VWGPHistory> mData;
    /**
     * One-based page index, read each time requestHttp builds a request: 1 replaces the rows, and
     * anything higher appends to them.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, so this call
        // comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personal);
        // Binding runs before initData because the request fired there reports back to
        // onGroupListSuccess, which uses the swipe layout and the no-data panel.
        ButterKnife.bind(this);
        initWindow();
        initData();
        setData();
        setListener();
    }

    private void initWindow() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.jawy_green));
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Registration is paired with the unregister in onDestroy so that this activity stops
        // getting events once it is gone.
        EventBus.getDefault().register(this);
        mData = new ArrayList<>();
        mPersonalAdapter = new MyPersonalAdapter(this, mData);

        // The first request goes out before setData attaches the adapter. That is fine, because
        // the reply lands in mData, which the adapter already wraps.
        requestHttp();
    }


    /**
     * 设置适配器
     */

    private void setData() {
        mTextViewTitle.setText("我的团购");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mPersonalAdapter);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // The click position indexes mData directly, which lines up with the adapter's rows
        // because both use the same list.
        mPersonalAdapter.setOnItemClickListener(new MyPersonalAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(PersonalActivity.this, DetailGroupActivity.class);
                intent.putExtra("from", "PersonalActivity");
                intent.putExtra("gpId", mData.get(position).getNo_order());
                startActivity(intent);
            }
        });

        initSwipeRefreshLayout();
    }

    /**
     * 联网操作
     */
    private void requestHttp() {
        // A new handler is built for each request, with this activity as the callback that
        // receives onGroupListSuccess.
        GetPersonalBuyHandler handler = new GetPersonalBuyHandler(this, this);
        GetGPHistoryIn groupIn = new GetGPHistoryIn();
        groupIn.setUserId(SharedpfTools.getInstance(this).getUid());
        groupIn.setPageIndex(page);
        groupIn.setPageSize(pageSize);
        handler.getActiveListOut(groupIn);

    }


    /**
     * This is not an interface override: PersonalActivity_ViewBinding calls it for clicks on the
     * back layout, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_toolbar:
                finish();
                break;
        }
    }
    //初始化刷新控件
    private void initSwipeRefreshLayout() {
        View loadView = LayoutInflater.from(this).inflate(R.layout.refresh_view, null);
        final TextView title = (TextView) loadView.findViewById(R.id.title);
        // The footer's title TextView is captured here so that onLoadmorePullStateChange can
        // change its text.
        mSwipeRefreshLayout.setFooterView(loadView);
        mSwipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestHttp();
            }

            @Override
            public void onLoading() {
                // For example, after two load-more gestures page is 3, so the request asks for
                // page index 3 with page size 10.
                page += 1;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int i) {
                // State codes 1, 2 and 3 show pull, release and refreshing texts; any other code
                // leaves the text unchanged.
                switch (i) {
                    case 1:
                        mSwipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;
                    case 2:
                        mSwipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;
                    case 3:
                        mSwipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int i) {
                switch (i) {
                    case 1:
                        title.setText("上拉加载");
                        break;
                    case 2:
                        title.setText("松开加载");

                        break;
                    case 3:
                        title.setText("正在加载...");

                        break;
                }
            }
        });
    }
    /**
     * 接口回调-获取列表成功
     */
    @Override
    public void onGroupListSuccess(GetGPHistoryOut result) {
        // Both indicators are stopped because either gesture may have started this request.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadmore();
        // An empty later page only shows a toast. An empty first page also clears the rows and
        // shows the no-data panel.
        if (result.getVwgpHistories().size() == 0) {
            if (page == 1) {
                mData.clear();
                mPersonalAdapter.notifyDataSetChanged();
                mLinearLayoutNoData.setVisibility(View.VISIBLE);
            }
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            mLinearLayoutNoData.setVisibility(View.GONE);
            // On page 1 the list is cleared and refilled, so a refresh does not add duplicate
            // rows; later pages are appended after the existing ones.
            if (page == 1) {
                mData.clear();
                mData.addAll(result.getVwgpHistories());
                mPersonalAdapter.notifyDataSetChanged();
            } else {
                mData.addAll(result.getVwgpHistories());
                mPersonalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, so no event can reach the activity while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifationEvent event) {
        String msg = event.getMsg();
        // Only the exact message "refund" triggers a reload, and it starts again from the first page.
        if (msg.equals("refund")) {
            page = 1;
            requestHttp();
        }
    }
}
