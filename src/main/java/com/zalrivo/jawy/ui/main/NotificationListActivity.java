/*
 * Lists notices for the stored user and neighbourhood in a paged RecyclerView and opens
 * NotificationActivity for a tapped notice. initData builds the list, adapter, spacing and tap
 * handler. iniLogic sends the page-1 request and then installs the swipe layout, whose pull-down
 * sets page to 1 and pull-up raises it before requestHttp. Replies come back through
 * OnNoticeOutSuccess, which replaces the rows for page 1 and appends them for later pages.
 */
package com.zalrivo.jawy.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.MoreNotificationAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetNoticeOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.handler.GetNoticeOutHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NotificationListActivity extends BaseTitleActivity implements GetNoticeOutHandler.INoticeOutCallBack {

	@BindView(R.id.recycleView_moreNitification)
	RecyclerView recyclerV_moreNo;
	@BindView(R.id.ll_noodata)
	LinearLayout llNoodata;
	@BindView(R.id.swipeRefreshLayout)
	SHSwipeRefreshLayout swipeRefreshLayout;



	private List<GetNoticeOut.NoticeBeansBean> list;
	private MoreNotificationAdapter adapter;

	private int page = 1;
	private int pageSize = 10;

	@Override
	protected void initData() {
		list = new ArrayList<>();
		adapter = new MoreNotificationAdapter(list, this);


		// Leaves 20 px above every row.
		RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.top = 20;
			}
		};

		this.recyclerV_moreNo.setLayoutManager(new LinearLayoutManager(this));
		this.recyclerV_moreNo.setAdapter(adapter);
		this.recyclerV_moreNo.addItemDecoration(decoration);
		// Passes the tapped bean under "notificationList", the key NotificationActivity reads for
		// list items; the cast requires the bean to be Parcelable.
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				Intent intent=new Intent(NotificationListActivity.this,NotificationActivity.class);
				intent.putExtra("notificationList",(Parcelable) list.get(position));
				startActivity(intent);
			}
		});
	}

	@Override
	protected void iniLogic() {

		// The first request goes out before the swipe listener is installed. Its reply only calls
		// finishRefresh and finishLoadmore on the already bound layout.
		requestHttp();

		initSwipeRefreshLayout();
	}

	private void requestHttp() {
		// A fresh handler is made for every request, with this activity passed as both context and
		// callback.
		GetNoticeOutHandler getNoticeOutHandler = new GetNoticeOutHandler(this, this);

		// Carries paging, user id and neighbourhood id, e.g. after one pull-up it sends pageIndex
		// 2 with pageSize 10.
		GetPhoneListIn in = new GetPhoneListIn();
		int uid = SharedpfTools.getInstance(this).getUid();
		int neighborId = SharedpfTools.getInstance(this).getNeighborId();
		in.setPageIndex(page);
		in.setPageSize(pageSize);
		in.setUserId(uid);
		in.setNeighborId(neighborId);
		getNoticeOutHandler.getPhoneList(in);
	}

	@Override
	public void OnNoticeOutSuccess(GetNoticeOut out) {
		swipeRefreshLayout.finishRefresh();
		swipeRefreshLayout.finishLoadmore();
		List<GetNoticeOut.NoticeBeansBean> noticeBeans = out.getNoticeBeans();
		// An empty reply only shows the toast: the rows, page and no-data view all stay as they
		// were.
		if (noticeBeans.size() > 0) {
			llNoodata.setVisibility(LinearLayout.GONE);
			// Page 1 replaces the rows, e.g. a refresh after 25 rows leaves just the new ten;
			// later pages append.
			if (page == 1) {
				list.clear();
				list.addAll(noticeBeans);
				adapter.notifyDataSetChanged();
			} else {
				list.addAll(noticeBeans);
				adapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(NotificationListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_notification_list;
	}

	@Override
	public String setTitle() {
		return "消息通知列表";
	}

	private void initSwipeRefreshLayout() {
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
				// Only state codes 1 to 3 change the header text; other codes leave it unchanged.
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
