package com.zalrivo.jawy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.utils.NotifationEvent;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands a payment's result to this screen. A paid answer posts "物业" (the water screen
 * checks its own order on it) and, for the other payments, opens PaySuccessActivity to check the
 * stored order; any other answer posts "取消" and, but for the water screen, which shows its own,
 * says that the payment failed. The screen has no layout and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // Only the water screen stores a charge id; it is cleared once its answer has been posted.
        boolean water = SharedpfPay.getInstance(this).getChargeId() != 0;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new NotifationEvent("物业"));
            if (!water) {
                startActivity(new Intent(this, PaySuccessActivity.class));
            }
        } else {
            EventBus.getDefault().post(new NotifationEvent("取消"));
            if (!water) {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        SharedpfPay.getInstance(this).setChargeId(0);
    }
}
