/*
 * Shows a vertical list of supply items that arrive through EventBus, with a no-data panel when an
 * event carries none. The fragment registers on the default bus when its layout is inflated and
 * unregisters in onDestroy, and events posted in between reach getHomeMessage on the main thread.
 * Each event builds a new adapter rather than updating the old one. Tapping a row opens
 * DetailsActivity with that item's id.
 */
package com.zalrivo.jawy.ui.Index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.service.IndexDynamicAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseFragment;
import com.zalrivo.jawy.bean.DataSynEvent;
import com.zalrivo.jawy.bean.SupplyBeanBean;
import com.zalrivo.jawy.ui.honourenjoy.DetailsActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;

    private  IndexDynamicAdapter mAdapter ;
    @Override
    protected void addViewLayout(View fragmentView) {

    }

    @Override
    protected View getLayoutView() {
        // Registering here makes the subscriber live as soon as the view exists, and it stays live
        // until onDestroy.
        View view=View.inflate(getActivity(), R.layout.dynamic_layout,null);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initData(View fragmentView) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the layout manager is set here, so the list has no adapter until the first event
        // arrives.
        mRecycleview.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void getHomeMessage(final DataSynEvent data) {
        if (data.getSupplyBeans()!=null&&data.getSupplyBeans().size()>0){
            llNoodata.setVisibility(View.GONE);
            if (data.getSupplyBeans().size()>0){
                mAdapter=new IndexDynamicAdapter(getActivity(),data.getSupplyBeans());
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent=new Intent(getActivity(), DetailsActivity.class);
                        // Reads the list from the captured event when the row is tapped, so the
                        // position indexes the same list the adapter was built from.
                        intent.putExtra("supplyId",data.getSupplyBeans().get(position).getId());
                        startActivity(intent);
                    }
                });
                mRecycleview.setAdapter(mAdapter);
            }
        }else{
            mAdapter=new IndexDynamicAdapter(getActivity(),new ArrayList<SupplyBeanBean>());
            mRecycleview.setAdapter(mAdapter);
            llNoodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void iniLogic(){

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super because the annotated fields are looked up inside the view
        // that super returns.
        View view= super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }
}
