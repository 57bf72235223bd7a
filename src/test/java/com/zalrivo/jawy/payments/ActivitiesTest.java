/*
 * Exercises the community activity screens against the test server: the exclusive list and its
 * detail, free and paid sign-up, refund requests for paid fees, the older joined list and the
 * group-purchase list. Screens are either started directly with start() or opened from a list row.
 * Each sign-up or refund is checked both on screen and in the activities, activityJoins or
 * activityOrders tables. Several tests first change stored rows, setting places, emptying joins or
 * setting the payment type, so that the server's answers follow those rows.
 */
package com.zalrivo.jawy.payments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ui.housekee.DetailsactivitiesActivity;
import com.zalrivo.jawy.ui.housekee.ExclusiveActivity;
import com.zalrivo.jawy.ui.housekee.GroupPurchaseActivity;
import com.zalrivo.jawy.ui.housekee.PaySuccessActivity;
import com.zalrivo.jawy.ui.mine.MyActivities2Activity;
import com.zalrivo.jawy.ui.mine.MyActivitiesActivity;
import com.zalrivo.jawy.ui.mine.RebackMoneyActivity;
import com.zalrivo.jawy.utils.SharedpfPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community activities: the list, free and paid sign-up, my sign-up fees and their refund, the
 * older list and the group-purchase activities. The resident's community lists,
 * newest first: 3 周末登山徒步 (50 元/人), 2 元旦游园会 (joined), 1 社区亲子手工课 (free, joined).
 */
public class ActivitiesTest extends PaymentsTestBase {

    /** 专属活动, as the services tab starts it, then the activity at the position. */
    private static DetailsactivitiesActivity detail(int position) {
        // Row positions follow the newest-first order, so position 0 is activity 3 and position 2
        // is activity 1.
        ExclusiveActivity list = start(ExclusiveActivity.class);
        click(row(list, R.id.recycleView_exclusive, position), R.id.to_detailActivity);
        return next(list, DetailsactivitiesActivity.class);
    }

