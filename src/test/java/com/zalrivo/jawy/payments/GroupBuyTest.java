/*
 * Walks the group-buy screens: buying through a product's detail popup, buying on the quick-buy
 * screen, and asking for a refund from the personal orders list. buyer fills the same field ids on
 * the popup and on the quick-buy screen, so one helper serves both forms. product reads stock from
 * the store and lastOrder reads the newest order, so each test checks the server's records after
 * paying. Only the first test installs PaidAlipay, so the quick buy ends unpaid.
 */
package com.zalrivo.jawy.payments;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ui.housekee.DetailGroupActivity;
import com.zalrivo.jawy.ui.housekee.GroupBuyActivity;
import com.zalrivo.jawy.ui.housekee.GroupBuyPayActivity;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.ui.mine.PersonalActivity;
import com.zalrivo.jawy.ui.mine.RebackMoneyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group buying: the products, buying through the detail's popup or the quick buy, my orders and
 * their refund. The resident's community lists, newest first: 2 精品砂糖橘 (3 left),
 * 1 五常有机大米 (48 left), 3 新疆阿克苏苹果 (ended).
 */
public class GroupBuyTest extends PaymentsTestBase {

    private JSONObject product(int id) {
        return server.store().find("groupProducts", "id", id);
    }

    /**
     * The last row of groupOrders is the order that the test's purchase added.
     */
    private JSONObject lastOrder() {
        List<JSONObject> orders = server.store().table("groupOrders");
        return orders.get(orders.size() - 1);
    }

    /** Fills in the buyer and picks Alipay, on the quick-buy screen or in the buy popup. */
    private static void buyer(View form) {
        ((EditText) form.findViewById(R.id.et_person_customer_popup_buy)).setText("张明");
        ((EditText) form.findViewById(R.id.et_location_customer_popup_buy)).setText("青松苑1号楼1单元101");
        ((EditText) form.findViewById(R.id.et_phone_customer_popup_buy)).setText("13800000000");
        // Tapping the Alipay row selects the channel that the form's pay button then uses.
        click(form, R.id.rl_cb_zfb_customer_popup_buy);
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aProductBoughtAndPaidIsTakenFromTheStock() {
        GroupBuyActivity list = start(GroupBuyActivity.class);
        // Row 1 is product 1, the second newest in the list.
        click(row(list, R.id.recycleView_exclusive_buys, 1), R.id.rl_item_group_buys);
        DetailGroupActivity detail = next(list, DetailGroupActivity.class);
        assertEquals("五常有机大米 10kg", text(detail.findViewById(R.id.tv_name_goods_detail_group)));
        click(detail.getWindow().getDecorView(), R.id.btn_buy_detail_group);
        // The buy button opens a popup window rather than a screen, so its content view comes from
        // the application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One tap on add raises the quantity from 1 to 2. That gives 139.80, which is 2 × 69.90,
        // and drops the stock from 48 to 46.
        click(popup, R.id.tv_add_customer_popup_buy);
        buyer(popup);
        click(popup, R.id.btn_surepay_customer_popup_buy);
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, PaySuccessActivity.class);
        await(() -> lastOrder().getIntValue("status") == 2);
        assertEquals("139.80", lastOrder().getString("money_order"));
        assertEquals(46, product(1).getIntValue("surplusAmount"));
    }

    @Test
    public void aQuickBuyBeyondTheStockIsRefusedAndAnUnpaidOneStaysUnpaid() {
        GroupBuyActivity list = start(GroupBuyActivity.class);
        // Row 0 is product 2, which has three left in stock.
        click(row(list, R.id.recycleView_exclusive_buys, 0), R.id.btn_rush_item_group_buys);
        GroupBuyPayActivity buy = next(list, GroupBuyPayActivity.class);
        View form = buy.getWindow().getDecorView();
        // Three taps take the quantity from 1 to 4, one above the stock, which the server refuses
        // with the toast.
        for (int i = 0; i < 3; i++) {
            click(form, R.id.tv_add_customer_popup_buy);
        }
        buyer(form);
        click(form, R.id.btn_surepay_customer_popup_buy);
        await(() -> "库存不足，仅剩3件".equals(ShadowToast.getTextOfLatestToast()));
        // One tap down leaves 3, within stock, and 119.70 is 3 × 39.90. Without PaidAlipay the
        // payment fails, so the order stays at status 1 and the stock remains 3.
        click(form, R.id.tv_sub_customer_popup_buy);
        click(form, R.id.btn_surepay_customer_popup_buy);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, lastOrder().getIntValue("status"));
        assertEquals("119.70", lastOrder().getString("money_order"));
        assertEquals(3, product(2).getIntValue("surplusAmount"));
    }

    @Test
    public void myOrderShowsItsProductAndItsRefundIsAsked() {
        PersonalActivity mine = start(PersonalActivity.class);
        View order = row(mine, R.id.recycleView_exclusive_personal, 0);
        assertTrue(text(order).contains("申请退款"));
        click(order, R.id.ll_item_rv_personal);
        DetailGroupActivity detail = next(mine, DetailGroupActivity.class);
        await(() -> text(detail.findViewById(R.id.tv_name_goods_detail_group)).equals("五常有机大米 10kg"));
        // order still refers to the personal screen's row view, so its refund button can be tapped
        // after the detail screen has opened. next reads the refund screen from mine.
        click(order, R.id.tv_back_money_item_personal);
        RebackMoneyActivity refund = next(mine, RebackMoneyActivity.class);
        ((EditText) refund.findViewById(R.id.et_content_reason)).setText("买多了");
        click(refund.getWindow().getDecorView(), R.id.tv_right);
        // The refund request sets the order's status to 4 in the store. The reloaded row then
        // shows the refund-in-progress label.
        await(() -> server.store().find("groupOrders", "no_order", "20261203100000000013").getIntValue("status") == 4);
        await(() -> text(row(mine, R.id.recycleView_exclusive_personal, 0)).contains("退款中"));
    }
}
