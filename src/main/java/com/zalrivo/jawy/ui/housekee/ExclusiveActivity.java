/*
 * Shows a paged list of activities for the current user and neighbourhood. A pull-down reloads
 * from page 1 and a pull-up appends the next page. initData builds the list, adapter, item spacing
 * and refresh layout. iniLogic then hooks item clicks and issues the first request, so it depends
 * on initData having already created the adapter. Each request goes through GetActiveListHandler,
 * which reports back through onActiveListSuccess, where page decides whether the results replace
 * or extend list.
 */
package com.zalrivo.jawy.ui.housekee;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.ExclusiveRecycleAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetActiveListOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.handler.GetActiveListHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveActivity extends BaseTitleActivity implements GetActiveListHandler.IActiveListCallBack  {

    private ExclusiveRecycleAdapter adapter;
    /**
     * Passed to the adapter at construction; it is cleared and refilled in place rather than
     * replaced, and the adapter is notified after each change.
     */
    private List<GetActiveListOut.ActivityModelsBean> list;

    /**
     * One-based page index sent with each request; it is reset to 1 on refresh and on return from
     * the details screen, and increased by one for each load-more.
     */
    private int page=1;
    private int pageSize= 10;

    RecyclerView recyclerV_exc;
    SHSwipeRefreshLayout swipeRefreshLayout;
    LinearLayout llNoodata;

    @Override
    public int bindLayout() {
        return R.layout.activity_exclusive;
    }

    @Override
    public String setTitle() {
        return "专属活动";
    }



    @Override
    protected void initData() {

        list=new ArrayList<>();
        adapter=new ExclusiveRecycleAdapter(list,this);

        recyclerV_exc.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration =new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 30 pixels above every item, the first one included, as spacing between
                // rows.
                outRect.top=30;
            }
        };

        recyclerV_exc.addItemDecoration(itemDecoration);
        recyclerV_exc.setAdapter(adapter);
        initSwipeRefreshLayout();
    }

    @Override
    protected void iniLogic() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(ExclusiveActivity.this,DetailsactivitiesActivity.class);
                // The activity bean and its join status are read from list at the clicked
                // position, so list must match what the adapter displays.
                intent.putExtra("active",list.get(position).getActivityBean());
                intent.putExtra("joinStatus",list.get(position).getJoinStatus());
                // Request code 208 is matched in onActivityResult to reload once the detail screen
                // closes.
                startActivityForResult(intent,208);
            }
        });
        requestHttp();
    }

    /**
     * Builds the paging request from page and pageSize plus the user id and neighbour id stored in
     * SharedpfTools; the response arrives later in onActiveListSuccess.
     */
    private void requestHttp() {
        GetActiveListHandler handler =new GetActiveListHandler(this,this);
        int uid = SharedpfTools.getInstance(ExclusiveActivity.this).getUid();
        int neighborId = SharedpfTools.getInstance(ExclusiveActivity.this).getNeighborId();
        GetPhoneListIn in=new GetPhoneListIn();
        in.setPageIndex(page);
        in.setPageSize(pageSize);
        in.setUserId(uid);
        in.setNeighborId(neighborId);
        handler.getActiveListOut(in);
    }


    @Override
    public void onActiveListSuccess(GetActiveListOut out) {
        // Both indicators are finished whichever gesture started the request, since this callback
        // cannot tell which one it was.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        // An empty page shows a toast. An empty page 1 also clears the list and shows the empty view.
        if (out.getActivityModels().size()==0){
            if (page==1) {
                list.clear();
                adapter.notifyDataSetChanged();
                llNoodata.setVisibility(View.VISIBLE);
            }
            Toast.makeText(this,"暂无更多数据",Toast.LENGTH_SHORT).show();
        }else {
            llNoodata.setVisibility(View.GONE);
            if (page==1) {
                list.clear();
                list.addAll(out.getActivityModels());
                adapter.notifyDataSetChanged();
            }else {
                list.addAll(out.getActivityModels());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initSwipeRefreshLayout() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // The footer is inflated without a parent and handed to the refresh layout; its title view
        // is captured for the load-more prompts below.
        View view = inflater.inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from the first page, which onActiveListSuccess
                // treats as a replacement.
                page=1;
                requestHttp();
            }

            @Override
            public void onLoading() {
                // A pull-up asks for the following page, so after pages 1 and 2 it requests page
                // 3.
                page++;
                requestHttp();
            }

            // pullState: 1 = pulling, 2 = release to refresh, 3 = refreshing
            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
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
                switch (pullState) {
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
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 208 for request 208 reloads; other returns, such as a back press,
        // leave the list unchanged.
        if (requestCode==208&&resultCode==208){
            page=1;
            requestHttp();
        }
    }
}
