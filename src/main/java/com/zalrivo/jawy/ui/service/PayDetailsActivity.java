/*
 * Shows the paid-charge details passed in the starting intent as a list. The integer "type" extra
 * selects the model class and adapter: 0 reads a ChargedListModelsBean and uses
 * PayDetatilsAdapter, and 1 reads a PaidHeatChargeModel and uses PayNuanDetatilsAdapter. Both read
 * the parcelable under the key "modle" and use the item_expand row layout.
 */
package com.zalrivo.jawy.ui.service;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.adapter.PayDetatilsAdapter;
import com.zalrivo.jawy.adapter.PayNuanDetatilsAdapter;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.GetChargedListOut2;
import com.zalrivo.jawy.bean.GetHeatChargedListOut;
import com.zalrivo.jawy.bean.PaidChargeBean;
import com.zalrivo.jawy.bean.PaidHeatChargeBean;

import java.util.List;

/**
 * 缴费详情
 */

public class PayDetailsActivity extends BaseTitleActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected void iniLogic() {

    }

    RecyclerView expandList;



    private int type;

    @Override
    protected void initData() {
        // Defaults to -1 when absent; any value other than 0 or 1 leaves the list with no adapter.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            // A missing model is skipped without error, leaving the list empty.
            GetChargedListOut2.ChargedListModelsBean models = getIntent().getParcelableExtra("modle");
            if (models != null) {
                List<PaidChargeBean> mListBeans = models.getPaidChargeBeans();

                expandList.setLayoutManager(new LinearLayoutManager(this));
                PayDetatilsAdapter adapter = new PayDetatilsAdapter(this, R.layout.item_expand, mListBeans);
                expandList.setAdapter(adapter);
            }
        } else if (type == 1) {
            // The same "modle" key holds a different parcelable type here, so the caller must pick
            // a type that matches what it put in.
            GetHeatChargedListOut.PaidHeatChargeModel models = getIntent().getParcelableExtra("modle");
            if (models != null) {
                List<PaidHeatChargeBean> mListBeans = models.getPaidHeatChargeBeans();

                expandList.setLayoutManager(new LinearLayoutManager(this));
                PayNuanDetatilsAdapter adapter = new PayNuanDetatilsAdapter(this, R.layout.item_expand, mListBeans);
                expandList.setAdapter(adapter);
            }
        }

    }

    @Override
    public String setTitle() {
        return "缴费详情";
    }

}
