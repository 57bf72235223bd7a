/*
 * Shows the electricity meter for one address: the balance, a meter-and-owner line, the total
 * quantity and a list of pay records. The address id comes from the "livepay" extra. Every
 * onResume shows a progress dialog and calls requestHttp, and pull-to-refresh calls it too.
 * onLivePaySuccess receives the response, updates the header texts and the record list, and
 * dismisses the dialog. rechargeElect opens ElectCostActivity with values from the last stored
 * response.
 */
package com.zalrivo.jawy.ui.service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.service.ElectListAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ElectricPayRecord;
import com.zalrivo.jawy.bean.GetElectricInfoIn;
import com.zalrivo.jawy.bean.GetElectricInfoOut;
import com.zalrivo.jawy.handler.GetElectricInHandler;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PaymentElectActivity extends BaseTitleActivity implements GetElectricInHandler.GetElectricInCallBack {

    @BindView(R.id.sr_eclect)
    SHSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView_select)
    RecyclerView recycleView;
    @BindView(R.id.ll_noodata)
    LinearLayout nodataLL;
    @BindView(R.id.ll_nomore)
    LinearLayout nomoreLL;
    @BindView(R.id.tv_rest_elect)
    TextView mTvRest;
    @BindView(R.id.tv_id_elect)
    TextView mTvId;
    @BindView(R.id.tv_count_elect)
    TextView mTvUsed;

    /**
     * A new handler is created on every request.
     */
    private GetElectricInHandler electricInHandler;
    /**
     * Last response received. It is null until the first one arrives, and while it is null
     * rechargeElect does nothing.
     */
    private GetElectricInfoOut getUserAddressOut;
    /**
     * Set to 1 on refresh; onLivePaySuccess clears the records only while it equals 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<ElectricPayRecord> mList;
    private ElectListAdapter mAdapter;
    /**
     * Holds -1 when the Intent carries no livepay extra.
     */
    private Integer addressId;

    @Override
    protected void initData() {
        // Both placeholders start hidden, and onLivePaySuccess decides whether the no-data view
        // appears.
        nodataLL.setVisibility(View.GONE);
        nomoreLL.setVisibility(View.GONE);
        addressId = getIntent().getIntExtra("livepay", -1);
        mList = new ArrayList<>();
        mAdapter = new ElectListAdapter(this, R.layout.item_elect_record, mList);
        recycleView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recycleView.setAdapter(mAdapter);
        recycleView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void iniLogic() {
        // Only the swipe listeners are set here, and the first load comes from onResume.
        initSwipeRefreshLayout();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_elect;
    }

    @Override
    public String setTitle() {
        return "";
    }

    private void requestHttp() {
        electricInHandler = new GetElectricInHandler(this, this);
        GetElectricInfoIn getElectricInfoIn = new GetElectricInfoIn();
        // The request carries only the address id.
        getElectricInfoIn.setNaddressId(addressId);
        electricInHandler.getElectricIn(getElectricInfoIn);
    }

    /**
     * Returns early until a response has been stored, so the recharge screen never opens without a
     * meter id and balance.
     */
    public void rechargeElect(View view) {
        if (getUserAddressOut == null) {
            return;
        }
        Intent intent = new Intent(this, ElectCostActivity.class);
        intent.putExtra("device", getUserAddressOut.getCustomerId());
        intent.putExtra("address", addressId);
        // "before" carries the balance quantity from the last response.
        intent.putExtra("before", getUserAddressOut.getBalanceQty());
        startActivity(intent);
    }

    private void initSwipeRefreshLayout() {
        //footerView
        View footerView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.refresh_view, null);
        final TextView title = (TextView) footerView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footerView);
        // Load-more is turned off, so pull-to-refresh is the gesture that requests data from this
        // layout.
        swipeRefreshLayout.setLoadmoreEnable(false);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                requestHttp();
            }

            // 加载更多
            @Override
            public void onLoading() {
                pageIndex++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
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
                        // Hides the no-more placeholder when a pull-up begins.
                        nomoreLL.setVisibility(View.GONE);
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

    private ProgressDialog progressDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog still showing is dismissed before a new one is created, so returning to the
        // screen does not stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        requestHttp();
    }

    @Override
    public void onLivePaySuccess(Boolean aBoolean, String msg, GetElectricInfoOut getUserAddressOut) {
        // When pageIndex is 1, the list is cleared before the response is checked, so a first-page
        // response replaces the records instead of adding to them.
        if (pageIndex == 1) mList.clear();
        Log.d("onLivePaySuccess", String.valueOf(getUserAddressOut));
        this.getUserAddressOut = getUserAddressOut;
        if (this.getUserAddressOut != null) {
            mTvRest.setText(this.getUserAddressOut.getBalanceAmount());
            mTvId.setText("电表ID:" + this.getUserAddressOut.getCustomerId() + "  户主:" + this.getUserAddressOut.getCustomerName());
            mTvUsed.setText(this.getUserAddressOut.getTotalQty());
            if (this.getUserAddressOut.getPayList() != null && this.getUserAddressOut.getPayList().size() > 0) {
                mList.addAll(this.getUserAddressOut.getPayList());
                mAdapter.notifyDataSetChanged();
            }
            // The no-data view is updated only for a non-null response; a null response leaves its
            // visibility unchanged.
            if (mList.size() == 0) {
                nodataLL.setVisibility(View.VISIBLE);
            } else {
                nodataLL.setVisibility(View.GONE);
            }
        }
        // The refresh indicator and the dialog are stopped whether or not the response is null.
        swipeRefreshLayout.finishRefresh();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog's window is not left attached
        // to a finished activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
