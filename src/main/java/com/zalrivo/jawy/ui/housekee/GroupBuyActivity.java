/*
 * Shows a paged list of group-purchase offers for the user's stored neighborhood, with
 * pull-to-refresh and pull-up loading. initData builds the list, adapter, item spacing and click
 * handling and wires the swipe layout; iniLogic then fetches the first page. Each fetch goes
 * through GetGroupBuysHandler, which reports back to onGroupListSuccess. The list is shared with
 * the adapter and changed in place. The page field is the only paging state: refresh resets it to
 * 1, load-more increments it, and onGroupListSuccess reads it to choose between replacing and
 * appending.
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
import com.zalrivo.jawy.adapter.housekee.GroupBuyAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetGroupPurchaseIn;
import com.zalrivo.jawy.bean.GetGroupPurchaseOutNew;
import com.zalrivo.jawy.bean.GroupPurchaseBean;
import com.zalrivo.jawy.handler.GetGroupBuysHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyActivity extends BaseTitleActivity implements GetGroupBuysHandler.IGroupListCallBack {

    @BindView(R.id.recycleView_exclusive_buys)
    RecyclerView recyclerV_exc;

    @BindView(R.id.swipeRefreshLayout_buys)
    SHSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_noodata_buys)
    LinearLayout llNoodata;

    /**
     * This is the same list instance handed to the adapter, so it is changed in place rather than
     * replaced; click positions index straight into it.
     */
    private List<GroupPurchaseBean> list;
    private GroupBuyAdapter adapter;

    /**
     * One-based page index sent with each request; a value of 1 means a fresh load that replaces
     * the list.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    public int bindLayout() {
        return R.layout.activity_group_buys;
    }

    @Override
    public String setTitle() {
        return "团购";
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();

        adapter = new GroupBuyAdapter(this, list);
        // 设置RecyclerView布局管理器为单列垂直布局
        recyclerV_exc.setLayoutManager(new LinearLayoutManager(this));

        // Adds 30 raw pixels (not dp) above every item, the first one included.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 30;
            }
        };

        recyclerV_exc.addItemDecoration(decoration);

        recyclerV_exc.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GroupBuyActivity.this, DetailGroupActivity.class);
                // The adapter reports positions in this same list, so the tapped position selects
                // the bean that row shows.
                GroupPurchaseBean bean = list.get(position);

                intent.putExtra("from", "GroupBuyActivity");
                intent.putExtra("groupbuy_id", bean.getId());
                intent.putExtra("groupbuy_title", bean.getTitle());
                // The end time is sent as the long returned by getTime(), so getEndTime() must not
                // return null here.
                intent.putExtra("groupbuy_time", bean.getEndTime().getTime());
                intent.putExtra("groupbuy_desc", bean.getDescribe());
                intent.putExtra("groupbuy_detail", bean.getGoodsDescribeUrl());
                intent.putExtra("groupbuy_hotprice", bean.getNewPrice());
                intent.putExtra("groupbuy_price", bean.getOldPrice());
                intent.putExtra("status", bean.getStatus());

                // The banner extra is added only when a picture exists, so the detail screen sees
                // the extra as absent rather than holding null.
                if (bean.getPic() != null) {
                    intent.putExtra("banner", bean.getPic());
                }

                startActivity(intent);

            }
        });

        initSwipeRefreshLayout();
    }

    @Override
    protected void iniLogic() {
        requestHttp();
    }


    /**
     * Builds the request from the uid and neighborhood id stored in SharedpfTools plus the current
     * page and page size; the handler reports the result through onGroupListSuccess.
     */
    private void requestHttp() {
        int uid = SharedpfTools.getInstance(this).getUid();
        int neighborId = SharedpfTools.getInstance(this).getNeighborId();
        GetGroupPurchaseIn ggpi = new GetGroupPurchaseIn();
        ggpi.setNeighborId(neighborId);
        ggpi.setUserId(uid);
        ggpi.setPageIndex(page);
        ggpi.setPageSize(pageSize);

        new GetGroupBuysHandler(this, this).getActiveListOut(ggpi);
    }

    @Override
    public void onGroupListSuccess(GetGroupPurchaseOutNew ggpon) {
        // Both indicators are stopped whichever gesture started the request, so neither one keeps
        // spinning.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();

        // An empty page only shows a toast: the list keeps its contents and page keeps its
        // incremented value.
        if (ggpon.getGroupPurchaseBeans().size() == 0) {
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // The no-data view is hidden only once a non-empty page has arrived.
            llNoodata.setVisibility(View.GONE);

            // Page 1 comes from the first load or a pull-to-refresh, so old entries are dropped;
            // for example, after loading pages 1 to 3 (30 items), a refresh that returns 10 items
            // leaves 10.
            if (page == 1) {
                list.clear();
                list.addAll(ggpon.getGroupPurchaseBeans());
                adapter.notifyDataSetChanged();
            } else {
                list.addAll(ggpon.getGroupPurchaseBeans());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates the footer shown while loading more and keeps its title TextView, so the load-more
     * callback can change that text; the header text is set through setLoaderViewText instead.
     */
    private void initSwipeRefreshLayout() {
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) inflate.findViewById(R.id.title);

        swipeRefreshLayout.setFooterView(inflate);
        //设置刷新监听器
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
            public void onRefreshPulStateChange(float v, int i) {
                // Codes 1, 2 and 3 are pulling, ready to release and refreshing, as the inline
                // comments say; any other code leaves the text unchanged.
                switch (i) {
                    case 1:
                        //正在下拉的时候
                        swipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;
                    case 2:
                        //当松开就可以刷新的时候
                        swipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;
                    case 3:
                        //当正在刷新
                        swipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int i) {

                switch (i) {
                    case 1:
                        //正在上拉的时候
                        textView.setText("上拉加载");

                        break;
                    case 2:
                        //当松开就可以加载的时候
                        textView.setText("松开加载");

                        break;
                    case 3:
                        //当正在加载
                        textView.setText("正在加载...");
                        break;
                    default:
                        break;
                }
            }

        });
    }
}
