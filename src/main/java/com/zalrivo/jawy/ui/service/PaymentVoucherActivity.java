/*
 * Declares a payment voucher screen with its layout and title and eleven text fields plus a
 * download button, all bound by annotation. Both lifecycle hooks are empty, so the bound views
 * keep whatever content the layout gives them. The button has no listener in this class.
 */
package com.zalrivo.jawy.ui.service;

import android.widget.Button;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;

import butterknife.BindView;

public class PaymentVoucherActivity extends BaseTitleActivity {

    @BindView(R.id.text_voucherHouse)
    TextView text_voucherHouse;
    @BindView(R.id.text_voucherOwner)
    TextView text_voucherOwner;
    @BindView(R.id.text_voucherArea)
    TextView text_voucherArea;
    @BindView(R.id.text_voucherTenement)
    TextView text_voucherTenement;
    @BindView(R.id.text_voucherGarbage)
    TextView text_voucherGarbage;
    @BindView(R.id.text_voucherCar)
    TextView text_voucherCar;
    @BindView(R.id.text_voucherTime)
    TextView text_voucherTime;
    @BindView(R.id.text_voucherPrivilege)
    TextView text_voucherPrivilege;
    @BindView(R.id.text_voucherMoney)
    TextView text_voucherMoney;
    @BindView(R.id.text_voucherFirm)
    TextView text_voucherFirm;
    @BindView(R.id.text_voucherData)
    TextView text_voucherData;
    @BindView(R.id.btn_downVoucher)
    Button btn_downVoucher;

    @Override
    public int bindLayout() {
        return R.layout.activity_payment_voucher;
    }

    @Override
    public String setTitle() {
        return "缴费凭证";
    }

    /**
     * Leaves all bound views as the layout defines them. Nothing here reads intent extras or sets
     * text.
     */
    @Override
    protected void iniLogic() {

    }

    /**
     * Empty, so no view lookup or listener setup happens beyond the annotation binding.
     */
    @Override
    protected void initData() {

    }
}
