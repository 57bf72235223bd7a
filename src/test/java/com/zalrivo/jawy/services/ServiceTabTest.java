/*
 * Checks the main screen's service tab and the screens opened from it and from the home tab's
 * shortcuts, each test navigating through the ServicesTestBase helpers as the logged-in owner. The
 * assertions cover the screen started next, the dial intents, toasts and the rows the server
 * stored. serviceTab(category, item) taps a left-hand category and then a right-hand item; here
 * (1, 1) opens a housekeeping provider, (0, 1) the phone book, and (3, 0) and (3, 1) the wedding
 * form and the farm. Dialogs are answered with confirm before the intent they start is read.
 */
package com.zalrivo.jawy.services;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.ui.housekee.FarmActivity;
import com.zalrivo.jawy.ui.housekee.PlayActivity;
import com.zalrivo.jawy.ui.housekee.WeddingOrderActivity;
import com.zalrivo.jawy.ui.login.LoginActivity;
import com.zalrivo.jawy.ui.main.HouseDeatilsActivity;
import com.zalrivo.jawy.ui.main.HouseKeepActivity;
import com.zalrivo.jawy.ui.main.LeiFengServiceActivity;
import com.zalrivo.jawy.ui.main.MoreServiceActivity;
import com.zalrivo.jawy.ui.service.ConveniencePhoneActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab and the screens it and the home tab open: housekeeping, more services, phone book, wedding, farm. */
public class ServiceTabTest extends ServicesTestBase {

    @Test
    public void serviceTabOpensTheHousekeepingProviderTapped() {
        // Category 1, item 1 opens the details of the housekeeping provider titled 家电清洗.
        MainActivity main = serviceTab(1, 1);
        HouseDeatilsActivity details = next(main, HouseDeatilsActivity.class);
        assertEquals("家电清洗", text(details, R.id.tv_title));
        assertEquals("0531-80000032", text(details, R.id.service_contact));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromTheServiceTab() {
        // Overrides the login from @Before with uid 0, and builds MainActivity directly instead of
        // through main(), which waits for the owner's house check.
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        tap(main, R.id.rv_two_classification, 1, R.id.ll_layout);
        next(main, LoginActivity.class);
    }

    @Test
    public void housekeepingDetailsDialTheProviderAndOfferSharing() {
        MainActivity main = main();
        main.findViewById(R.id.tv_house_keep).performClick();
        HouseKeepActivity list = next(main, HouseKeepActivity.class);
        // The housekeeping list is opened here from the home tab shortcut, not the service tab,
        // and row 2 is tapped.
        tap(list, R.id.recycleView_houseKeep, 2, R.id.ll_layout);
        HouseDeatilsActivity details = next(list, HouseDeatilsActivity.class);
        details.findViewById(R.id.btn_callservice).performClick();
        // The call button asks first; the dial intent is started only after the positive button is
        // tapped.
        confirm();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:0531-80000033", dial.getDataString());
        details.findViewById(R.id.tv_right).performClick();
        // Sharing shows only this toast in the test environment.
        assertEquals("Sharing is not available here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreServicesListsTheHelperTypesAndOpensTheBooking() {
        MainActivity main = main();
        main.findViewById(R.id.tv_more_service).performClick();
        MoreServiceActivity more = next(main, MoreServiceActivity.class);
        // Row 4 of more services is the 更换灯泡 helper type, and the booking screen receives its id
        // 10015.
        tap(more, R.id.recycleView_moreservice, 4, R.id.ll_layout);
        LeiFengServiceActivity booking = next(more, LeiFengServiceActivity.class);
        assertEquals("更换灯泡", text(booking, R.id.edit_repairtype));
        assertEquals(10015, booking.getIntent().getIntExtra("service_id", 0));
    }

    @Test
    public void phoneBookListsTheOwnersCommunityAndDials() {
        MainActivity main = serviceTab(0, 1);
        ConveniencePhoneActivity phones = next(main, ConveniencePhoneActivity.class);
        // Taps the call view inside row 3, not the row itself.
        tap(phones, R.id.recycleView_phone, 3, R.id.call);
        confirm();
        assertEquals("tel:0531-80000001", shadowOf(phones).getNextStartedActivity().getDataString());
        // The list holds five entries for the owner's community.
        assertEquals(5, ((RecyclerView) phones.findViewById(R.id.recycleView_phone)).getAdapter().getItemCount());
    }

    private static WeddingOrderActivity weddingForm() {
        // Category 3, item 0 opens the wedding form; every field is filled except the date.
        WeddingOrderActivity wedding = next(serviceTab(3, 0), WeddingOrderActivity.class);
        type(wedding, R.id.edit_contactPeople_wedd, "张明");
        type(wedding, R.id.edit_contact_phone_wedd, "13800000000");
        type(wedding, R.id.edit_husband, "张明");
        type(wedding, R.id.edit_wife, "李华");
        type(wedding, R.id.edit_address_wedd, "青松苑会所");
        return wedding;
    }

    @Test
    public void aWeddingBookingIsStored() {
        WeddingOrderActivity wedding = weddingForm();
        // Tapping the date field opens a picker, and confirming it sets a date.
        wedding.findViewById(R.id.edit_time_wedd).performClick();
        confirm();
        wedding.findViewById(R.id.btn_submit_wedd).performClick();
        await(wedding::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = server.store().table("marryOrders").get(0);
        assertEquals("李华", order.getString("woman"));
        // The stored date is only checked to be a positive time value, not a particular day.
        assertTrue(order.getLongValue("marryDate") > 0);
    }

    @Test
    public void aWeddingWithoutADateIsRefusedAndTheFormStays() {
        WeddingOrderActivity wedding = weddingForm();
        wedding.findViewById(R.id.btn_submit_wedd).performClick();
        // The await lets the refusal arrive after the click; nothing is stored and the form stays
        // open.
        await(() -> "预约失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().table("marryOrders").isEmpty());
        assertFalse(wedding.isFinishing());
    }

    @Test
    public void farmShowsItsProductsAndOpensOne() {
        FarmActivity farm = next(serviceTab(3, 1), FarmActivity.class);
        // Taps the Rl_play view in row 1, which opens that product's page.
        tap(farm, R.id.recycleView_farm, 1, R.id.Rl_play);
        assertEquals("亲子采摘", text(next(farm, PlayActivity.class), R.id.tv_title));
    }
}
