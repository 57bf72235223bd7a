/*
 * Lists the user's help service records page by page and opens a booking's details when an item is
 * tapped. requestHttp asks ServiceRecordHandler for the current page and page size. The answer
 * comes back in onServiceRecordBack, which replaces the list for page 1 and appends for later
 * pages. A pull-down resets page to 1, a pull-up increments it, and a failed request steps it
 * back. Returning from OrderDetailsActivity with result 212 reloads from page 1.
 */
package com.zalrivo.jawy.ui.leifeng;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.service.PayAndServiceRecordsAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHelpServiceHistoryIn;
import com.zalrivo.jawy.bean.GetHelpServiceHistoryOut;
import com.zalrivo.jawy.bean.HelperBeansBean;
import com.zalrivo.jawy.handler.ServiceRecordHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.WrapContentLinearLayoutManager;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordActivity extends BaseTitleActivity implements ServiceRecordHandler.IServiceRecord{
    RecyclerView recyclerV_service;
    LinearLayout llNoodata;
    SHSwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page index shared by every request; the refresh, load-more, failure and
     * activity-result paths all change it around calls to requestHttp.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Backs the adapter directly, so every change below is followed by notifyDataSetChanged.
     */
    List<HelperBeansBean> list;
    private PayAndServiceRecordsAdapter adapter;
    private ProgressDialog progressDialog;
    @Override
    protected void initData() {
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("\u8bf7\u7a0d\u540e...");
        // Shown before the first request and dismissed on the first response or in
        // onDestroy.
        progressDialog.show();
        list = new ArrayList<>();
        adapter = new PayAndServiceRecordsAdapter(this, list);
        recyclerV_service.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // 设置item间的间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //为每条item添加距离顶部20个像素的空白区域
                super.getItemOffsets(outRect, view, parent, state);
                // 20 pixels, not dp, above every item, the first one included.
                outRect.top = 20;
            }
        };
        recyclerV_service.addItemDecoration(itemDecoration);
        recyclerV_service.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ServiceRecordActivity.this, OrderDetailsActivity.class);
                // position indexes the same list the adapter shows, so the tapped record is the
                // one passed on.
                intent.putExtra("service_details", list.get(position));
                // Request code 212 pairs with the 212 result set by OrderDetailsActivity after a
                // successful rating or deletion.
                startActivityForResult(intent, 212);
            }
        });
        initSwipeRefreshLayout();
    }

    @Override
    protected void iniLogic() {
        requestHttp();
    }
    private void requestHttp() {
        ServiceRecordHandler recordHandler=new ServiceRecordHandler(this);
        GetHelpServiceHistoryIn historyIn=new GetHelpServiceHistoryIn();
        // The user id comes from stored preferences; the request is asynchronous and answers in
        // onServiceRecordBack.
        historyIn.setUserId(SharedpfTools.getInstance(this).getUid());
        historyIn.setPageIndex(page);
        historyIn.setPageSize(pageSize);
        recordHandler.getServiceRecord(historyIn);
    }

    @Override
    public void onServiceRecordBack(boolean success, GetHelpServiceHistoryOut historyOut, String message) {
        if(success){
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // Both indicators are stopped because the callback does not know whether a refresh or
            // a load-more started the request.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // An empty later page leaves the list as it is; an empty page 1 empties it and shows
            // the no-data view.
            if(historyOut.getHelperBeans().size()==0){
                // page is not stepped back here, so after an empty page 3 the next pull-up asks
                // for page 4.
                Toast.makeText(ServiceRecordActivity.this,"\u6682\u65e0\u66f4\u591a\u6570\u636e",Toast.LENGTH_SHORT).show();
                if (page==1){
                    list.clear();
                    llNoodata.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                if (list.size()>0){
                    adapter.notifyDataSetChanged();
                }
            }else {
                llNoodata.setVisibility(View.GONE);
                // Page 1 replaces the list, so a refresh drops appended pages; after pages 1 to 3
                // (30 items) a refresh leaves only the 10 from page 1.
                if (page==1){
                    list.clear();
                    list.addAll(historyOut.getHelperBeans());
                    adapter.notifyDataSetChanged();
                }else {
                    list.addAll(historyOut.getHelperBeans());
                    adapter.notifyDataSetChanged();
                }
            }
        }else {
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadmore();
            // Undoes the increment from onLoading so the next pull-up asks for the same page; a
            // failed page 3 sets page to 2, and the retry requests 3 again. Page 1 is never
            // lowered.
            if (page>1){
                page--;
            }
            Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 212: the request code marks a details screen started from here, and
        // the result code marks a rating or delete that changed the record.
        if (requestCode == 212 && resultCode == 212) {
            page=1;
            requestHttp();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_service_record;
    }

    @Override
    public String setTitle() {
        return "\u670d\u52a1\u8bb0\u5f55";
    }
    private void initSwipeRefreshLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        // Inflated without a parent and used as the load-more footer; its title view is updated
        // from the pull-state callback below.
        View view = layoutInflater.inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新回调方法
                page=1;
                requestHttp();
            }
            @Override
            public void onLoading() {//上拉加载回调方法
                page++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // Only states 1 to 3 change the text; other values keep the previous label.
                switch (pullState) {
                    case 1: {  // 下拉刷新
                        swipeRefreshLayout.setLoaderViewText("\u4e0b\u62c9\u5237\u65b0");
                        break;
                    }
                    case 2: {   // 松开刷新
                        swipeRefreshLayout.setLoaderViewText("\u677e\u5f00\u5237\u65b0");
                        break;
                    }
                    case 3: {  // 正在刷新
                        swipeRefreshLayout.setLoaderViewText("\u6b63\u5728\u5237\u65b0");
                        break;
                    }
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                switch (pullState) {
                    case 1: {  // 上拉加载
                        textView.setText("\u4e0a\u62c9\u52a0\u8f7d");
                        break;
                    }
                    case 2: {   // 松开加载
                        textView.setText("\u677e\u5f00\u52a0\u8f7d");
                        break;
                    }
                    case 3: {  // 正在加载
                        textView.setText("\u6b63\u5728\u52a0\u8f7d...");
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog's window does not outlive the activity when no
        // response has arrived.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
