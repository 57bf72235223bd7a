/*
 * Lists the activities the stored user has joined, five per page, with pull-to-refresh and pull-up
 * load-more, and opens DetailsactivitiesActivity for a tapped row. initData looks up the views
 * itself, builds the adapter over the shared list and installs the swipe listeners, and iniLogic
 * sends the first request. Refresh clears the list and resets page to 1 before asking again, and
 * load-more increments page. Every non-empty reply is appended to the list.
 */
package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.mine.MyJoinActiviesAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.ActivityBeanBean;
import com.zalrivo.jawy.bean.GetActivityJoinOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.handler.GetMyActiviesHandler;
import com.zalrivo.jawy.ui.housekee.DetailsactivitiesActivity;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyActivitiesActivity extends BaseTitleActivity implements GetMyActiviesHandler.IMyActiviesCallBack {
    /**
     * These views are found with findViewById in initData rather than through a view binding, so
     * they are usable only after initData has run.
     */
    RecyclerView recyclerV_exc;
    SHSwipeRefreshLayout swipeRefreshLayout;
    List<ActivityBeanBean> list;
    private MyJoinActiviesAdapter adapter;
    private int page = 1;
    /**
     * Five rows per request; a refresh followed by one load-more leaves at most 10 rows in the
     * list.
     */
    private int pageSize = 5;
    @Override
    protected void initData() {
         swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
         recyclerV_exc = findViewById(R.id.recycleView_exclusive);
         list = new ArrayList<>();
         adapter = new MyJoinActiviesAdapter(list, MyActivitiesActivity.this);
         recyclerV_exc.setLayoutManager(new LinearLayoutManager(MyActivitiesActivity.this));
        // Gives every row, the first included, a 30-pixel top offset, so rows are spaced apart and
        // the list starts 30 pixels down.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置上
                outRect.top = 30;
            }
        };
        recyclerV_exc.addItemDecoration(itemDecoration);
        recyclerV_exc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped row's bean as the myActive extra for the details screen.
                Intent intent = new Intent(MyActivitiesActivity.this,DetailsactivitiesActivity.class);
                intent.putExtra("myActive",list.get(position));
                startActivity(intent);
            }
        });
         initSwipeRefreshLayout();
     }

    @Override
    protected void iniLogic() {
        requestHttp();
    }
    private void requestHttp(){
        // Each request reads the user id again from SharedpfTools and sends the current page and
        // pageSize.
        int uid = SharedpfTools.getInstance(MyActivitiesActivity.this).getUid();
        GetPhoneListIn request = new GetPhoneListIn();
        request.setPageIndex(page);
        request.setPageSize(pageSize);
        request.setUserId(uid);
        // A new handler is created per request. Its reply comes back through onMyActiviesSuccess
        // because this activity is the callback.
        GetMyActiviesHandler handler = new GetMyActiviesHandler(MyActivitiesActivity.this,this);
        handler.getActiveListOut(request);
    }
    @Override
    public void onMyActiviesSuccess(GetActivityJoinOut out) {
        // Both indicators are stopped on every reply, whichever gesture started the request.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        // An empty page adds nothing, and a load-more page number steps back so it is asked
        // for again. The adapter is always notified so a cleared list is shown.
        if (out.getActivityBeans().size() == 0){
            Toast.makeText(MyActivitiesActivity.this,"暂无更多数据",Toast.LENGTH_SHORT).show();
            if (page > 1){
                page--;
            }
            adapter.notifyDataSetChanged();
        }else {
            List<ActivityBeanBean> tempList = out.getActivityBeans();
            // Non-empty replies are always appended. Page 1 does not clear here because onRefresh
            // already emptied the list, so a refresh followed by two full load-mores leaves 15
            // rows.
            list.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
    }
    private void initSwipeRefreshLayout() {
        View footerView = LayoutInflater.from(MyActivitiesActivity.this).inflate(R.layout.refresh_view, null);
         final TextView loadmoreText = (TextView) footerView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footerView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request leaves the list empty while the reply is pending,
                // and the page-1 reply is then appended to an empty list.
                page = 1;
                list.clear();
                requestHttp();
            }
            @Override
            public void onLoading() {
                // page is bumped first so the request asks for the next page. An empty reply steps
                // it back.
                page++;
                requestHttp();
            }
            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // States 1 to 3 set the header prompt; other values change nothing.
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
                // The captured footer text follows the same three load-more pull states.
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
         return R.layout.activity_exclusive;
     }

     @Override
     public String setTitle() {
         return "我参与的活动";
     }

}
