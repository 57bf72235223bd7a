/*
 * Shows a paged list of phone entries fetched from the server in a RecyclerView with
 * pull-to-refresh and pull-up load-more. initData builds the list, adapter and item spacing and
 * wires the refresh listener, and iniLogic sends the request for the current page. Replies arrive
 * in OnPhoneSuccess through GetPhoneHandler. The page field is shared between the listener and
 * that callback: refresh resets it to 1, load-more raises it before requesting, and the callback
 * uses it to choose between replacing and appending rows.
 */
package com.zalrivo.jawy.ui.service;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.service.ConvencePhoneAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.bean.GetPhoneListOut;
import com.zalrivo.jawy.handler.GetPhoneHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民电话活动界面
 */

public class ConveniencePhoneActivity extends BaseTitleActivity implements GetPhoneHandler.IPhoneCallBack {


    /**
     * Both views are assigned by ConveniencePhoneActivity_ViewBinding, not in this class.
     */
    RecyclerView recycleView_phone;
    SHSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the adapter once in initData and afterwards only changed in place with clear and
     * addAll, never reassigned.
     */
    List<GetPhoneListOut.PhoneConfigBeansBean> list;
    ConvencePhoneAdapter adapter;

    /**
     * One-based page index sent as pageIndex; each request asks for pageSize rows, which is 10.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int bindLayout() {
        return R.layout.activity_convenience_phone;
    }

    @Override
    protected void iniLogic() {
        // The first request goes out with page still at its initial value of 1.
        requestHttp();

    }


    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new ConvencePhoneAdapter(list, ConveniencePhoneActivity.this);
        recycleView_phone.setLayoutManager(new LinearLayoutManager(this));
        // The drawing overrides only call super, so the decoration's sole effect is the top offset
        // set in getItemOffsets.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 30 pixels of space above every row, the first one included.
                outRect.top = 30;
            }
        };
        recycleView_phone.addItemDecoration(itemDecoration);
        recycleView_phone.setAdapter(adapter);

        initSwipeRefreshLayout();
    }

    /**
     * 请求网络的
     */
    private void requestHttp() {
        // The activity is passed as the callback, so the reply arrives in OnPhoneSuccess.
        GetPhoneHandler handler = new GetPhoneHandler(ConveniencePhoneActivity.this, this);
        GetPhoneListIn in = new GetPhoneListIn();
        in.setPageIndex(page);
        in.setPageSize(pageSize);
        in.setUserId(SharedpfTools.getInstance(this).getUid());
        handler.getPhoneList(in);
    }

    /**
     * 返回请求结果--成功回调接口
     *
     * @param out
     */
    @Override
    public void OnPhoneSuccess(GetPhoneListOut out) {
        // Both indicators are stopped on every reply, whichever gesture started the request.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        // An empty page shows a toast and leaves the list as it was; page is not rolled back, so
        // after an empty page 3 the next load-more asks for page 4.
        if (out.getPhoneConfigBeans().size() == 0) {
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            List<GetPhoneListOut.PhoneConfigBeansBean> phoneConfigBeans = out.getPhoneConfigBeans();
            // Page 1 replaces the rows and later pages append: a refresh gives 10 rows, and one
            // load-more after it (page 2) gives 20.
            if (page == 1) {
                list.clear();
                list.addAll(phoneConfigBeans);
                adapter.notifyDataSetChanged();
            } else {
                list.addAll(phoneConfigBeans);
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void initSwipeRefreshLayout() {
        // The footer is inflated without a parent, then attached as the load-more footer below.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView textView = view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onLoading() {
                // Incremented before the request so that requestHttp sends the new page number.
                page++;
                requestHttp();
            }

            @Override
            public void onRefresh() {
                page = 1;
                requestHttp();
            }

            @Override
            public void onLoadmorePullStateChange(float progress, int state) {
                // Footer text follows pull states 1 to 3; any other state leaves the text
                // unchanged.
                switch (state) {

                    case 1:
                        textView.setText("上拉加载");
                        break;

                    case 2:
                        textView.setText("松开加载");
                        break;

                    case 3:
                        textView.setText("正在加载...");
                        break;
                }
            }

            @Override
            public void onRefreshPulStateChange(float progress, int state) {
                // Same three states for the pull-down header, whose text is set through the layout
                // itself.
                switch (state) {

                    case 1:
                        swipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;

                    case 2:
                        swipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;

                    case 3:
                        swipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                }
            }
        });
    }

    @Override
    public String setTitle() {
        return "便民电话";
    }
}
