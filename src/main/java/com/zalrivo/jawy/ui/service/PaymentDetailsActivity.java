/*
 * Shows a paged list of charge records for one address and charge type, both read from the
 * launching Intent. iniLogic builds one GetChargeListIn from the passed audit bean and sends page
 * 1. Pull-to-refresh resets the page and load-more advances it, and both reuse that request
 * through requestHttp. Responses arrive in onChargeSuccess, which fills the list backing the
 * adapter. Tapping a row remembers its position and opens WaterCostActivity, and a later
 * NotifationEvent with a fixed message removes that remembered row.
 */
package com.zalrivo.jawy.ui.service;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.service.PaymentDetailsAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetChargeListIn;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;
import com.zalrivo.jawy.bean.VWUserAuditBean;
import com.zalrivo.jawy.handler.TenementHandler;
import com.zalrivo.jawy.utils.NotifationEvent;
import com.zalrivo.jawy.utils.ToastUtil;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the TenementHandler callback, and the handler created in iniLogic reports charge-list
 * responses to onChargeSuccess.
 */
public class PaymentDetailsActivity extends BaseTitleActivity implements TenementHandler.TenementCallBck {


    @BindView(R.id.recycleView_payment)
    RecyclerView recycleViewPayment;
    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same instance is handed to PaymentDetailsAdapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<GetNewChargeBeansOut.VwUserChargesBean> list;
    private PaymentDetailsAdapter adapter;
    /**
     * Rows of the latest successful response, kept only until they are copied into list.
     */
    private List<GetNewChargeBeansOut.VwUserChargesBean> newChargeBeans;
    /**
     * Built once in iniLogic, and only its page index changes between requests; it stays null when
     * no payment extra was passed.
     */
    private GetChargeListIn listIn;
    private TenementHandler tenementHandler;
    /**
     * Position of the most recently tapped row, used by onEventMainThread to decide which row to
     * remove.
     */
    private int index=0;
    private VWUserAuditBean.VwUserAuditBeansBean payment;
    /**
     * Charge type from the Intent, defaulting to 1; it is sent in the request and forwarded to
     * WaterCostActivity.
     */
    private int type;
    /**
     * One-based page number: set to 1 on refresh, incremented on load-more, and stepped back when
     * a later page fails.
     */
    private int page=1;
    private int pageSize=10;
    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so NotifationEvent posts reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        list=new ArrayList<>();
        adapter=new PaymentDetailsAdapter(this,list);
        recycleViewPayment.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration=new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap below every row.
                outRect.bottom=10;
            }
        };
        recycleViewPayment.addItemDecoration(decoration);
        recycleViewPayment.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                index=position;
                // Passes the tapped row's bean under "water" and the charge type under "type".
                startActivity(new Intent(PaymentDetailsActivity.this, WaterCostActivity.class).putExtra("water", list.get(position)).putExtra("type", type));
            }
        });
        initSwipeRefreshLayout();
    }

    @Override
    protected void iniLogic() {
        // Without a payment extra, no handler or request is created and nothing is loaded.
        payment = getIntent().getParcelableExtra("payment");
        type = getIntent().getIntExtra("type",1);
        if(payment!=null){
            tenementHandler=new TenementHandler(this,this);
            listIn=new GetChargeListIn();
            listIn.setNeighborId(payment.getNeighborId());
            listIn.setBuildNo(payment.getBuildingNo());
            listIn.setChargeType(type);
            listIn.setHouseType(payment.getAddressType());
            // Page size is fixed at 10, and requestHttp sets the page index on each call.
            listIn.setPageSize(pageSize);
            listIn.setRoomNo(payment.getRoomNo());
            listIn.setUnitNo(payment.getUnitNo());
            requestHttp();
        }
    }

    private void requestHttp() {
        // Copies the current page number into the shared request object and sends it.
        listIn.setPageIndex(page);
        tenementHandler.getChargeBean(listIn);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_details;
    }

    @Override
    public String setTitle() {
        return "未缴列表";
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifationEvent event) {
        String msg=event.getMsg();
        // Only this exact message removes a row, and any other message is ignored. The row removed
        // is the one at index, the last tapped position.
        if(msg.equals("完成")) {
            list.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initSwipeRefreshLayout() {

        //footerView
        View footerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.refresh_view, null);
        final TextView title = (TextView) footerView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footerView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onChargeSuccess clears the old rows before adding the new
                // ones.
                page=1;
                requestHttp();
            }

            // 加载更多
            @Override
            public void onLoading() {
                // Incremented before the request is sent. For example, if loading page 3 fails,
                // onChargeSuccess brings page back to 2.
                page++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // States 1 to 3 each set their own header text, and any other state leaves the
                // text unchanged.
                switch (pullState) {
                    // 下拉刷新
                    case 1:
                        swipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;
                    // 松开刷新
                    case 2:
                        swipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;
                    // 正在刷新
                    case 3:
                        swipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                switch (pullState) {
                    // 上拉加载
                    case 1:
                        title.setText("上拉加载");
                        break;
                    // 松开加载
                    case 2:
                        title.setText("松开加载");
                        break;
                    // 正在加载
                    case 3:
                        title.setText("正在加载...");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onChargeSuccess(Boolean aBoolean, String msg, GetNewChargeBeansOut getNewChargeBeansOut) {
        // On success both indicators stop; a non-empty first page replaces the rows and a later
        // page is appended. An empty page keeps the current rows on screen. On failure both
        // indicators stop, a load-more page number is stepped back and the message is shown.
        if(aBoolean){
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            newChargeBeans = getNewChargeBeansOut.getVwUserCharges();
            // Example: a refresh returning 4 rows with page 1 clears the list and leaves 4 rows. A
            // load-more returning 10 rows for page 2 then appends them, giving 14. An empty
            // load-more page adds nothing and keeps the advanced page number.
            if(newChargeBeans.size()>0){
                if(page==1)
                list.clear();
            list.addAll(newChargeBeans);
            adapter.notifyDataSetChanged();}
        }else {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // Only later pages are stepped back, so page never drops below 1 here.
            if(page>1)
                page--;
            ToastUtil.showMessage(this,msg);
        }
    }
}
