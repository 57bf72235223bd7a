/*
 * Checks the result of a payment as soon as the screen starts, then offers a way back to the main
 * screen. iniLogic reads the payment type saved in SharedpfPay, clears it and sends an order check
 * or a live-pay request through the matching handler, using the stored order id. On the default
 * path, a success report to onPaySuccess leads to submitInfo, which posts an activity join record.
 * Most of the other callbacks only toast the message on failure. The yes button and the back key
 * both return to MainActivity with CLEAR_TOP and finish this screen.
 */
package com.zalrivo.jawy.ui.housekee;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.base.BaseTitleActivity;
import com.zalrivo.jawy.bean.CheckAliPayInfoIn;
import com.zalrivo.jawy.bean.CheckGPAliIn;
import com.zalrivo.jawy.bean.PayElectricIn;
import com.zalrivo.jawy.bean.PayElectricOut;
import com.zalrivo.jawy.bean.UploadActiveJoinIn;
import com.zalrivo.jawy.handler.ElectOrderCheckHandler;
import com.zalrivo.jawy.handler.GroupBuyCheckHandler;
import com.zalrivo.jawy.handler.NuanQiCheckHandler;
import com.zalrivo.jawy.handler.PayElectricInHandler;
import com.zalrivo.jawy.handler.PayMoneyHandler;
import com.zalrivo.jawy.handler.UploadActiveJoinHandler;
import com.zalrivo.jawy.handler.WuYeCheckHandler;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.utils.SharedpfTools;

