/*
 * Shows, as a paged list, the supply entries that GetMySupplyOutHandler returns for the stored
 * user id, with pull-to-refresh and pull-up load-more. initData builds the list, adapter, progress
 * dialog and swipe listeners, and iniLogic sends the first request. Each request reads the shared
 * page and pageSize fields, so page must be set before requestHttp runs. The answer arrives in
 * onMySupplySuccess, which replaces the rows for page 1 and appends them for later pages. Tapping
 * a row opens DetailsActivity with that row's id.
 */
package com.zalrivo.jawy.ui.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.mine.MyDynamicAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetMySupplyOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.bean.SupplyBeanB;
import com.zalrivo.jawy.handler.GetMySupplyOutHandler;
import com.zalrivo.jawy.ui.honourenjoy.DetailsActivity;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.ToastUtil;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own callback: every page request started here reports back through
 * onMySupplySuccess.
 */
public class MyDynamicActivity extends BaseTitleActivity implements GetMySupplyOutHandler.IMySypplyCallBack {

    @BindView(R.id.recycleView_dynamic)
    RecyclerView recyclerV_dynamic;
    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;
    MyDynamicAdapter adapter;
    /**
     * The same list is handed to the adapter and read by position in the click listener. It is
     * only changed inside onMySupplySuccess, and each change is followed by notifyDataSetChanged.
     */
    List<SupplyBeanB> list;
    private ProgressDialog progressDialog;

    /**
     * One-based page index sent with each request. onRefresh resets it to 1, onLoading increments
     * it before requesting, and a failed request rolls it back when above 1. For example, if
     * loading page 3 fails, page goes back to 2, so the next pull-up asks for page 3 again.
     */
    private int page = 1;
    /**
     * Rows asked for per request; it never changes here.
     */
    private int pageSize = 10;//默认

    @Override
    public int bindLayout() {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        // Shown before the first request and dismissed by either callback branch or by onDestroy.
        progressDialog.show();

        adapter = new MyDynamicAdapter(list, this);
        recyclerV_dynamic.setLayoutManager(new LinearLayoutManager(this));
        recyclerV_dynamic.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyDynamicActivity.this, DetailsActivity.class);
                // The position indexes the list directly, so the list must match what the adapter
                // shows.
                intent.putExtra("supplyId", list.get(position).getId());
                startActivity(intent);
            }
        });
        initSwipeRefreshLayout();
    }

    @Override
    protected void iniLogic() {
        // The first load uses the field's starting value, page 1.
        requestHttp();
    }

    private void requestHttp() {
        int uid = SharedpfTools.getInstance(this).getUid();

        GetPhoneListIn getPhoneListIn = new GetPhoneListIn();
        getPhoneListIn.setPageIndex(page);
        getPhoneListIn.setPageSize(pageSize);
        getPhoneListIn.setUserId(uid);
        // A new handler is made per request, with this activity passed for both constructor
        // arguments; the result comes back through onMySupplySuccess.
        GetMySupplyOutHandler getMySupplyOutHandler = new GetMySupplyOutHandler(this, this);
        getMySupplyOutHandler.getMySupplyOut(getPhoneListIn);
    }

    @Override
    public void onMySupplySuccess(Boolean flage, String msg, GetMySupplyOut getMySupplyOut) {
        // Both branches dismiss the dialog and end the refresh and load-more animations. A
        // failed request also shows the message.
        if (flage) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // An empty later page leaves the shown rows untouched, and page keeps its incremented
            // value. An empty page 1 clears the rows and shows the empty-state view.
            if (getMySupplyOut.getSupplyBeans().size() == 0) {//无数据
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    llNoodata.setVisibility(View.VISIBLE);
                }
                // Shown for an empty first page as well as for an empty later page.
                Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            } else {
                llNoodata.setVisibility(View.GONE);
                List<SupplyBeanB> supplyBeans = getMySupplyOut.getSupplyBeans();
                // Page 1 replaces the rows and later pages add to them. For example, if page 2
                // returns 10 rows after a first page of 10, the list grows from 10 to 20.
                if (page == 1) {
                    list.clear();
                    list.addAll(supplyBeans);
                    adapter.notifyDataSetChanged();
                } else {
                    list.addAll(supplyBeans);//追加数据
                    adapter.notifyDataSetChanged();

                }
            }

        } else {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            if (page > 1)
                page--;
            ToastUtil.showMessage(this, msg);
        }
    }

    private void initSwipeRefreshLayout() {
        // The footer is inflated with the application context and no parent, then installed as the
        // load-more view.
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.refresh_view, null);
        // Final so that the load-more pull-state callback can change the footer's label.
        final TextView title = (TextView) inflate.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(inflate);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response take the replace branch instead of appending.
                page = 1;
                requestHttp();
            }

            @Override
            public void onLoading() {
                // Incremented before the request so that requestHttp asks for the next page.
                page++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // 1: pulling, 2: ready to release, 3: refreshing
                switch (pullState) {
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

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                // Uses the same three states as the header, but writes the label into the footer's
                // title view.
                switch (pullState) {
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


    @Override
    public String setTitle() {
        return "我发布的状态";
    }

    @Override
    protected void onDestroy() {
        // A request may still be pending when the activity is destroyed, so a dialog that is still
        // showing is dismissed first.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
