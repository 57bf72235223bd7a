/*
 * Shows a farm screen made of a banner image and a two-column grid of farm entries, both filled
 * from one request. initData prepares the list, adapter and grid, iniLogic starts the request, and
 * onGetFarmSuccess fills both the banner and the adapter. Tapping an entry opens PlayActivity with
 * that entry.
 */
package com.zalrivo.jawy.ui.housekee;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.housekee.FarmRecycleAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetFarmOut;
import com.zalrivo.jawy.handler.GetFarmOutHandler;

import java.util.ArrayList;
import java.util.List;

public class FarmActivity extends BaseTitleActivity implements GetFarmOutHandler.IGetFarmCallBack {
    String TAG="FarmActivity";


    RecyclerView recyclerView;
    ImageView banner_fram;


    private List<GetFarmOut.FarmBeansBean> list;
    private List<String> urls;
    FarmRecycleAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_farm;
    }

    @Override
    public String setTitle() {
        return "金安农场";
    }

    @Override
    protected void initData() {


        list=new ArrayList<>();
        urls=new ArrayList<>();

        adapter=new FarmRecycleAdapter(list,this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(FarmActivity.this,PlayActivity.class);
                // The entry is cast to Parcelable and passed under the key play; the cast throws
                // at runtime if the bean type does not implement it.
                intent.putExtra("play",(Parcelable) list.get(position));
                startActivity(intent);
            }
        });
        // Two columns per row.
        GridLayoutManager manager =new GridLayoutManager(this,2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

    }

    @Override
    protected void iniLogic() {
        GetFarmOutHandler handler=new GetFarmOutHandler(this,this);
        handler.getFarmOut();
    }

    @Override
    public void onGetFarmSuccess(GetFarmOut out) {
        // Only the first banner is displayed, and the image load is skipped when the response has
        // no banners.
        if (!out.getBannerBeans().isEmpty()) {
            Glide.with(this).load(out.getBannerBeans().get(0).getUrl()).into(banner_fram);
        }
        List<GetFarmOut.FarmBeansBean> farmBeans = out.getFarmBeans();
        adapter.addAll(farmBeans);
        // Every banner URL is collected into urls in response order.
        for (int i=0;i<out.getBannerBeans().size();i++){
            urls.add(out.getBannerBeans().get(i).getUrl());
        }
    }


}