public class PaySuccessActivity extends BaseTitleActivity implements PayMoneyHandler.IOrderCallBack, UploadActiveJoinHandler.IUploadActiveJoinCallback, WuYeCheckHandler.IWXPayCallBack, GroupBuyCheckHandler.IWXPayCallBack, NuanQiCheckHandler.IWXPayNuanCallBack, ElectOrderCheckHandler.IWXPayElectCallBack, PayElectricInHandler.IPayElectricCallBack
{

    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.title)
    TextView title;
    /**
     * Only set in checkOrderId; the other handlers are created locally in iniLogic.
     */
    private PayMoneyHandler payHandler;

    @Override
    protected void initData()
    {
    }

    @Override
    public int bindLayout()
    {
        return R.layout.activity_pay_success;
    }

    @Override
    public String setTitle()
    {
        return "支付结果";
    }

    @Override
    protected void iniLogic()
    {

        // Every branch reads the order id from getAlId, where the WeChat paths store theirs too.
        // Types 1, 2, 3 and 5 have their own handlers. Any other value goes to checkOrderId. The
        // stored type is reset once read, so a later payment never runs this one's check.
        int type = SharedpfPay.getInstance(this).getType();
        SharedpfPay.getInstance(this).setType(0);
        if (type == 1)
        {
            //支付宝
            WuYeCheckHandler wuYeCheckHandler = new WuYeCheckHandler(this, this);

            CheckAliPayInfoIn checkALPayInfo = new CheckAliPayInfoIn();
            checkALPayInfo.setOut_trade_no(SharedpfPay.getInstance(this).getAlId());
            // Logs the stored order id at error level under a fixed tag before the check is sent.
            Log.e("mmmm--支付宝查询---", SharedpfPay.getInstance(this).getAlId());
            wuYeCheckHandler.orderIdAL(checkALPayInfo);
        }
        else if (type == 2)
        {
            GroupBuyCheckHandler groupBuy = new GroupBuyCheckHandler(this, this);
            CheckGPAliIn checkALPayInfo = new CheckGPAliIn();
            checkALPayInfo.setOut_trade_no(SharedpfPay.getInstance(this).getAlId());
            groupBuy.orderIdAL(checkALPayInfo);
        }
        else if (type == 3)
        {
            NuanQiCheckHandler nuanQiCheckHandler = new NuanQiCheckHandler(this, this);
            CheckAliPayInfoIn checkALPayInfo = new CheckAliPayInfoIn();
            checkALPayInfo.setOut_trade_no(SharedpfPay.getInstance(this).getAlId());
            nuanQiCheckHandler.orderIdAL(checkALPayInfo);
        }
        else if (type == 5)
        {
            // Type 5 sends a PayElectricIn through getLivePay rather than an order-check request,
            // with step, channel and the stored order id set on it.
            PayElectricInHandler payElectricInHandler = new PayElectricInHandler(this, this);
            PayElectricIn payElectricIn = new PayElectricIn();
            payElectricIn.setStep(2);
            payElectricIn.setChannel(2);
            payElectricIn.setOrderId(SharedpfPay.getInstance(this).getAlId());
            payElectricInHandler.getLivePay(payElectricIn);
        }
        else
        {
            checkOrderId(SharedpfPay.getInstance(this).getAlId());

        }

    }


    @OnClick(R.id.yes)
    public void onClick()
    {
        // CLEAR_TOP removes the activities above an existing MainActivity, so the payment screens
        // do not stay in the back stack; finish also closes this screen.
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }

        // super still runs after the redirect, so the default back handling follows the call to
        // finish.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public entry for any stored type not handled above; it sends the given id as out_trade_no
     * through PayMoneyHandler.
     */
    public void checkOrderId(String orderID)
    {

        payHandler = new PayMoneyHandler(this, this);
        CheckAliPayInfoIn checkALPayInfo = new CheckAliPayInfoIn();
        checkALPayInfo.setOut_trade_no(orderID);
        payHandler.orderIdAlipay(checkALPayInfo);
    }

    @Override
    public void onPaySuccess(boolean isSuccess)
    {
        // Only a successful check submits the join record; a failed one shows nothing.
        if (isSuccess)
        {
            submitInfo();
        }

    }

    /**
     * Builds the join record from the user id and the static fields on Const as they stand at the
     * moment of the call, then sends it through UploadActiveJoinHandler.
     */
    private void submitInfo()
    {
        UploadActiveJoinHandler uploadActiveJoinHandler = new UploadActiveJoinHandler(this, this);
        UploadActiveJoinIn uploadActiveJoinIn = new UploadActiveJoinIn();
        uploadActiveJoinIn.setUserId(SharedpfTools.getInstance(this).getUid());
        uploadActiveJoinIn.setActiveId(Const.activeId);
        uploadActiveJoinIn.setContactName(Const.contactPeople);
        uploadActiveJoinIn.setPhone(Const.contactPhone);
        uploadActiveJoinIn.setJoinAmount(Const.joinAmount);
        uploadActiveJoinIn.setRemark(Const.remark);
        uploadActiveJoinHandler.uploadActiveJoin(uploadActiveJoinIn);
    }

    @Override
    public void onUploadSuccess(String msg, boolean isSuccess)
    {
        // Only a failed upload is reported, by a toast showing the returned message.
        if (!isSuccess)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty, so both outcomes are ignored here.
     */
    @Override
    public void onWXPaySuccess(boolean isSuccess, String msg)
    {

    }

    @Override
    public void onALPaySuccess(boolean isSuccess, String msg)
    {
        // Clears the stored type again on success; iniLogic already set it to 0 when it read it.
        if (isSuccess)
        {
            SharedpfPay.getInstance(this).setType(0);
        }

    }

    @Override
    public void onGroupBuyWXPaySuccess(boolean isSuccess, String msg)
    {
        if (!isSuccess)
        {
            Toast.makeText(PaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onGroupBuyALPaySuccess(boolean isSuccess, String msg)
    {
        if (!isSuccess)
            Toast.makeText(PaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWXPayNuanSuccess(boolean isSuccess, String msg)
    {
        if (!isSuccess)
        {
            Toast.makeText(PaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onALPayNuanSuccess(boolean isSuccess, String msg)
    {
        if (!isSuccess)
        {
            Toast.makeText(PaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onWXPayElectSuccess(boolean isSuccess, String msg)
    {
        if (!isSuccess)
        {
            Toast.makeText(PaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onALPayElectSuccess(boolean isSuccess, String msg)
    {
        if (!isSuccess)
        {
            Toast.makeText(PaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toasts on both outcomes, unlike the other callbacks, which stay silent on success.
     */
    @Override
    public void onLivePaySuccess(Boolean isSuccess, String err_msg, PayElectricOut bean)
    {
        if (isSuccess)
        {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(this, err_msg, Toast.LENGTH_SHORT).show();
        }

    }
}
