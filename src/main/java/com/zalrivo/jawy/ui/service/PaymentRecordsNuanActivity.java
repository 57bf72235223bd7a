/*
 * Shows the signed-in user's paid charge records as a paged, pull-to-refresh list. iniLogic builds
 * a RecyclerView adapter over the shared list field, sends the first page request and wires the
 * swipe layout. Pull-down resets page to 1 and pull-up increments it; either way requestHttp sends
 * the user id, page and pageSize through FreesNuanHandler. The handler reports back to
 * onFreestSuccess, which replaces the list on page 1 and appends to it on later pages. The page
 * field is the state shared between the gesture listeners and the callback, and it decides whether
 * a response replaces or appends.
 */
package com.zalrivo.jawy.ui.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetChargedListIn;
import com.zalrivo.jawy.bean.GetHeatChargedListOut;
import com.zalrivo.jawy.bean.PaidHeatChargeBean;
import com.zalrivo.jawy.handler.FreesNuanHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class PaymentRecordsNuanActivity extends BaseTitleActivity implements FreesNuanHandler.FreestCallBck {
    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.expand_list)
    RecyclerView expandList;
    @BindView(R.id.activity_payment_records)
    RelativeLayout activityPaymentRecords;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;
    /**
     * Backing list that the adapter was built with; onFreestSuccess changes it in place and then
     * calls notifyDataSetChanged, so it must not be reassigned once the adapter exists.
     */
    List<GetHeatChargedListOut.PaidHeatChargeModel> list;
    /**
     * 1-based page index sent with every request. It is 1 after a refresh, goes up by one per
     * load-more, and goes back down by one when a later page fails. When it is 1, a response
     * replaces the list instead of appending to it.
     */
    private int page = 1;//页码
    private int pageSize = 10;//每页加载多少
    private CommonAdapter<GetHeatChargedListOut.PaidHeatChargeModel> adapter2;//缴费记录适配器
    /**
     * Replaced by a new handler on each requestHttp call, with this activity registered as its
     * callback.
     */
    private FreesNuanHandler freesHandler;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_records;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setTitle() {
        return "缴费记录";
    }

    @Override
    protected void iniLogic() {
        list = new ArrayList<>();
        // Binds one record per row: address, order number, amount in 元, date and the first project
        // name, plus two tap targets that open detail screens.
        adapter2 = new CommonAdapter<GetHeatChargedListOut.PaidHeatChargeModel>(this, R.layout.item_recoreds, list) {
            @Override
            protected void convert(ViewHolder holder, final GetHeatChargedListOut.PaidHeatChargeModel vwUserChargesBean, final int position) {
                holder.setText(R.id.address, "缴费地址:" + vwUserChargesBean.getHeatingChargeCertificateBean().getUserAddress());
                holder.setText(R.id.number, "订单编号:" + vwUserChargesBean.getHeatingChargeCertificateBean().getNo_order());
                holder.setText(R.id.money, "缴费金额:" + vwUserChargesBean.getHeatingChargeCertificateBean().getMoney_order() + "元");
                // Passed straight to SimpleDateFormat.format, which treats a Number as epoch
                // milliseconds and formats it in the device's default time zone, giving for
                // example "2020-01-31".
                long modifyTime = vwUserChargesBean.getHeatingChargeCertificateBean().getModifyTime();
                // A new formatter is built for each bound row, and only the date part is kept.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                String str = sdf3.format(modifyTime);
                holder.setText(R.id.date, "缴费日期:" + str);
                // Only the first project is shown, followed by 等. When the project list is empty,
                // the type field shows only its label.
                if (vwUserChargesBean.getPaidHeatChargeBeans().size() > 0) {
                    holder.setText(R.id.type, "缴费项目:" + ((PaidHeatChargeBean) vwUserChargesBean.getPaidHeatChargeBeans().get(0)).getProject() + "等");
                } else {
                    holder.setText(R.id.type, "缴费项目:");
                }
                holder.setOnClickListener(R.id.ll_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PaymentRecordsNuanActivity.this, PayDetailsActivity.class);
                        // Reads the row from the shared list by the position captured at bind
                        // time, under the "modle" key with type 1. The extra must be Serializable
                        // or Parcelable for putExtra to accept it.
                        intent.putExtra("modle", list.get(position));
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.chakan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PaymentRecordsNuanActivity.this, WebViewBillActivity.class);
                        // The bill screen gets only the order number, under "bill", with type 2.
                        intent.putExtra("bill", vwUserChargesBean.getHeatingChargeCertificateBean().getNo_order());
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                });

            }
        };
        expandList.setLayoutManager(new LinearLayoutManager(this));
        expandList.setAdapter(adapter2);
        // The first page request goes out before the swipe listeners are attached. Its reply still
        // calls finishRefresh and finishLoadmore on the already bound layout.
        requestHttp();
        initSwipeRefreshLayout();
    }

    //网络请求
    private void requestHttp() {
        freesHandler = new FreesNuanHandler(PaymentRecordsNuanActivity.this, this);
        GetChargedListIn getChargedListIn = new GetChargedListIn();
        // The user id comes from the shared-preferences helper at request time, so each page
        // request uses the currently stored id.
        getChargedListIn.setUserId(SharedpfTools.getInstance(PaymentRecordsNuanActivity.this).getUid());
        // page is read when the request is built, so each gesture listener must change page before
        // it calls this method.
        getChargedListIn.setPageIndex(page);
        getChargedListIn.setPageSize(pageSize);
        freesHandler.getFreest(getChargedListIn);
    }

    private void initSwipeRefreshLayout() {
        // The footer is inflated without a parent. Its title TextView is captured so the load-more
        // state handler can change its text.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView tv_text = (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
                                                    @Override
                                                    public void onRefresh() {
                                                        // Resetting to 1 makes onFreestSuccess clear the old
                                                        // rows and show only the fresh first page.
                                                        page = 1;
                                                        requestHttp();
                                                    }

                                                    @Override
                                                    public void onLoading() {

                                                        // Incremented before the request. If the request
                                                        // fails, onFreestSuccess steps it back, so a page
                                                        // that failed is requested again on the next
                                                        // pull-up.
                                                        page++;
                                                        requestHttp();
                                                    }

                                                    @Override
                                                    public void onRefreshPulStateChange(float v, int pullState) {
                                                        // Sets the header label for pull states 1 to 3; any
                                                        // other state leaves the current text.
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
                                                        // Same mapping as the header, but applied to the
                                                        // captured footer TextView.
                                                        switch (pullState) {
                                                            case 1:
                                                                tv_text.setText("上拉加载");
                                                                break;
                                                            case 2:
                                                                tv_text.setText("松开加载");
                                                                break;
                                                            case 3:
                                                                tv_text.setText("正在加载...");
                                                                break;
                                                        }
                                                    }
                                                }
        );
    }

    /**
     * Both indicators are stopped on success and on failure, whichever gesture started the
     * request; a failed later page is stepped back. A null list shows the "no more data" toast. An
     * empty first page clears the rows, an empty later page changes nothing, and the no-data view
     * is not shown from here.
     */
    @Override
    public void onFreestSuccess(Boolean status, String message, GetHeatChargedListOut bean) {
        if (status) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // On a successful status, bean is dereferenced without a null check.
            List<GetHeatChargedListOut.PaidHeatChargeModel> resp_list = bean.getPaidHeatChargeModels();
            if (null != resp_list) {
                if (resp_list.size() > 0) {
                    llNoodata.setVisibility(View.GONE);
                    // Example: after pages 1 to 3 (30 rows), a refresh that returns 10 rows leaves
                    // 10 rows. A page 4 load-more that returns 10 rows would instead leave 40.
                    if (page == 1) {
                        list.clear();
                        list.addAll(resp_list);
                        adapter2.notifyDataSetChanged();
                    } else {
                        list.addAll(resp_list);
                        adapter2.notifyDataSetChanged();
                    }
                } else if (page == 1) {
                    list.clear();
                    adapter2.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(PaymentRecordsNuanActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // Example: if page 3 fails, page goes back to 2 and the next pull-up asks for page 3
            // again. A failed page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            Toast.makeText(PaymentRecordsNuanActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
