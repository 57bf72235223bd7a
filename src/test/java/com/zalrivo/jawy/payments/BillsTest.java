/*
 * Drives the property, heating and utility payment screens under Robolectric, then checks the rows
 * that the test server's store holds afterwards. Each test enters through livePay, which opens the
 * life-payment screen and picks a dialog choice. It then taps rows, the pay button and a channel
 * in the popup, through pay or the base class helpers. The order helper reads the newest charge
 * certificate of a kind and bill reads a bill by id, so the assertions follow the server's side of
 * each payment. Tests configured with PaidAlipay get a paid answer and reach PaySuccessActivity;
 * the others take the unpaid path.
 */
package com.zalrivo.jawy.payments;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.ui.service.PaymentListActivity;
import com.zalrivo.jawy.ui.service.PaymentNuanListActivity;
import com.zalrivo.jawy.ui.service.PayDetailsActivity;
import com.zalrivo.jawy.ui.service.PaymentDetailsActivity;
import com.zalrivo.jawy.ui.service.PaymentRecordsActivity;
import com.zalrivo.jawy.ui.service.PaymentRecordsNuanActivity;
import com.zalrivo.jawy.ui.service.PaymentTypeActivity;
import com.zalrivo.jawy.ui.service.WaterCostActivity;
import com.zalrivo.jawy.ui.service.WebViewBillActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Property, heating and water bills, their payment and records. */
public class BillsTest extends PaymentsTestBase {

    /**
     * Takes the last matching certificate, which is the one the test expects its own payment to
     * have added.
     */
    private JSONObject order(int kind) {
        List<JSONObject> orders = server.store().findAll("chargeCertificates", "kind", kind);
        return orders.get(orders.size() - 1);
    }

    private JSONObject bill(int id) {
        return server.store().find("bills", "id", id);
    }

    /** Selects the list's first rows, asks to pay and picks the popup's channel. */
    private static void pay(Activity list, int rows, int channel) {
        // Each tap toggles one row's selection. Rows 0 and 1 are bills 3 and 1, as the paid test's
        // assertions show.
        for (int i = 0; i < rows; i++) {
            row(list, R.id.recycleView_payment, i).performClick();
        }
        // The pay button opens the channel popup, which clickInPopup then finds as the
        // application's latest popup window.
        click(list.getWindow().getDecorView(), R.id.btn_allMoney);
        clickInPopup(channel);
    }

    @Test
    public void theAddressesFeeChoiceOpensItsBills() {
        PaymentListActivity bills = livePay(R.id.tv_pay_wuye_dialog, PaymentListActivity.class);
        assertEquals("1号楼 1单元 101", text(bills.findViewById(R.id.text_userAddress)));
        assertTrue(text(row(bills, R.id.recycleView_payment, 0)).contains("2026年公共能耗分摊"));
        // The select-all label ticks the checkbox and puts the total of every listed bill in
        // all_money.
        click(bills.getWindow().getDecorView(), R.id.tv_select_all_payment_list);
        assertTrue(((CheckBox) bills.findViewById(R.id.check_selete_all_payment_list)).isChecked());
        assertEquals("936.80", text(bills.findViewById(R.id.all_money)));
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aPaidPropertyFeeSettlesTheBillsAndIsRecorded() {
        PaymentListActivity bills = livePay(R.id.tv_pay_wuye_dialog, PaymentListActivity.class);
        pay(bills, 2, R.id.id_btn_select);
        // Waiting for a started activity lets the asynchronous pay answer arrive before next reads
        // it.
        await(() -> shadowOf(bills).peekNextStartedActivity() != null);
        next(bills, PaySuccessActivity.class);
        // The certificate reaches status 2 only once the result screen has checked the payment, so
        // this waits instead of asserting at once.
        await(() -> order(1).getIntValue("status") == 2);
        // 36.80 + 450.00, with the community's Alipay fee of 0.6%
        assertEquals("489.72", order(1).getString("money_order"));
        // Bills 3 and 1 were the two selected rows and are settled. Bill 2 was not selected and
        // keeps statusCode 1.
        assertEquals(2, bill(3).getIntValue("statusCode"));
        assertEquals(2, bill(1).getIntValue("statusCode"));
        assertEquals(1, bill(2).getIntValue("statusCode"));

        // tv_right opens the payment records, whose first row carries the new order's number.
        click(bills.getWindow().getDecorView(), R.id.tv_right);
        PaymentRecordsActivity records = next(bills, PaymentRecordsActivity.class);
        assertTrue(text(row(records, R.id.expand_list, 0)).contains(order(1).getString("no_order")));
    }

    @Test
    public void aHeatingFeeAnsweredUnpaidStaysUnpaid() {
        // Changes community 1's fee config in the store before the screen loads it, so this order
        // is priced with brokerageStatus 0.
        server.store().find("feeConfigs", "neighborId", 1).put("brokerageStatus", 0);
        PaymentNuanListActivity bills = livePay(R.id.tv_pay_nuanqi_dialog, PaymentNuanListActivity.class);
        pay(bills, 1, R.id.id_btn_select);
        // Without PaidAlipay the payment answers unpaid and this toast appears. The certificate
        // stays at status 1 and bill 7 stays unsettled.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(2).getIntValue("status"));
        assertEquals("2430.00", order(2).getString("money_order"));
        assertEquals(1, bill(7).getIntValue("statusCode"));
    }

    /** A paid order's row in the records: its bills in the details, its receipt in the bill viewer. */
    private static void detailsAndReceipt(Activity records, String no, int bills, String receipt) {
        // row is the records screen's view, so the later taps on ll_right and chakan both start
        // from it, and next reads each started screen from records.
        View row = row(records, R.id.expand_list, 0);
        assertTrue(text(row).contains(no));
        click(row, R.id.ll_right);
        PayDetailsActivity details = next(records, PayDetailsActivity.class);
        assertEquals(bills, ((RecyclerView) details.findViewById(R.id.expand_list)).getAdapter().getItemCount());
        click(row, R.id.chakan);
        WebViewBillActivity bill = next(records, WebViewBillActivity.class);
        WebView page = bill.findViewById(R.id.webView);
        // String.valueOf turns a not-yet-loaded null URL into text, so the wait keeps polling
        // instead of throwing.
        await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith(receipt));
    }

