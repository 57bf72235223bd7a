/*
 * Shows the user's messages in a paged RecyclerView, and tapping a row sends a delete request for
 * that message. initData sets up the adapter, row spacing, tap handler and swipe layout, and
 * iniLogic then loads page 1. Pull-down sets page to 1 and pull-up raises it before each
 * requestHttp call. onSuccess(boolean, String, GetMessageListOut) then replaces or appends rows
 * according to page. Delete replies arrive in onSuccess(Boolean, String) and are matched to rows
 * through pendingDeletes, so each tap must queue its row before its request is sent.
 */
package com.zalrivo.jawy.ui.main;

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
import com.zalrivo.jawy.adapter.main.NewsInformAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.CheckMessageIn;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.GetMessageListOut;
import com.zalrivo.jawy.handler.GetMsgListHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 *
 */

public class NewsInformActivity extends BaseTitleActivity implements GetMsgListHandler.IMsgBack, GetMsgListHandler.DelMsgBack {


    @BindView(R.id.recycleView_newsInform)
    RecyclerView recyclerV_news;
    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;


    /**
     * The list is handed to the adapter here and is later changed in place, with
     * notifyDataSetChanged after each change so the rows redraw.
     */
    NewsInformAdapter adapter;
    List<GetMessageListOut.MessageBeansBean> list;
    /**
     * Built with both callbacks and used only for delete requests; list loads go through the
     * handler created inside requestHttp.
     */
    GetMsgListHandler handler;

    /**
     * Rows whose delete requests are awaiting a reply, in the order the requests were sent.
     */
    private final List<GetMessageListOut.MessageBeansBean> pendingDeletes = new ArrayList<>();

    /**
     * The page index counts from 1. onRefresh sets it to 1 and onLoading raises it before
     * requesting. onSuccess lowers it again when a later page fails or comes back empty.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initData() {
        handler=new GetMsgListHandler(this,this);
        list=new ArrayList<>();
        adapter = new NewsInformAdapter(list,this);
        // Adds 2 px above every row, giving a thin gap between messages.
        RecyclerView.ItemDecoration decoration=new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top=2;
            }
        };

        recyclerV_news.setLayoutManager(new LinearLayoutManager(this));
        recyclerV_news.addItemDecoration(decoration);
        recyclerV_news.setAdapter(adapter);

        // The tapped row stays on screen until the delete reply confirms it; only the request and
        // the queue entry are made here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                CheckMessageIn in=new CheckMessageIn();
                in.setMessageId(list.get(position).getId());
                // Queued before the request goes out because the reply carries no bean.
                // onSuccess(Boolean, String) matches it to this row only by arrival order.
                pendingDeletes.add(list.get(position));
                handler.delMsgList(in);
            }
        });


        initSwipeRefreshLayout();
    }

    @Override
    protected void iniLogic() {
        requestHttp();
    }

    private void requestHttp() {
        GetMsgListHandler handler=new GetMsgListHandler(this);
        GetMessageListIn in=new GetMessageListIn();
        // The request carries the stored user id and the current paging values, e.g. after two
        // pull-ups it sends pageIndex 3 with pageSize 10.
        in.setUserId(SharedpfTools.getInstance(this).getUid());
        in.setPageIndex(page);
        in.setPageSize(pageSize);
        handler.getMsgList(in);
    }

    @Override
    public void onSuccess(boolean b, String s, GetMessageListOut out) {
        // Both spinners are stopped on every reply, because the same callback ends a refresh and a
        // load-more alike.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        if(b){
            // An empty load-more page leaves the list as it is and rolls page back, so the next
            // load-more asks for the same index; an empty first page clears the list.
            if(out.getMessageBeans().size()==0){
                if(page>1){
                    page--;
                }else{
                    list.clear();
                    adapter.notifyDataSetChanged();
                    llNoodata.setVisibility(LinearLayout.VISIBLE);
                }
                Toast.makeText(this,"暂无更多数据",Toast.LENGTH_SHORT).show();
            }else{
                llNoodata.setVisibility(LinearLayout.GONE);
                List<GetMessageListOut.MessageBeansBean> messageBeans = out.getMessageBeans();
                // Page 1 replaces whatever was shown and later pages append, e.g. 10 rows from
                // page 1 plus 4 from page 2 leaves 14 rows.
                if(page==1){
                    list.clear();
                    list.addAll(messageBeans);
                    adapter.notifyDataSetChanged();
                }else{
                    list.addAll(messageBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        }else{
            // A failed load-more rolls page back so the next pull-up asks for the same index
            // again; a failed first page keeps the rows already shown.
            if(page>1){
                page--;
            }
            Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Boolean b, String s) {
        // Takes the oldest queued row, relying on replies coming back in the order their requests
        // were sent.
        GetMessageListOut.MessageBeansBean bean = pendingDeletes.remove(0);
        if(b){
            Toast.makeText(this,"删除成功",Toast.LENGTH_SHORT).show();
            // The row removed is the one whose delete request this reply answers; the adapter
            // ignores a row that is no longer listed.
            adapter.remove(list.indexOf(bean));
        }else{
            // The queue entry is already removed, so a failed delete leaves the row listed and it
            // can be tapped again.
            Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_news_inform;
    }

    @Override
    public String setTitle() {
        return "消息通知";
    }

    private void initSwipeRefreshLayout() {
        // The footer's title TextView is captured here and rewritten by onLoadmorePullStateChange
        // as the pull-up progresses.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        TextView textView = view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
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
            public void onRefreshPulStateChange(float percent, int state) {
                // Only state codes 1 to 3 change the header text; any other code leaves the last
                // text in place.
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
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                switch (state) {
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

}
