/*
 * Builds a two-level service menu. iniLogic requests the flat service-function list and the
 * housekeeping list. onSuccess splits the entries into type "1" rows for the first RecyclerView
 * and type "2" rows whose classId matches a type "1" row for the second. Tapping a first-level row
 * rebuilds the second list in place for that row's classId. Tapping a second-level row opens a
 * screen chosen by its classId or id, gated on Tools.userInfo2 or Tools.userInfo3 returning 0. The
 * lists created in initData must exist before either callback runs, and tap listeners are attached
 * only after onSuccess has created both adapters.
 */
package com.zalrivo.jawy.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.ServiceOneAdapter;
import com.zalrivo.jawy.adapter.ServiceTwoAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleFragment;
import com.zalrivo.jawy.bean.GetHouseKeepingOut;
import com.zalrivo.jawy.bean.GetServiceFunctionOut;
import com.zalrivo.jawy.handler.GetHouseKeepHandler;
import com.zalrivo.jawy.handler.ServiceHandler;
import com.zalrivo.jawy.ui.honourenjoy.AnnounceActivity;
import com.zalrivo.jawy.ui.honourenjoy.DynamicActivity;
import com.zalrivo.jawy.ui.housekee.ExclusiveActivity;
import com.zalrivo.jawy.ui.housekee.FarmActivity;
import com.zalrivo.jawy.ui.housekee.GroupBuyActivity;
import com.zalrivo.jawy.ui.housekee.WeddingOrderActivity;
import com.zalrivo.jawy.ui.main.HouseDeatilsActivity;
import com.zalrivo.jawy.ui.main.LeiFengServiceActivity;
import com.zalrivo.jawy.ui.main.LivePayActivity;
import com.zalrivo.jawy.ui.service.ConveniencePhoneActivity;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.ToastUtil;
import com.zalrivo.jawy.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends BaseTitleFragment implements ServiceHandler.IServiceCallback, GetHouseKeepHandler.IHouseKeepCallBack {
    RecyclerView rvFirstClassification;
    RecyclerView rvTwoClassification;
    /**
     * Every service-function entry from successful responses; listOne and listTwo are both
     * filtered out of it.
     */
    private List<GetServiceFunctionOut.ServiceFunctionBeansBean> list;
    /**
     * Type "2" entries for the selected first-level classId; the tap handler mutates this same
     * instance and never reassigns it.
     */
    private List<GetServiceFunctionOut.ServiceFunctionBeansBean> listTwo;
    /**
     * Type "1" entries in response order; a first-level tap position indexes straight into this
     * list.
     */
    private List<GetServiceFunctionOut.ServiceFunctionBeansBean> listOne;
    /**
     * Both adapters stay null until onSuccess builds them, which is why setListener is called only
     * from there.
     */
    ServiceOneAdapter mOneAdapter;
    ServiceTwoAdapter mTwoAdapter;
    /**
     * Housekeeping entries; a class-10002 tap looks its house up here by id, so until
     * onHouseKeepSuccess has filled it such taps open nothing.
     */
    private List<GetHouseKeepingOut.HouseKeepingBeansBean> mlist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns rvFirstClassification and rvTwoClassification through Tab2Fragment_ViewBinding;
        // initData dereferences both.
        ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public int bindLayout() {
        return R.layout.service_layout;
    }

    @Override
    protected void initData(View rootView) {
        setIsShowBack(false);

        // Each RecyclerView gets its own layout manager, since one LinearLayoutManager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager mLlManager = new LinearLayoutManager(getActivity());
        mLlManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFirstClassification.setLayoutManager(mLlManager);
        listOne = new ArrayList<>();

        LinearLayoutManager mlayoutManager =new LinearLayoutManager(getActivity());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTwoClassification.setLayoutManager(mlayoutManager);
        listTwo = new ArrayList<>();
        list = new ArrayList<>();
        mlist = new ArrayList<>();
    }

    @Override
    public String setTitle() {
        return "服务";
    }

    @Override
    protected void iniLogic() {
        // Both requests start back to back and nothing here orders them; results arrive separately
        // in onSuccess and onHouseKeepSuccess.
        new ServiceHandler(getActivity(), this).getService();
        new GetHouseKeepHandler(this, getActivity()).getHouseKeep();
    }


    @Override
    public void onSuccess(boolean ifsuccess, String msg, GetServiceFunctionOut mList) {
        if (ifsuccess) {
            if (mList!=null) {
                list.addAll(mList.getServiceFunctionBeans());
                // First pass keeps type "1" entries; the null check keeps equals from being called
                // on a missing type.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() != null && list.get(i).getType().equals("1")) {
                        listOne.add(list.get(i));
                    }
                }
                // The second list starts with the children of the first first-level entry, so this
                // step needs at least one type "1" entry, otherwise listOne.get(0) throws.
                // Example: if listOne's first entry has classId 7, only type "2" entries with
                // classId 7 are kept.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getType() != null && list.get(j).getType().equals("2") && list.get(j).getClassId() == listOne.get(0).getClassId()) {
                        listTwo.add(list.get(j));
                    }

                }

                // The adapters are handed listOne and listTwo; later first-level taps refresh the
                // second list by changing listTwo and calling notifyDataSetChanged.
                mOneAdapter = new ServiceOneAdapter(getActivity(), listOne);
                mTwoAdapter = new ServiceTwoAdapter(getActivity(), listTwo);
                rvFirstClassification.setAdapter(mOneAdapter);
                rvTwoClassification.setAdapter(mTwoAdapter);

                setListener();
            }
        } else {
            // On failure only the server message is shown; no adapters or listeners are set, so
            // both lists stay empty.
            ToastUtil.showMessage(getActivity(), msg);

        }
    }

    @Override
    public void onHouseKeepSuccess(Boolean ifsuccess, String msg, GetHouseKeepingOut mhouseList) {
        // A failed response is ignored, leaving mlist empty so class-10002 taps open nothing.
        if (ifsuccess)
            mlist.addAll(mhouseList.getHouseKeepingBeans());
    }

    /**
     * Attaches both tap handlers and must run only after mOneAdapter and mTwoAdapter exist.
     */
    private void setListener() {
        mOneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rebuilt in place from the full list so mTwoAdapter keeps the instance it was
                // given. Example: tapping a first-level row with classId 7 leaves only the type
                // "2" entries of class 7.
                listTwo.clear();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getType() != null && list.get(j).getType().equals("2") && listOne.get(position).getClassId() == list.get(j).getClassId()) {
                        listTwo.add(list.get(j));
                    }
                }

                mTwoAdapter.notifyDataSetChanged();
            }
        });

        mTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both intents are built before branching; ifservice is used only by cases 10011
                // to 10015, which add a service name, the entry id and the user name and phone
                // held in Const.
                Intent ifservice = new Intent(getActivity(), LeiFengServiceActivity.class);
                Intent ifhouse = new Intent(getActivity(), HouseDeatilsActivity.class);
                // A class-10002 item opens house details for the mlist entry with the same id
                // when Tools.userInfo2 returns 0. Otherwise the tap does nothing.
                if (listTwo.get(position).getClassId()==10002){
                    // Every mlist entry with a matching id starts the activity, and the cast
                    // requires the bean to be Parcelable or it throws ClassCastException.
                    for (GetHouseKeepingOut.HouseKeepingBeansBean house : mlist) {
                        if ((house.getId() == listTwo.get(position).getId()) && (Tools.userInfo2(getActivity()) == 0)) {
                            ifhouse.putExtra("house",(Parcelable) house);
                            startActivity(ifhouse);
                        }
                    }
                }else{
                    // Other classes dispatch on the entry's own id; each known id is gated on
                    // Tools.userInfo2, or Tools.userInfo3 for 10011 to 10015, and a non-zero
                    // result leaves the tap with no effect.
                    switch (listTwo.get(position).getId()){
                        case 10010:// 便民服务
                            if (Tools.userInfo2(getActivity()) == 0) {
                                startActivity(new Intent(getActivity(), ConveniencePhoneActivity.class));
                            }
                            break;
                        case 10011:
                            if (Tools.userInfo3(getActivity()) == 0) {
                                ifservice.putExtra("service_name", "疏通马桶");
                                ifservice.putExtra("service_id", listTwo.get(position).getId());
                                // Const.username and Const.userphone are written by
                                // Tab3Fragment.OnUserInfoSuccess; before that runs they carry
                                // whatever Const already holds.
                                ifservice.putExtra("user_name", Const.username);
                                ifservice.putExtra("user_phone", Const.userphone);
                                startActivity(ifservice);
                            }
                            break;
                        case 10012:
                            if (Tools.userInfo3(getActivity()) == 0) {
                                ifservice.putExtra("service_name", "换水龙头");
                                ifservice.putExtra("service_id", listTwo.get(position).getId());
                                ifservice.putExtra("user_name", Const.username);
                                ifservice.putExtra("user_phone", Const.userphone);
                                startActivity(ifservice);
                            }
                            break;
                        case 10013:
                            if (Tools.userInfo3(getActivity()) == 0) {
                                ifservice.putExtra("service_name", "挂件安装");
                                ifservice.putExtra("service_id", listTwo.get(position).getId());
                                ifservice.putExtra("user_name", Const.username);
                                ifservice.putExtra("user_phone", Const.userphone);
                                startActivity(ifservice);
                            }
                            break;

                        case 10014:
                            if (Tools.userInfo3(getActivity()) == 0) {
                                ifservice.putExtra("service_name", "更换插座");
                                ifservice.putExtra("service_id", listTwo.get(position).getId());
                                ifservice.putExtra("user_name", Const.username);
                                ifservice.putExtra("user_phone", Const.userphone);
                                startActivity(ifservice);
                            }
                            break;

                        case 10015://更换灯泡
                            if (Tools.userInfo3(getActivity()) == 0) {
                                ifservice.putExtra("service_name", "更换灯泡");
                                ifservice.putExtra("service_id", listTwo.get(position).getId());
                                ifservice.putExtra("user_name", Const.username);
                                ifservice.putExtra("user_phone", Const.userphone);
                                startActivity(ifservice);
                            }
                            break;

                        case 10021:// 婚礼定制
                            if (Tools.userInfo2(getActivity()) == 0) {
                                startActivity(new Intent(getActivity(), WeddingOrderActivity.class));
                            }
                            break;

                        case 10022:
                            if (Tools.userInfo2(getActivity()) == 0) {
                                startActivity(new Intent(getActivity(), FarmActivity.class));
                            }
                            break;

                        case 10023:
                            if (Tools.userInfo2(getActivity()) == 0) {
                                startActivity(new Intent(getActivity(), GroupBuyActivity.class));
                            }
                            break;

                        case 10024:
                            if (Tools.userInfo2(getActivity()) == 0) {
                                startActivity(new Intent(getActivity(), ExclusiveActivity.class));
                            }
                            break;

                        case 10005:
                            if(Tools.userInfo2(getActivity()) == 0){
                                startActivity(new Intent(getActivity(), LivePayActivity.class));
                            }
                            break;

                        case 10026:
                            if(Tools.userInfo2(getActivity()) == 0){
                                startActivity(new Intent(getActivity(), DynamicActivity.class));
                            }
                            break;

                        case 10027:
                            if(Tools.userInfo2(getActivity()) == 0){
                                startActivity(new Intent(getActivity(), AnnounceActivity.class));
                            }
                            break;
                        default:
                            // Any id without its own case ends here and only shows a short toast.
                            Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });


    }
}