    @Test
    public void propertyRecordsShowTheirBillsAndReceipt() {
        PaymentListActivity bills = livePay(R.id.tv_pay_wuye_dialog, PaymentListActivity.class);
        click(bills.getWindow().getDecorView(), R.id.tv_right);
        detailsAndReceipt(next(bills, PaymentRecordsActivity.class), "20260710093000000001", 2, "/receipt/20260710093000000001");
    }

    @Test
    public void heatingRecordsShowTheirBillsAndReceipt() {
        PaymentNuanListActivity bills = livePay(R.id.tv_pay_nuanqi_dialog, PaymentNuanListActivity.class);
        click(bills.getWindow().getDecorView(), R.id.tv_right);
        detailsAndReceipt(next(bills, PaymentRecordsNuanActivity.class), "20251020150000000002", 1, "/receipt/20251020150000000002");
    }

    @Test
    public void theFeeMenuListsTheUnpaidGasChargeWhichWeChatLeavesUnpaid() {
        // The dialog's third button opens the fee-type menu, where row 3 is the gas charge.
        PaymentTypeActivity menu = livePay(android.R.id.button3, PaymentTypeActivity.class);
        click(row(menu, R.id.recycleView_type, 3), R.id.ll_moreinfor);
        PaymentDetailsActivity unpaid = next(menu, PaymentDetailsActivity.class);
        View charge = row(unpaid, R.id.recycleView_payment, 0);
        assertTrue(text(charge).contains("2026年11月燃气费"));
        click(charge, R.id.ll_toPayment);
        WaterCostActivity water = next(unpaid, WaterCostActivity.class);
        await(() -> text(water.findViewById(R.id.text_price)).equals("2.80元/立方米"));
        // image_more_payment opens the channel popup and id_btn_take picks WeChat. No WeChat
        // answer is sent here, so the charge stays unpaid.
        click(water.getWindow().getDecorView(), R.id.image_more_payment);
        clickInPopup(R.id.id_btn_take);
        click(water.getWindow().getDecorView(), R.id.btn_surePay);
        // Waits until the kind 3 certificate exists. Its 88.20 matches the utility charge's
        // amount, which stays in the store.
        await(() -> !server.store().findAll("chargeCertificates", "kind", 3).isEmpty());
        assertEquals("88.20", order(3).getString("money_order"));
        assertEquals(1, order(3).getIntValue("status"));
        assertEquals(88.2, server.store().find("utilityCharges", "id", 2).getDoubleValue("amount"), 0);
    }

    @Test
    public void pullingUpAddsTheNextPageOfBills() {
        // Adds ten copies of bill 2 with ids 100 to 109. startTime is shifted by i so that each
        // copy differs.
        for (int i = 0; i < 10; i++) {
            JSONObject bill = (JSONObject) bill(2).clone();
            bill.put("id", 100 + i);
            bill.put("startTime", bill.getLongValue("startTime") + i);
            server.store().table("bills").add(bill);
        }
        PaymentListActivity bills = livePay(R.id.tv_pay_wuye_dialog, PaymentListActivity.class);
        RecyclerView list = bills.findViewById(R.id.recycleView_payment);
        // row scrolls the list to position 9, near its end, where an upward drag asks for the next
        // page.
        row(bills, R.id.recycleView_payment, 9);
        View pull = bills.findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN at y 400, then moves and up at y 0, make a 400-pixel upward drag on the
            // refresh layout, all at the same event time.
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, action == MotionEvent.ACTION_DOWN ? 400 : 0, 0));
        }
        // The list reaches 13 items only once the next page has been appended.
        await(() -> list.getAdapter().getItemCount() == 13);
    }
}
