/*
 * Collects a refund reason and, when "确定" is tapped, sends it through one of two handlers chosen
 * by the "type" extra. Type 0 submits a group-buy refund with the user id and trade number. Type 1
 * submits a return request with the trade number and reason. Each handler reports back through its
 * own callback: a success posts a NotifationEvent and closes the screen, and a failure shows the
 * message it returned.
 */
package com.zalrivo.jawy.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.UploadGPRefundIn;
import com.zalrivo.jawy.bean.UploadRefundApplyIn;
import com.zalrivo.jawy.handler.RefundBuyHandler;
import com.zalrivo.jawy.handler.RejectHandler;
import com.zalrivo.jawy.utils.NotifationEvent;
import com.zalrivo.jawy.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class RebackMoneyActivity extends BaseTitleActivity implements RefundBuyHandler.IRefundBuyCallback,View.OnClickListener,RejectHandler.IRejectCallback {
    EditText mEditTextReason;

    private int userId;
    private String tradeNo;
    /**
     * Stays -1 unless the intent sets it; then neither request is sent and tapping confirm shows
     * "error".
     */
    private int type=-1;
    private RefundBuyHandler handler;
    private RejectHandler rejectHandler;
    @Override
    protected void initData() {
        TextView rightTV = (TextView) findViewById(R.id.tv_right);
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("确定");
        rightTV.setOnClickListener(this);
    }

    @Override
    protected void iniLogic() {
        Intent receive = getIntent();
        tradeNo = receive.getStringExtra("tradeNo");
        // If the intent carries no userId, 0 is sent.
        userId = receive.getIntExtra("userId",0);
        type = receive.getIntExtra("type",-1);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reback_money;
    }

    @Override
    public String setTitle() {
        return "申请退款";
    }

    private void requestHttp(){
        handler = new RefundBuyHandler(this, this);
        UploadGPRefundIn in = new UploadGPRefundIn();
        in.setUserId(userId);
        in.setOut_trade_no(tradeNo);
        // The reason is read when the request is built, so it holds whatever the user typed before
        // tapping confirm.
        in.setReason(mEditTextReason.getText().toString());
        handler.refundBuy(in);
    }

    /**
     * 联网操作 //退货
     */
    private void requestNet() {
        rejectHandler = new RejectHandler(this, this);
        UploadRefundApplyIn params = new UploadRefundApplyIn();
        params.setOut_trade_no(tradeNo);
        params.setReason(mEditTextReason.getText().toString());
        rejectHandler.updateUserInfo(params);
    }

    @Override
    public void onRefundSuccess(String msg, boolean isSuccess) {
        if(isSuccess){
            Toast.makeText(this, "成功提交退款申请", Toast.LENGTH_SHORT).show();
            // The message "refund" is the one PersonalActivity compares against, so that list
            // reloads from page 1 after this succeeds.
            EventBus.getDefault().post(new NotifationEvent("refund"));
            finish();
        }else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Only a completely empty field is blocked; text made only of spaces passes
                // through.
                if (mEditTextReason.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入退款理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(type==0){
                    requestHttp();
                }else if(type==1){
                    requestNet();
                }else {
                    Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onUpdateSuccess(boolean success, String str) {
        if (success){
            // This path posts "refunds", while PersonalActivity reloads only when a message equals
            // "refund".
            EventBus.getDefault().post(new NotifationEvent("refunds"));
            finish();
        } else {
            ToastUtil.showMessage(this, str);
        }
    }
}