    /**
     * Fills in the contact name, phone and head count, then submits. It looks views up through the
     * window's decor view.
     */
    private static void signUp(Activity detail, String people) {
        View screen = detail.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.edit_contactPeople_activities)).setText("张明");
        ((EditText) screen.findViewById(R.id.edit_contact_phone_activities)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.edit_personNum)).setText(people);
        click(screen, R.id.btn_submit_activities);
    }

    private JSONObject activity(int id) {
        // Returns the stored activity row. The free sign-up test changes places on it with put(),
        // and the server's next answer follows that change.
        return server.store().find("activities", "id", id);
    }

    @Test
    public void theListOpensAnActivityAlreadyJoinedAsJoined() {
        ExclusiveActivity list = start(ExclusiveActivity.class);
        // Row 0 is the newest activity. Row 2 is activity 1, already joined, so its detail's
        // sign-up button reads 已报名 and is disabled.
        assertTrue(text(row(list, R.id.recycleView_exclusive, 0)).contains("周末登山徒步"));
        click(row(list, R.id.recycleView_exclusive, 2), R.id.to_detailActivity);
        View submit = next(list, DetailsactivitiesActivity.class).findViewById(R.id.btn_submit_activities);
        assertEquals("已报名", text(submit));
        assertFalse(submit.isEnabled());
    }

    @Test
    public void aFreeSignUpIsRecordedOnceWithinThePlaces() {
        // Joins are cleared, then two detail screens are opened on activity 1 before any sign-up,
        // so the second screen still offers sign-up.
        server.store().table("activityJoins").clear();
        activity(1).put("places", 2);
        DetailsactivitiesActivity detail = detail(2);
        DetailsactivitiesActivity openedBefore = detail(2);
        // Two people against 2 places are refused as full. With 30 places the same two are
        // accepted and joinAmount becomes 4, so the count before them was 2.
        signUp(detail, "2");
        await(() -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
        activity(1).put("places", 30);
        signUp(detail, "2");
        await(detail::isFinishing);
        // 208 is the result code the detail screen finishes with after a successful sign-up.
        assertEquals(208, shadowOf(detail).getResultCode());
        assertEquals(4, activity(1).getIntValue("joinAmount"));
        // The screen opened earlier signs up one more person and is refused as already joined,
        // leaving a single join row.
        signUp(openedBefore, "1");
        await(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().table("activityJoins").size());
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aPaidSignUpIsRecordedOnceTheFeeIsPaid() {
        // the type an earlier group-buy payment left
        SharedpfPay.getInstance(RuntimeEnvironment.getApplication()).setType(2);
        // Payment goes through the PaidAlipay shadow: the popup's id_btn_select button starts
        // payment, and the success screen is started next.
        DetailsactivitiesActivity detail = detail(0);
        signUp(detail, "1");
        clickInPopup(R.id.id_btn_select);
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, PaySuccessActivity.class);
        // Activity 3 costs 50 元 per person, so one person gives an order of 50.00. Its joinAmount
        // reaches 19, and the last order ends with status 2.
        await(() -> activity(3).getIntValue("joinAmount") == 19);
        List<JSONObject> orders = server.store().table("activityOrders");
        assertEquals("50.00", orders.get(orders.size() - 1).getString("money_order"));
        assertEquals(2, orders.get(orders.size() - 1).getIntValue("status"));
    }

    @Test
    public void aPaidSignUpFeeCanBeAskedBack() {
        MyActivities2Activity mine = start(MyActivities2Activity.class);
        View paid = row(mine, R.id.recycleView_myActivity, 1);
        // order number, fee and date once each, with no labels of their own before them
        assertTrue(text(paid).contains("|订单编号:20261202120000000011|活动费用:"));
        // Asking for the fee back moves this order to status 4, and the list row then reads 退款中.
        click(paid, R.id.reimburse);
        RebackMoneyActivity refund = next(mine, RebackMoneyActivity.class);
        ((EditText) refund.findViewById(R.id.et_content_reason)).setText("临时有事");
        click(refund.getWindow().getDecorView(), R.id.tv_right);
        await(() -> server.store().find("activityOrders", "no_order", "20261202120000000011").getIntValue("status") == 4);
        await(() -> text(row(mine, R.id.recycleView_myActivity, 1)).contains("退款中"));
    }

    @Test
    public void aRefundedFeeIsNotRefundedAgain() {
        // Order 20261206090000000012 is already refunded with status 5. A second request is
        // refused with 订单已退款, and the status stays 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebackMoneyActivity.class)
                .putExtra("tradeNo", "20261206090000000012").putExtra("type", 1);
        RebackMoneyActivity refund = Robolectric.buildActivity(RebackMoneyActivity.class, intent).setup().get();
        ((EditText) refund.findViewById(R.id.et_content_reason)).setText("再次申请");
        click(refund.getWindow().getDecorView(), R.id.tv_right);
        await(() -> "订单已退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.store().find("activityOrders", "no_order", "20261206090000000012").getIntValue("status"));
    }

    @Test
    public void theOlderListShowsAJoinedActivitysDetail() {
        MyActivitiesActivity mine = start(MyActivitiesActivity.class);
        // Row 0 of the older list opens a joined activity's detail: a 20 元 fee, 43 people joined
        // and sign-up disabled. Its share action only shows a toast.
        click(row(mine, R.id.recycleView_exclusive, 0), R.id.to_detailActivity);
        DetailsactivitiesActivity detail = next(mine, DetailsactivitiesActivity.class);
        assertEquals("报名费20元", text(detail.findViewById(R.id.active_cost_top)));
        assertEquals("(已报名43人)", text(detail.findViewById(R.id.active_joinAmount)));
        assertFalse(detail.findViewById(R.id.btn_submit_activities).isEnabled());
        click(detail.getWindow().getDecorView(), R.id.tv_right);
        assertEquals("Sharing is not available here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGroupPurchaseActivitiesOpenTheirDetail() {
        // The group-purchase list uses the same list id, row action and detail screen as the
        // exclusive list. Its first row opens a detail costing 30 元 per person.
        GroupPurchaseActivity list = start(GroupPurchaseActivity.class);
        View first = row(list, R.id.recycleView_exclusive, 0);
        assertTrue(text(first).contains("冬季有机蔬菜团购"));
        click(first, R.id.to_detailActivity);
        assertEquals("30元/人", text(next(list, DetailsactivitiesActivity.class).findViewById(R.id.active_cost)));
    }
}
