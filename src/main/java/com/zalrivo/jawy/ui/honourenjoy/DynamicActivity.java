/*
 * Shows a paged, pull-to-refresh list of posts for the stored user and neighbour ids. One list
 * instance is shared with the adapter and changed in place. pageIndex decides whether a response
 * replaces the list (page 1) or is appended (later pages). Tapping an item opens DetailsActivity
 * with request code 100, and the publish button opens AnnounceActivity with 502. Returns from
 * these screens, EventBus events and successful comments all reload from page 1.
 */
package com.zalrivo.jawy.ui.honourenjoy;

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
import com.zalrivo.jawy.adapter.honourenjoy.DynamicRecycleAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.EventType;
import com.zalrivo.jawy.bean.GetSupplyListIn;
import com.zalrivo.jawy.bean.GetSupplyListOut;
import com.zalrivo.jawy.bean.UploadSupplyReplyIn;
import com.zalrivo.jawy.handler.GetSupplyListHandler;
import com.zalrivo.jawy.utils.PopComments;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicActivity extends BaseTitleActivity implements GetSupplyListHandler.ISupplyCallBack, PopComments.liveCommentResult {
    SHSwipeRefreshLayout swipeRefreshLayout; //上下拉滚动控件
    RecyclerView recyclerV_dynamic; //列表
    LinearLayout llNoodata;

    DynamicRecycleAdapter adapter;

    /**
     * 1 means refresh and larger values mean load more; an empty later page steps it back, so a
     * failed load-more at page 3 leaves it at 2 and the next pull asks for 3 again.
     */
    private int pageIndex = 1;  //当前请求的页码
    private int pageSize = 10;  //每页显示的条目数
    private GetSupplyListHandler handler;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    List<GetSupplyListOut.GetSupplyListOutsBean> list;
    private ProgressDialog progressDialog;
    private TextView tv_right;    //右上角的文字按钮

    @Override
    public int bindLayout() {
        return R.layout.activity_dynamic;
    }

    @Override
    public String setTitle() {
        return "随手拍";
    }


    @Override
    protected void initData() {
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE); //让这个按钮显示出来
        tv_right.setText("发布");

        //注册事件总线
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        adapter = new DynamicRecycleAdapter(this, list);
        recyclerV_dynamic.setLayoutManager(new LinearLayoutManager(this));
        recyclerV_dynamic.setAdapter(adapter);
        //点击进入详情界面
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPositin) {
                Intent intent1 = new Intent(DynamicActivity.this, DetailsActivity.class);
                // The id is passed as a string; DetailsActivity parses it back to an int.
                intent1.putExtra("supplyId", list.get(layoutPositin).getSupplyBeanNew().getId());
                // Request code 100 is checked in onActivityResult.
                startActivityForResult(intent1, 100); //进入详情页面的请求码为100
            }
        });

        //点击发布按钮,进入发布界面,使用startActivityForResult(intent, 502)
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DynamicActivity.this, AnnounceActivity.class);
                intent.putExtra("res", 502);
                // Request code 502 pairs with the result code 502 checked in onActivityResult.
                startActivityForResult(intent, 502);
            }
        });
        initSwipeRefreshLayout();
    }

    /**
     * Issues the first page request; the dialog is dismissed in OnSupplySuccess or onDestroy.
     */
    @Override
    protected void iniLogic() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
        //执行获取动态信息列表这个方法
        getDynamicList();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any event resets to page 1, so the reload replaces the list rather than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventType eventType) {
        //收到事件后从第一页重新获取列表
        pageIndex = 1;
        getDynamicList();
    }

    /**
     * A new handler is created on every call; onResult later sends comments through whichever
     * handler this stored last.
     */
    private void getDynamicList() {
        //获取动态列表
        handler = new GetSupplyListHandler(this, this);
        GetSupplyListIn getSupplyListIn = new GetSupplyListIn();
        getSupplyListIn.setUserId(SharedpfTools.getInstance(this).getUid());
        getSupplyListIn.setPageIndex(pageIndex); //页码
        getSupplyListIn.setPageSize(pageSize); //每页大小
        getSupplyListIn.setNeighborId(SharedpfTools.getInstance(this).getNeighborId()); //邻居Id
        handler.getSupplyList(getSupplyListIn);
    }

    //实现回调方法
    @Override
    public void OnSupplySuccess(GetSupplyListOut supplyListOut) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        //数据加载完成
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();

        List<GetSupplyListOut.GetSupplyListOutsBean> supplyList = supplyListOut.getGetSupplyListOuts();
        // An empty page only shows the toast, on page 1 as well, and leaves the list unchanged.
        if (supplyList.size() == 0) {
            if (pageIndex > 1) { //加载更多没有数据,页码回退
                pageIndex--;
            }
            Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else { //有数据
            llNoodata.setVisibility(View.GONE);
            // Page 1 replaces the contents and later pages append; both reuse the same list object
            // the adapter holds.
            if (pageIndex == 1) { //如果是刷新,清空之前的数据
                list.clear(); //清除数据,把之前的请求结果清除掉
                list.addAll(supplyList); //将新的数据添加到集合
                adapter.notifyDataSetChanged(); //更新适配器
            } else { //如果是加载更多,则需要累加数据
                list.addAll(supplyList);
                adapter.notifyDataSetChanged();	//更新适配器
            }
        }
    }

    @Override
    public void onResult(boolean isSuccess, String txt, int position) {
        UploadSupplyReplyIn uploadSupplyReplyIn = new UploadSupplyReplyIn();
        // position indexes this screen's list, so it must match the adapter position the popup was
        // opened for.
        uploadSupplyReplyIn.setSupplyId(Integer.parseInt(list.get(position).getSupplyBeanNew().getId())); //动态ID
        uploadSupplyReplyIn.setUserId(SharedpfTools.getInstance(this).getUid());//用户id

        uploadSupplyReplyIn.setContent(txt); //评论内容
        handler.comments(uploadSupplyReplyIn);

    }


    @Override
    public void onComments(boolean isSuccess, String message) {
        // A failed comment is ignored; a successful one reloads only page 1, which drops any pages
        // loaded beyond it.
        if (isSuccess) {
            pageIndex = 1;
            getDynamicList();
        }
    }

    private void initSwipeRefreshLayout() {
        // The footer view shows load-more state; its title view is captured as final so the
        // listener below can update its text.
        View footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView loadTv = (TextView) footerView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footerView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                pageIndex = 1;
                getDynamicList();

            }

            // Load more advances the page before requesting; OnSupplySuccess steps it back if that
            // page comes back empty.
            @Override
            public void onLoading() {
                //加载更多
                pageIndex++;
                getDynamicList();
            }

            // States 1, 2 and 3 select the pull, release and refreshing labels; other states leave
            // the text as it is.
            @Override
            public void onRefreshPulStateChange(float percent, int state) {
                switch (state) {
                    case 1:
                        swipeRefreshLayout.setLoaderViewText("下拉刷新");
                        break;
                    case 2:
                        swipeRefreshLayout.setLoaderViewText("松开刷新");
                        break;
                    case 3:
                        swipeRefreshLayout.setLoaderViewText("正在刷新");
                        break;
                    default:
                        break;
                }
            }

            // The same three states drive the footer label for load more.
            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                switch (state) {
                    case 1:
                        loadTv.setText("上拉加载");
                        break;
                    case 2:
                        loadTv.setText("松开加载");
                        break;
                    case 3:
                        loadTv.setText("正在加载...");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 从详情页面或发布页面返回后,重新查询,刷新数据
         */
        if (requestCode == 100 && resultCode == 100) {
            pageIndex = 1;
            getDynamicList();
        }
        // Any return from the details screen reloads page one, whatever the result code, so
        // deletions and comments made there show up.
        if (requestCode == 100) {
            pageIndex = 1;
            getDynamicList();
        }
        // A return from the publish screen reloads only when it set result code 502.
        if(requestCode == 502 && resultCode == 502){
            pageIndex = 1;
            getDynamicList();
        }
    }

}
