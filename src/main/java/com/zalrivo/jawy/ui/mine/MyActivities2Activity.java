/*
 * Shows the user's activity records as a paged list with pull-to-refresh and pull-up load-more.
 * initData builds the adapter over the shared list and registers with EventBus, and iniLogic sends
 * the first request and installs the swipe listeners. Each request carries the page field.
 * onMyActivtySuccess replaces the list for page 1 or appends for later pages, and steps page back
 * when a later page is empty or fails. A "refunds" event reloads from page 1, and onDestroy
 * unregisters from EventBus.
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

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.mine.MyActivityAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetActivityJoinCostIn;
import com.zalrivo.jawy.bean.GetActivityJoinCostOut;
import com.zalrivo.jawy.handler.MyActivtyHandler;
import com.zalrivo.jawy.utils.NotifationEvent;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivities2Activity extends BaseTitleActivity implements MyActivtyHandler.IMyActivtyCallback {

    /**
     * 1-based number of the page last asked for. Refresh sets it to 1, and load-more increments it
     * before sending the request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter is notified
     * rather than given a new list.
     */
    private List<GetActivityJoinCostOut.CertificateBeansBean> list;
    private MyActivityAdapter activityAdapter;
    private MyActivtyHandler myActivtyHandler;
    private ProgressDialog progressDialog;
    /**
     * These three views are set by the view binding and must be bound before initData, which
     * dereferences recycleViewMyActivity.
     */
    RecyclerView recycleViewMyActivity;
    SHSwipeRefreshLayout swipeRefreshLayout;
    LinearLayout llNoodata;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        // Shown here and dismissed only from the response callback or onDestroy, so it stays up
        // until the first request answers.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
        activityAdapter = new MyActivityAdapter(MyActivities2Activity.this, list);
        recycleViewMyActivity.setLayoutManager(new LinearLayoutManager(this));
        recycleViewMyActivity.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only rows whose status is 2 react to a tap. They open RebackMoneyActivity with
                // the row's order number as tradeNo and type 1.
                if (list.get(position).getStatus() == 2) {
                    Intent intent = new Intent(MyActivities2Activity.this, RebackMoneyActivity.class);
                    intent.putExtra("tradeNo", list.get(position).getNo_order());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void iniLogic() {
        // The first request goes out before the swipe listeners are installed. Its reply only
        // calls finishRefresh and finishLoadmore, so it does not depend on them.
        requestHttp();
        initSwipeRefreshLayout();
    }

    private void requestHttp() {
        // A new handler is created on every request and replaces the one stored in the field.
        myActivtyHandler = new MyActivtyHandler(MyActivities2Activity.this, this);
        GetActivityJoinCostIn request = new GetActivityJoinCostIn();
        request.setUserId(SharedpfTools.getInstance(MyActivities2Activity.this).getUid());
        request.setPageIndex(page);
        request.setPageSize(pageSize);
        // The reply comes back through onMyActivtySuccess, because this activity is passed in as
        // the callback.
        myActivtyHandler.water(request);
    }

    @Override
    public void onMyActivtySuccess(Boolean success, String msg, GetActivityJoinCostOut out) {
        if (success) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            List<GetActivityJoinCostOut.CertificateBeansBean> beansBeans = out.getCertificateBeans();
            // An empty page steps page back and leaves the list unchanged. For example, a
            // load-more from page 3 that returns nothing leaves page at 2, so the next pull asks
            // for page 3 again.
            if (beansBeans.size() == 0) {
                if (page > 1) {
                    page--;
                }
                Toast.makeText(MyActivities2Activity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            } else {
                llNoodata.setVisibility(View.GONE);
                // Page 1 replaces the list, which is how a refresh or a refunds event drops stale
                // rows. Later pages append.
                if (page == 1) {
                    list.clear();
                    list.addAll(beansBeans);
                    activityAdapter.notifyDataSetChanged();
                } else {
                    list.addAll(beansBeans);
                    activityAdapter.notifyDataSetChanged();
                }
            }

        } else {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // A failed load-more also rolls page back so the same page is asked for next time. The
            // server message is shown in the toast.
            if (page > 1) {
                page--;
            }
            Toast.makeText(MyActivities2Activity.this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    private void initSwipeRefreshLayout() {
        View footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView loadmoreText = (TextView) footerView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footerView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestHttp();
            }

            @Override
            public void onLoading() {
                page++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // Pull states 1, 2 and 3 each set their own header prompt; any other value leaves
                // the text unchanged.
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
                // The footer text view captured from the inflated refresh_view follows the same
                // three states for the load-more pull.
                switch (pullState) {
                    case 1:
                        loadmoreText.setText("上拉加载");
                        break;
                    case 2:
                        loadmoreText.setText("松开加载");
                        break;
                    case 3:
                        loadmoreText.setText("正在加载...");
                        break;
                }

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_activities2;
    }

    @Override
    public String setTitle() {
        return "我参与的活动";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifationEvent event) {
        if (event.getMsg().equals("refunds")) {
            page = 1;
            requestHttp();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so it does not outlive its
        // window. The unregister pairs with the register in initData.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
