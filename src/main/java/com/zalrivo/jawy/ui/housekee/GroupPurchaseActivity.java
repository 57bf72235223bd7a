/*
 * Shows a paged list of group-purchase activities with pull-to-refresh and load-more. requestHttp
 * sends the current page, the page size and the stored user and neighbor ids through
 * GetGroupPurchaseHandler, and onGroupListSuccess either replaces or extends the list that the
 * adapter renders. The page field is the only paging state: a refresh and a matching result from
 * the detail screen reset it to 1, load-more advances it, and an empty later page moves it back.
 * Tapping a row opens the detail screen for a result.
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

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.ExclusiveRecycleAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetActiveListOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.handler.GetGroupPurchaseHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupPurchaseActivity extends BaseTitleActivity implements GetGroupPurchaseHandler.IGroupListCallBack
{
    @BindView(R.id.recycleView_exclusive)
    RecyclerView recyclerV_exc;
    private ExclusiveRecycleAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;
    /**
     * 1-based page index sent with each request; each request asks for pageSize (10) rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Handed to the adapter in initData and only ever changed in place, so the adapter keeps
     * rendering this same instance.
     */
    private List<GetActiveListOut.ActivityModelsBean> list;

    @Override
    protected void initData()
    {
        list = new ArrayList<>();
        adapter = new ExclusiveRecycleAdapter(list, this);
        recyclerV_exc.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 30 pixels above every row, the first included; the other sides keep what
                // the base call set.
                outRect.top = 30;
            }
        };
        recyclerV_exc.addItemDecoration(itemDecoration);
        recyclerV_exc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent intent1 = new Intent(GroupPurchaseActivity.this, DetailsactivitiesActivity.class);
                // The extras are read from the list by position at click time, so they match the
                // rows the adapter currently shows; request code 111 is checked again in
                // onActivityResult.
                intent1.putExtra("active", list.get(position).getActivityBean());
                intent1.putExtra("joinStatus", list.get(position).getJoinStatus());
                intent1.putExtra("group", 111);
                startActivityForResult(intent1, 111);
            }
        });
        initSwipeRefreshLayout();
    }

    @Override
    public int bindLayout()
    {
        return R.layout.activity_exclusive;
    }

    @Override
    public String setTitle()
    {
        return "团购";
    }

    @Override
    protected void iniLogic()
    {
        requestHttp();
    }

    /**
     * Reads the user and neighbor ids afresh on every call and sends the current page; this
     * activity is passed as the callback for the reply.
     */
    private void requestHttp()
    {

        int uid = SharedpfTools.getInstance(this).getUid();
        int neighborId = SharedpfTools.getInstance(this).getNeighborId();
        GetPhoneListIn getPhoneListIn1 = new GetPhoneListIn();
        getPhoneListIn1.setPageIndex(page);
        getPhoneListIn1.setPageSize(pageSize);
        getPhoneListIn1.setUserId(uid);
        getPhoneListIn1.setNeighborId(neighborId);
        new GetGroupPurchaseHandler(this, this).getActiveListOut(getPhoneListIn1);

    }

    @Override
    public void onGroupListSuccess(GetActiveListOut bean)
    {
        // Both indicators are stopped because the reply cannot tell whether a refresh or a
        // load-more started the request.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        // An empty page shows a toast; on page 1 the list is emptied and the no-data view shown,
        // otherwise the page counter steps back.
        if (bean.getActivityModels().size() == 0)
        {
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
            if (page == 1)
            {
                list.clear();
                adapter.notifyDataSetChanged();
                llNoodata.setVisibility(View.VISIBLE);
            }
            else
            {
                // Steps back so the next load-more asks for the same page again: at page 3 an
                // empty reply sets page to 2, and the next pull raises it to 3.
                page--;
            }

        }
        else
        {
            llNoodata.setVisibility(View.GONE);
            // Page 1 replaces the rows so a refresh drops stale entries; later pages append.
            // Example: after pages 1 and 2 with 10 rows each, the list holds 20.
            if (page == 1)
            {
                list.clear();
                list.addAll(bean.getActivityModels());
                adapter.notifyDataSetChanged();
            }
            else
            {
                list.addAll(bean.getActivityModels());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initSwipeRefreshLayout()
    {
        View view = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.refresh_view, null);
        final TextView textView = (TextView) view.findViewById(R.id.title);

        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                page = 1;
                requestHttp();
            }

            @Override
            public void onLoading()
            {
                // Advanced before the request; onGroupListSuccess undoes this if the page comes
                // back empty.
                page++;
                requestHttp();
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState)
            {
                // 1: pulling, 2: release to refresh, 3: refreshing
                switch (pullState)
                {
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
            public void onLoadmorePullStateChange(float v, int pullState)
            {
                // Same three states as the pull-down switch, but the text goes to the inflated
                // footer rather than the loader view.
                switch (pullState)
                {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the detail screen opened by a row tap returns result code
        // 111; any other result leaves the list as it is.
        if (requestCode == 111 && resultCode == 111)
        {
            page = 1;
            requestHttp();
        }
    }
}
