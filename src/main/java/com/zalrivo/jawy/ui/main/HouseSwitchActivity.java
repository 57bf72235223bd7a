/*
 * Lets the user pick one of their addresses and returns its neighbor id to the calling activity.
 * iniLogic asks SwithHandler for the stored user's address list. onGetHouseBack appends the
 * returned models to the list shared with the adapter, and a tap sets the result and finishes. A
 * failed request is ignored without a message, leaving the list empty.
 */
package com.zalrivo.jawy.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.main.HouseSwitchAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.UserAddressModel;
import com.zalrivo.jawy.handler.SwithHandler;
import com.zalrivo.jawy.utils.SharedpfTools;

import java.util.ArrayList;
import java.util.List;

public class HouseSwitchActivity extends BaseTitleActivity implements SwithHandler.IAddHouseCallback{
    RecyclerView recycleViewSwitch;
    private HouseSwitchAdapter adapter;
    private List<UserAddressModel> list;

    @Override
    public String setTitle() {
        return "选择认证房屋";
    }

    @Override
    protected void initData() {
        recycleViewSwitch.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new HouseSwitchAdapter(this, list);
        recycleViewSwitch.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent();
                intent.putExtra("switch", list.get(pos).getNeighborId());
                // Result code 9, not RESULT_OK, carries the choice, so the caller must check for 9
                // and read the "switch" extra.
                setResult(9, intent);
                finish();
            }
        });
    }

    @Override
    protected void iniLogic() {
        GetUserAddressIn getUserAddressIn = new GetUserAddressIn();
        getUserAddressIn.setUserId(SharedpfTools.getInstance(this).getUid());
        getUserAddressIn.setType(1);
        new SwithHandler(this,this).getSHouseList(getUserAddressIn);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_house_switch;
    }

    @Override
    public void onGetHouseBack(boolean ok, String msg, GetUserAddressOut getUserAddressOut) {
if (ok){
    List<UserAddressModel> models = getUserAddressOut.getUserAddressModels();
    // An empty result changes nothing, and a null model list would throw here.
    if (models.size()>0){
        list.addAll(models);
        // A full refresh is needed because addAll changed the adapter's list without telling the
        // adapter.
        adapter.notifyDataSetChanged();
    }

}
    }
}
