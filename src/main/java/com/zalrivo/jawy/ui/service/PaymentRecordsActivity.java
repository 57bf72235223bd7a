/*
 * Shows the current user's payment records as a paged list with pull-to-refresh and load-more.
 * iniLogic wires adapter2 to the shared list, asks for page 1 and then sets up the refresh layout.
 * Each request goes through a new FreesHandler, and its answer comes back in onPaySuccess, which
 * replaces the list on page 1 and appends on later pages. The page field ties these together:
 * refresh resets it to 1, load-more raises it before asking, and a failed request lowers it again.
 * Each row opens either a detail screen or a bill web view.
 */
package com.zalrivo.jawy.ui.service;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetChargedListIn2;
import com.zalrivo.jawy.bean.GetChargedListOut2;
import com.zalrivo.jawy.bean.PaidChargeBean;
import com.zalrivo.jawy.handler.FreesHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentRecordsActivity extends BaseTitleActivity implements FreesHandler.FreestCallBck {
    /**
     * One-based page number sent with every request and read again in onPaySuccess to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Number of records asked for per page.
     */
    private int pageSize = 10;
    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.activity_payment_records)
    RelativeLayout activityPaymentRecords;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_records;
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;

    @BindView(R.id.expand_list)
    RecyclerView expandList;
    private CommonAdapter<GetChargedListOut2.ChargedListModelsBean> adapter2;

    /**
     * Backing data for adapter2; onPaySuccess changes it only in place and then notifies the
     * adapter, and row clicks read models from it by position.
     */
    List<GetChargedListOut2.ChargedListModelsBean> list;
    @Override
    protected void iniLogic() {
         list = new ArrayList<>();
        adapter2 = new CommonAdapter<GetChargedListOut2.ChargedListModelsBean>(PaymentRecordsActivity.this, R.layout.item_recoreds,list) {
            @Override
            protected void convert(ViewHolder viewHolder, GetChargedListOut2.ChargedListModelsBean item, int position) {
                viewHolder.setText(R.id.address,"缴费地址:"+item.getChargeCertificateBean().getUserAddress());
                viewHolder.setText(R.id.number,"订单编号:"+item.getChargeCertificateBean().getNo_order());
                viewHolder.setText(R.id.money,"缴费金额:"+item.getChargeCertificateBean().getMoney_order()+"元");
                // SimpleDateFormat.format accepts a Number and treats it as milliseconds since the
                // epoch, formatted in the device's default time zone with the date part only.
                long timeToString = item.getChargeCertificateBean().getModifyTime();
                String temp_str=new SimpleDateFormat("yyyy-MM-dd").format(timeToString);
                viewHolder.setText(R.id.date,"缴费日期:"+temp_str);
                // Shows only the first project followed by "等". When the list is empty, the type
                // text is cleared for this row.
                if( item.getPaidChargeBeans().size()>0){
                    viewHolder.setText(R.id.type,"缴费项目:"+((PaidChargeBean) item.getPaidChargeBeans().get(0)).getProject()+"等");
                } else {
                    viewHolder.setText(R.id.type,"");
                }
                // Passes the whole record model from list at the position captured when the row
                // was bound, with type 0, to the detail screen.
                viewHolder.setOnClickListener(R.id.ll_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PaymentRecordsActivity.this, PayDetailsActivity.class);
                        intent.putExtra("modle",list.get(position));
                        intent.putExtra("type",0);
                        startActivity(intent);
                    }
                });

                // Passes only the order number, with type 1, to the bill web view.
                viewHolder.setOnClickListener(R.id.chakan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PaymentRecordsActivity.this, WebViewBillActivity.class);
                        intent.putExtra("bill", item.getChargeCertificateBean().getNo_order());
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                });
           }
        };

        expandList.setLayoutManager(new LinearLayoutManager(this));
        expandList.setAdapter(adapter2);
        // The first request uses page 1 from the field initializer, before the refresh listeners
        // are attached.
        requestHttp();
        initSwipeRefreshLayout();

    }

    private void requestHttp() {
        // A new handler is made on each request with this activity as its callback, so results
        // arrive in onPaySuccess.
        freesHandler = new FreesHandler(this, this);
        GetChargedListIn2 getChargedListIn = new GetChargedListIn2();
        getChargedListIn.setUserId(SharedpfTools.getInstance(PaymentRecordsActivity.this).getUid());
        getChargedListIn.setPageIndex(page);
        getChargedListIn.setPageSize(pageSize);
        freesHandler.getWXPayOut(getChargedListIn);
    }


    private FreesHandler freesHandler;
    @Override
    public void onPaySuccess(Boolean Success, String errorMessage, GetChargedListOut2 getChargedListOut) {
        // Both branches stop the refresh and the load-more indicators, since the same callback
        // answers whichever gesture started the request.
        if (Success) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            List<GetChargedListOut2.ChargedListModelsBean> chargedListModels = getChargedListOut.getChargedListModels();
            // A null list shows the no-more-data toast. A non-null empty list on page 1 clears the
            // rows and shows llNoodata; on later pages it changes nothing and shows no toast.
            if(chargedListModels!=null){
                if (chargedListModels.size() > 0) {
                    llNoodata.setVisibility(View.GONE);
                    // Page 1 replaces the rows and later pages append; for example, with 10 rows
                    // shown, a page 2 answer of 10 records leaves 20 rows.
                    if (page == 1){
                        list.clear();
                        list.addAll(chargedListModels);
                        adapter2.notifyDataSetChanged();
                    } else {
                        list.addAll(chargedListModels);
                        adapter2.notifyDataSetChanged();
                    }
                } else if (page == 1) {
                    list.clear();
                    adapter2.notifyDataSetChanged();
                    llNoodata.setVisibility(View.VISIBLE);
                }
            }
            else{
                Toast.makeText(PaymentRecordsActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            }

        } else {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // Undoes the increment made by onLoading so the next load-more asks for the same page
            // again; for example, a failed page 3 sets page back to 2, and the next pull asks for
            // 3 again. Page 1 is never lowered.
            if (page > 1) {
                page -= 1;
            }
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String setTitle() {
        return "缴费记录";
    }

    /**
     * Builds the load-more footer and the refresh listener that drives page and updates the prompt
     * texts as the user pulls.
     */
    private void initSwipeRefreshLayout() {
        View footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView tvLoadMore = (TextView) footView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page so the answer replaces the list instead of appending to
                // it.
                page = 1;
                requestHttp();
            }

            @Override
            public void onLoading() {
                // Raised before the request so it asks for the next page; a failed answer lowers
                // it again.
                page += 1;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // Pull states 1 to 3 each set a prompt; any other state leaves the last text in
                // place.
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
                // Updates the footer's title view taken from the inflated refresh_view layout,
                // using the same three states as the header.
                switch (pullState) {
                    case 1:
                        tvLoadMore.setText("上拉加载");
                        break;
                    case 2:
                        tvLoadMore.setText("松开加载");
                        break;
                    case 3:
                        tvLoadMore.setText("正在加载...");
                        break;
                }
            }
        });
    }
}
