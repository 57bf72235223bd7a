/*
 * Replays WeChat's payment answer to WXPayEntryActivity. answer builds a PayResp, sends it through
 * the SDK's MMessageActV2 the way the WeChat app would, and builds the entry activity from the
 * intent that send started. Each test first orders through WeChat and waits in handedToWeChat
 * until the screen has stored the order in SharedpfPay, then answers. Property payments go on to
 * PaySuccessActivity for checking, while the water screen checks its own charge and starts no new
 * screen.
 */
package com.zalrivo.jawy.payments;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.ui.service.PaymentDetailsActivity;
import com.zalrivo.jawy.ui.service.PaymentListActivity;
import com.zalrivo.jawy.ui.service.PaymentTypeActivity;
import com.zalrivo.jawy.ui.service.WaterCostActivity;
import com.zalrivo.jawy.utils.SharedpfPay;
import com.zalrivo.jawy.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answer to a payment, handed to WXPayEntryActivity as the WeChat app hands it. */
public class WeChatPayTest extends PaymentsTestBase {

    @Before
    public void freshPayInfo() {
        // the stored payment lives in a static instance that outlives each test's application
        SharedpfPay.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Returns the last certificate of the kind, the one this test's order created.
     */
    private JSONObject order(int kind) {
        List<JSONObject> orders = server.store().findAll("chargeCertificates", "kind", kind);
        return orders.get(orders.size() - 1);
    }

    /** Waits until the screen has stored its WeChat order and handed it to WeChat. */
    private static void handedToWeChat() {
        // getWuYe stays null until the screen stores its WeChat order, so a non-null value marks
        // the hand-over.
        await(() -> SharedpfPay.getInstance(RuntimeEnvironment.getApplication()).getWuYe() != null);
    }

    /** The WeChat app's answer with the test's error code, sent to the app's pay entry. */
    private static WXPayEntryActivity answer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        // errCode is the only field the tests vary. ERR_OK and ERR_USER_CANCEL send the entry down
        // its paid or failed path.
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package and class point the intent that send starts at the app's own
        // WXPayEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.launchMode = 1;
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // toBundle writes the response into the bundle, which is passed on to the started entry
        // activity.
        resp.toBundle(args.bundle);
        // Adds the SDK's message token key and value next to the response in the same bundle.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // Under Robolectric, send only records a started intent. Building WXPayEntryActivity from
        // that intent runs the entry with the answer.
        return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Property bills 1 and 3 ordered through WeChat (410_1), still unpaid. */
    private PaymentListActivity propertyOrderedThroughWeChat() {
        PaymentListActivity bills = livePay(R.id.tv_pay_wuye_dialog, PaymentListActivity.class);
        // Rows 0 and 1 are bills 3 and 1; id_btn_take then picks WeChat in the popup.
        row(bills, R.id.recycleView_payment, 0).performClick();
        row(bills, R.id.recycleView_payment, 1).performClick();
        click(bills.getWindow().getDecorView(), R.id.btn_allMoney);
        clickInPopup(R.id.id_btn_take);
        handedToWeChat();
        // The certificate exists before any answer: unpaid at status 1, with platform 1.
        assertEquals(1, order(1).getIntValue("status"));
        assertEquals(1, order(1).getIntValue("platform"));
        return bills;
    }

    @Test
    public void aCancelledWeChatPaymentLeavesTheOrderUnpaid() {
        propertyOrderedThroughWeChat();
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // Asserted without waiting: by the time answer returns, the cancel has shown its toast and
        // started nothing.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertEquals(1, order(1).getIntValue("status"));
        assertEquals(1, server.store().find("bills", "id", 1).getIntValue("statusCode"));
    }

    @Test
    public void aPaidWeChatPaymentIsCheckedByTheResultScreen() {
        propertyOrderedThroughWeChat();
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        // The paid answer starts PaySuccessActivity, whose check moves the certificate to status 2
        // and both bills to statusCode 2.
        next(entry, PaySuccessActivity.class);
        await(() -> order(1).getIntValue("status") == 2);
        assertEquals(2, server.store().find("bills", "id", 1).getIntValue("statusCode"));
        assertEquals(2, server.store().find("bills", "id", 3).getIntValue("statusCode"));
    }

    @Test
    public void aPaidWaterChargeIsCheckedByTheWaterScreen() {
        PaymentTypeActivity menu = livePay(android.R.id.button3, PaymentTypeActivity.class);
        // Row 1 of the fee menu is the water charge, priced at 4.00元/吨.
        click(row(menu, R.id.recycleView_type, 1), R.id.ll_moreinfor);
        PaymentDetailsActivity unpaid = next(menu, PaymentDetailsActivity.class);
        click(row(unpaid, R.id.recycleView_payment, 0), R.id.ll_toPayment);
        WaterCostActivity water = next(unpaid, WaterCostActivity.class);
        await(() -> text(water.findViewById(R.id.text_price)).equals("4.00元/吨"));
        click(water.getWindow().getDecorView(), R.id.image_more_payment);
        clickInPopup(R.id.id_btn_take);
        click(water.getWindow().getDecorView(), R.id.btn_surePay);
        handedToWeChat();

        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        // For a water charge the entry starts no screen. The water screen's own check sets
        // certificate status 2 and the charge amount to 0, then shows the dialog.
        assertNull(shadowOf(entry).getNextStartedActivity());
        await(() -> order(3).getIntValue("status") == 2);
        assertEquals(0, server.store().find("utilityCharges", "id", 1).getDoubleValue("amount"), 0);
        assertEquals("缴费成功", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_self_dialog_title)));
    }
}
