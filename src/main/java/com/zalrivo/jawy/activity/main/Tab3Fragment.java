/*
 * Drives the profile tab: a horizontal list of the user's houses ending in an add-house footer, a
 * header with name and avatar, and rows that open profile screens. Every onResume re-requests the
 * house list and user info for the stored uid. onGetHouseBack refills the shared house list, and
 * OnUserInfoSuccess fills the header, keeps the user bean and copies name and phone into Const,
 * where Tab2Fragment reads them. Except for the staff switch, taps need a non-zero stored uid and
 * otherwise open the login screen.
 */
package com.zalrivo.jawy.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.AddfootAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseFragment;
import com.zalrivo.jawy.bean.GetHomePageInBeans;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.bean.UserInfoBean;
import com.zalrivo.jawy.handler.AddHouseHandler;
import com.zalrivo.jawy.handler.GetUserInfoHandler;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.ui.leifeng.ServiceRecordActivity;
import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.ui.mine.AddHouseActivity;
import com.zalrivo.jawy.ui.mine.MyActivities2Activity;
import com.zalrivo.jawy.ui.mine.MyDynamicActivity;
import com.zalrivo.jawy.ui.mine.MyHomeActivity;
import com.zalrivo.jawy.ui.mine.PersonInforActivity;
import com.zalrivo.jawy.ui.mine.PersonalActivity;
import com.zalrivo.jawy.ui.mine.SettingActivity;
import com.zalrivo.jawy.ui.service.PaymentRecordsActivity;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.utils.Tools;
import com.zalrivo.jawy.widget.CircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class Tab3Fragment extends BaseFragment implements
		AddHouseHandler.IAddHouseCallback, GetUserInfoHandler.IgetUserInfoCllBack {

	ImageView ivMy;
	ImageView ivSetting;
	ImageView myIcon;
	TextView tab3Name;
	RecyclerView rvCommunityList;
	TextView switchiStaff;
	LinearLayout llProfile1;
	LinearLayout llProfile2;
	LinearLayout llProfile3;
	LinearLayout llProfile4;
	LinearLayout llProfile5;
	LinearLayout llProfile6;
	LinearLayout llProfile7;
	LinearLayout llProfile8;
	LinearLayout ll_top;
	LinearLayout llMyhome;
	/**
	 * Shared with the adapter and refilled in place by onGetHouseBack.
	 */
	private List<UserAddressBean> list;
	private AddfootAdapter adapter;
	/**
	 * Last user info received; null until OnUserInfoSuccess has run, and passed unchanged to
	 * PersonInforActivity.
	 */
	UserInfoBean userInfoOut;

	@Override
	protected View getLayoutView() {
		return View.inflate(getActivity(), R.layout.mine_fragment, null);
	}

	@Override
	protected void addViewLayout(View parentView) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this,view);
		// Must follow bind, since switchiStaff is null until ButterKnife assigns it.
		switchiStaff.setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	protected void initData(View rootView) {
		myIcon = (ImageView)rootView.findViewById(R.id.myIcon);
		list = new ArrayList<UserAddressBean>();
		LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
		mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvCommunityList.setLayoutManager(mlayoutManager);
		adapter = new AddfootAdapter(list, getActivity());
		rvCommunityList.setAdapter(adapter);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycle_head,null);
		// The footer takes the position after the houses: with two houses, positions 0 and 1 are
		// houses and position 2 is the footer.
		adapter.addFooterView(view);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// the footer item sits right after the last house
				if(Tab3Fragment.this.list.size() == position){
					if (SharedpfTools.getInstance(getActivity()).getUid() != 0){
						startActivity(new Intent(getActivity(), AddHouseActivity.class));
					}else{
						Tools.GoActivity(getActivity(), LoginActivity.class);
					}
				}
			}
		});
	}

	@Override
	protected void iniLogic() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requested on every resume rather than once, so the list reflects changes made in screens
		// opened from this tab; type 1 is sent with the stored uid.
		GetUserAddressIn getUserAddressIn = new GetUserAddressIn();
		getUserAddressIn.setUserId(SharedpfTools.getInstance(getActivity()).getUid());
		getUserAddressIn.setType(1);
		new AddHouseHandler(getActivity(),this).getUserHouseList(getUserAddressIn);
		new GetUserInfoHandler(getActivity(),this).getUserInfo(new GetHomePageInBeans(SharedpfTools.getInstance(getActivity()).getUid()));
	}

	/**
	 * The staff switch is checked first and opens StaffMainActivity whatever the uid; every other
	 * view needs a non-zero stored uid, otherwise any tap opens the login screen, and ids without
	 * a case do nothing.
	 */
	public void onClick(View v) {
		if(v.getId()==R.id.tv_switch_staff){
			Bundle bundle = new Bundle();
			Intent intent = new Intent(getActivity(), StaffMainActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}else if (SharedpfTools.getInstance(getActivity()).getUid() != 0) {
			switch (v.getId()) {
				case R.id.ll_myhome:
					startActivity(new Intent(getActivity(),MyHomeActivity.class));
					break;
				case R.id.tab3_name:
				case R.id.myIcon:
				case R.id.iv_my:
				case R.id.ll_top: {
					Intent intent = new Intent(getActivity(), PersonInforActivity.class);
					intent.putExtra("user", userInfoOut);
					startActivity(intent);
				}
				break;
				case R.id.iv_setting:
					startActivity(new Intent(getActivity(), SettingActivity.class));
					break;

				case R.id.ll_profile1:
					startActivity(new Intent(getActivity(), MyActivities2Activity.class));
					break;
				case R.id.ll_profile2: {
					startActivity(new Intent(getActivity(), MyDynamicActivity.class));
					break;
				}
				case R.id.ll_profile3: {
					startActivity(new Intent(getActivity(), PaymentRecordsActivity.class));
					break;
				}
				case R.id.ll_profile4: {
					startActivity(new Intent(getActivity(), ServiceRecordActivity.class));
					break;
				}
				case R.id.ll_profile6: {
					startActivity(new Intent(getActivity(), SettingActivity.class));
					break;
				}
				case R.id.ll_profile7: {
					// The share SDK is initialised right before each share sheet is built.
					ShareSDK.initSDK(getActivity());
					OnekeyShare oks = new OnekeyShare();
					oks.setTitle("欢迎您加入示例物业智慧社区");
					oks.setText(getResources().getString(R.string.text));
					oks.setImageUrl("http://assets.example/other/logo.png");
					oks.setUrl(Const.downloadUrl);
					oks.show(getActivity());
				}
				break;

				case R.id.ll_profile8:
					startActivity(new Intent(getActivity(), PersonalActivity.class));
					break;


			}
		} else {
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}
	}

	@Override
	public void OnUserInfoSuccess(UserInfoBean userInfoOut2) {
		if (userInfoOut2 != null) {
			// The callback can arrive after the fragment has been detached; getActivity is then
			// null and Glide.with needs a non-null context, so the update is dropped.
			if (getActivity() == null) return;
			tab3Name.setText(userInfoOut2.getName());
			Glide.with(getActivity()).load(userInfoOut2.getIcon()).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(getActivity()))).into(myIcon);
			// Kept here for the details screen and in Const for the service requests Tab2Fragment
			// builds.
			this.userInfoOut = userInfoOut2;
			Const.username = userInfoOut2.getName();
			Const.userphone = userInfoOut2.getPhone();
		}

	}

	@Override
	public void onGetHouseBack(GetUserAddressOut getUserAddressOut) {
		// Cleared and refilled in place because the adapter was built on this list instance.
		list.clear();
		list.addAll(getUserAddressOut.getUserAddressBeans());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void addHouseBack(boolean addSuccess) {
	}

	@Override
	public void onSetHouseBack(boolean isture, GetNeighborListOut getNeighborListOut) {
	}
}
