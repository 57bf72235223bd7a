/*
 * Lists housekeeping services in a RecyclerView and opens HouseDeatilsActivity for the tapped one.
 * initData builds the adapter over an empty list. iniLogic starts the request through
 * GetHouseKeepHandler with this activity as callback and shows a progress dialog.
 * onHouseKeepSuccess then fills the adapter or toasts the error message. The no-data view stays
 * visible until a non-empty result arrives.
 */
package com.zalrivo.jawy.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.main.HouseKeepAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetHouseKeepingOut;
import com.zalrivo.jawy.handler.GetHouseKeepHandler;
import com.zalrivo.jawy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseKeepActivity extends BaseTitleActivity implements GetHouseKeepHandler.IHouseKeepCallBack{
    RecyclerView recyclerV_Hk;
    private HouseKeepAdapter adapter;
    /**
     * Same list instance given to the adapter's constructor; item clicks index into it by
     * position.
     */
    private List<GetHouseKeepingOut.HouseKeepingBeansBean> list;
   private ProgressDialog progressDialog;
    LinearLayout llNoodata;
    @Override
    public String setTitle() {
        return "家政服务";
    }

    @Override
    protected void initData() {
        list=new ArrayList<>();
        adapter=new HouseKeepAdapter(HouseKeepActivity.this,list);
        recyclerV_Hk.setLayoutManager(new LinearLayoutManager(HouseKeepActivity.this));
        recyclerV_Hk.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent=new Intent(HouseKeepActivity.this,HouseDeatilsActivity.class);
                // The cast requires the bean type to be Parcelable, and HouseDeatilsActivity reads
                // it back with getParcelableExtra under the same "house" key.
                intent.putExtra("house",(Parcelable)list.get(pos));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void iniLogic() {
        // The dialog is shown after the request is started. The callback dismisses it whether ok
        // is true or not.
        new GetHouseKeepHandler(this,this).getHouseKeep();
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_house_keep;
    }

    @Override
    public void onHouseKeepSuccess(Boolean ok,String msg, GetHouseKeepingOut getHouseKeepingOut) {
        if (ok){
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // A null list here would throw; an empty list adds nothing and leaves the no-data view
            // shown.
            List<GetHouseKeepingOut.HouseKeepingBeansBean> beanList= getHouseKeepingOut.getHouseKeepingBeans();
            if (beanList.size()>0){
                llNoodata.setVisibility(View.GONE);
            adapter.addAll(beanList);
            }

        }else {
            // On failure the progress dialog is dismissed and the message is toasted.
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            ToastUtil.showMessage(this,msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-visible dialog before the window goes away keeps Android from
        // reporting a leaked window when the activity closes mid-request.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
