/*
 * Covers the electricity meter screen: its balance, its meter number and recharge options, and a
 * recharge paid through the Alipay channel. recharge opens the meter, waits for the 35.20 balance,
 * taps the button found by its text, types the amount and picks the popup channel. It then returns
 * the cost screen for the caller to follow. With PaidAlipay the meter's stored balance rises by
 * the amount; without it, a zero amount is refused with the server's message.
 */
package com.zalrivo.jawy.payments;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.ui.service.ElectCostActivity;
import com.zalrivo.jawy.ui.service.PaymentElectActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The electricity meter of the house and its recharge. */
public class ElectricityTest extends PaymentsTestBase {

    /** 电费 of the address: the meter screen, then its 充值 button (which has no id). */
    private ElectCostActivity recharge(String amount) {
        PaymentElectActivity meter = livePay(R.id.tv_pay_yongdian_dialog, PaymentElectActivity.class);
        // The balance arrives asynchronously, so this wait makes sure the meter's data is loaded
        // before the recharge button is used.
        await(() -> text(meter.findViewById(R.id.tv_rest_elect)).equals("35.20"));
        ArrayList<View> button = new ArrayList<>();
        // findViewsWithText matches the button by its text since it has no id. Index 0 is the
        // first match.
        meter.getWindow().getDecorView().findViewsWithText(button, "充值", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        ElectCostActivity cost = next(meter, ElectCostActivity.class);
        ((EditText) cost.findViewById(R.id.et_money_elect)).setText(amount);
        click(cost.getWindow().getDecorView(), R.id.btn_pay_elect);
        clickInPopup(R.id.id_btn_select);
        return cost;
    }

    @Test
    public void theMeterShowsItsBalanceAndRecharges() {
        PaymentElectActivity meter = livePay(R.id.tv_pay_yongdian_dialog, PaymentElectActivity.class);
        await(() -> text(meter.findViewById(R.id.tv_rest_elect)).equals("35.20"));
        assertTrue(text(meter.findViewById(R.id.tv_id_elect)).contains("0101010001"));
        assertTrue(text(row(meter, R.id.recycleView_select, 1)).contains("200.00"));
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aPaidRechargeCreditsTheMeter() {
        // Recharges 50 on top of the 35.20 balance.
        ElectCostActivity cost = recharge("50");
        await(() -> shadowOf(cost).peekNextStartedActivity() != null);
        next(cost, PaySuccessActivity.class);
        JSONObject meter = server.store().find("electricMeters", "id", 1);
        // 35.20 plus the 50 recharged gives 85.2, compared exactly as a double. The meter row is
        // re-read on each poll.
        await(() -> meter.getDoubleValue("balanceAmount") == 85.2);
        // The electricOrders table holds three rows once this recharge is recorded.
        assertEquals(3, server.store().table("electricOrders").size());
    }

    @Test
    public void aRefusedRechargeShowsTheServersMessage() {
        recharge("0");
        // The server refuses an amount of 0, and its message is what the toast shows.
        await(() -> "充值金额不正确".equals(ShadowToast.getTextOfLatestToast()));
    }
}
