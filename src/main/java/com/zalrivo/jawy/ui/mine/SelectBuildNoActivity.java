/*
 * Shows a list of address choices for one step of picking a house: building, unit or door number,
 * chosen by the "type" extra. setTitle reads the step, initData builds the list, adapter, handler
 * and request object, and iniLogic fills the request from intent extras and sends it.
 * OnAddressSuccess puts the returned strings into the shared list. Tapping one hands it back to
 * the caller with a result code that depends on the step and the house type, then closes the
 * screen.
 */
package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.BuildNoAdapter;
import com.zalrivo.jawy.api.OnItemClickListener;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetNeighborAddressIn;
import com.zalrivo.jawy.bean.GetNeighborAddressOut;
import com.zalrivo.jawy.handler.SeletorHouseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择楼号
 */
public class SelectBuildNoActivity extends BaseTitleActivity implements SeletorHouseHandler.INeighborAddress {
    RecyclerView recycleView;
    private BuildNoAdapter buildNoAdapter;

    private List<String>addressList;
    private SeletorHouseHandler seletorHouseHandler;
    private GetNeighborAddressIn addressIn;
    private int houesType;
    private int houseId;
    private String buildNo;
    private String unitNo;
    /**
     * Step selector: 1 is building, 2 is unit, 3 is door. It is set only in setTitle, which must
     * run before iniLogic or any item click reads it.
     */
    private int type;

    @Override
    public String setTitle() {
        // A missing extra defaults to 1, and any value other than 2 or 3 falls back to the
        // building-number title.
        type = getIntent().getIntExtra("type", 1);
        if (type==1){
            return "选择楼号";
        } else if (type==2){
            return "选择单元号";
        } else if(type == 3){
            return "选择门牌号";
        }
        return "选择楼号";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_build_no;
    }

    @Override
    protected void initData() {
        addressList = new ArrayList<>();
        buildNoAdapter = new BuildNoAdapter(this, addressList);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(buildNoAdapter);
        buildNoAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(SelectBuildNoActivity.this, AddHouseActivity.class);
                intent.putExtra("address", addressList.get(position));
                // Result codes: building gives 200; unit gives 300 for house type 1 and 500 for
                // house type 2; door gives 400.
                if(type==1){
                    SelectBuildNoActivity.this.setResult(200, intent);
                } else if(type==2){//unitNo
                    // houesType is set only in iniLogic. For a unit pick with a house type other
                    // than 1 or 2 no result is set, so the caller receives the default canceled
                    // result.
                    if(houesType==1){
                        SelectBuildNoActivity.this.setResult(300, intent);
                    }else if(houesType==2)
                        SelectBuildNoActivity.this.setResult(500, intent);
                }else if(type==3){
                    SelectBuildNoActivity.this.setResult(400,intent);
                }
                SelectBuildNoActivity.this.finish();
            }
        });
        // iniLogic uses this handler and addressIn, so initData must have run first.
        seletorHouseHandler = new SeletorHouseHandler(this, this);
        addressIn = new GetNeighborAddressIn();

    }

    @Override
    protected void iniLogic() {
        if(type==1){
            houesType = getIntent().getIntExtra("houesType", 1);
            houseId = getIntent().getIntExtra("houseId", 1);
            addressIn.setAddressType(houesType);
            addressIn.setNeighborId(houseId);
            addressIn.setType(1);
            seletorHouseHandler.getNeighborList(addressIn);
        }else if(type==2){
            houesType = getIntent().getIntExtra("houesType", 1);
            // Both house-type branches send the same fields, neighbor id and building number, and
            // differ only in the address type they carry.
            if (houesType ==1){
                houesType = getIntent().getIntExtra("houesType", 1);
                houseId = getIntent().getIntExtra("houseId", 1);
                buildNo = getIntent().getStringExtra("buildNo");
                addressIn.setAddressType(houesType);
                addressIn.setNeighborId(houseId);
                addressIn.setBuildNo(buildNo);
                addressIn.setType(2);
                seletorHouseHandler.getNeighborList(addressIn);
            }else if(houesType == 2){
                houseId = getIntent().getIntExtra("houseId", 1);
                buildNo = getIntent().getStringExtra("buildNo");
                addressIn.setAddressType(houesType);
                addressIn.setNeighborId(houseId);
                addressIn.setBuildNo(buildNo);
                addressIn.setType(2);
                seletorHouseHandler.getNeighborList(addressIn);
            }

        } else if(type==3){
            // The door step needs the building and unit picked in the earlier steps, both passed
            // back in as extras.
            houesType = getIntent().getIntExtra("houesType", 1);
            houseId = getIntent().getIntExtra("houseId", 1);
            buildNo = getIntent().getStringExtra("buildNo");
            unitNo = getIntent().getStringExtra("unitNo");
            addressIn.setAddressType(houesType);
            addressIn.setNeighborId(houseId);
            addressIn.setBuildNo(buildNo);
            addressIn.setUnitNo(unitNo);
            addressIn.setType(3);
            seletorHouseHandler.getNeighborList(addressIn);
        }
    }

    /**
     * 楼号 单元号  门牌号 回调
     */
    @Override
    public void OnAddressSuccess(GetNeighborAddressOut getNeighborAddressOut) {
        // The list is cleared in place because the adapter holds this same list object; a
        // non-empty reply is then copied in and the adapter refreshed.
        addressList.clear();
        List<String> list = getNeighborAddressOut.getAddressList();
        if (list.size() >0){
            addressList.addAll(list);
            buildNoAdapter.notifyDataSetChanged();
        }
    }
}
