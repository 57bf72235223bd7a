/*
 * Lists the current user's house addresses and lets the user add a house or edit one in
 * AddHouseActivity. iniLogic wires the add button and row clicks, then calls getUserAddress. That
 * result arrives in onGetHouseBack, which replaces the whole list. A reload happens after
 * AddHouseActivity returns only when the result code equals the request code: 1007 for add and
 * 1008 for edit. Of the three AddHouseHandler callbacks, only onGetHouseBack does anything here.
 */
package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.mine.MyHomeRecycleAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.handler.AddHouseHandler;
import com.zalrivo.jawy.utils.SharedpfTools;
import com.zalrivo.jawy.widget.EditPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MyHomeActivity extends BaseTitleActivity implements AddHouseHandler.IAddHouseCallback {

    @BindView(R.id.recycleView_myhome)
    RecyclerView recycleView;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.ll_noodata)
    LinearLayout llNoodata;
    private List<UserAddressBean> list;
    private MyHomeRecycleAdapter adapter;
    private EditPopupWindow editPopupWindow;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_home;
    }

    @Override
    public String setTitle() {
        return "我的家";
    }

    private int tag;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first included, gets 30 px of space above it.
                outRect.top = 30;

            }
        };
        recycleView.addItemDecoration(decoration);
        // iniLogic sets this adapter's click listener, so it relies on initData having created the
        // adapter first.
        adapter = new MyHomeRecycleAdapter(list, this);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void iniLogic() {
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新增房屋
                Intent intent = new Intent(MyHomeActivity.this, AddHouseActivity.class);
                startActivityForResult(intent, 1007);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //修改房屋
                Intent intent = new Intent(MyHomeActivity.this, AddHouseActivity.class);
                // Passes the tapped row as a Parcelable, and passes its audit status under the key
                // "requestCode".
                intent.putExtra("active", (Parcelable) list.get(position));
                intent.putExtra("requestCode", list.get(position).getAuditStatus());
                startActivityForResult(intent, 1008);
            }
        });

        getUserAddress();

    }

    private void getUserAddress() {
        GetUserAddressIn getUserAddressIn = new GetUserAddressIn();

        // A new handler is made per call, with this activity passed for both arguments; the answer
        // comes back through onGetHouseBack.
        AddHouseHandler addHouseHandler = new AddHouseHandler(this, this);
        getUserAddressIn.setUserId(SharedpfTools.getInstance(this).getUid());
        getUserAddressIn.setType(1);//查询我的所有地址
        addHouseHandler.getUserHouseList(getUserAddressIn);
    }

    @Override
    public void onSetHouseBack(boolean falg, GetNeighborListOut getNeighborListOut) {

    }

    @Override
    public void onGetHouseBack(GetUserAddressOut getUserAddressOut) {
        // Clearing first makes a reload replace the rows instead of duplicating them. An empty
        // result shows the no-data view.
        list.clear();
        List<UserAddressBean> userAddressBeans = getUserAddressOut.getUserAddressBeans();
        list.addAll(userAddressBeans);
        llNoodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addHouseBack(boolean flag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match, so AddHouseActivity returning any other result, such as a cancel,
        // skips the reload.
        if (requestCode == 1008 && resultCode == 1008) {
            getUserAddress();
        }

        if (requestCode == 1007 && resultCode == 1007) {
            getUserAddress();
        }
    }
}
