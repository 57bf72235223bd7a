/*
 * Drives the booking screens under Robolectric against the test server, filling forms through the
 * ServicesTestBase helpers and then checking both what the screens show and the rows stored in the
 * server's bookings table. Most tests seed rows with booking and secondHouse before opening a
 * screen, so the screen loads that state from the server. bookingScreen, addPhoto, pick, details
 * and alter are the shared steps to reach a screen, and each waits with await for the server
 * answer it depends on before returning. The last test skips the screens and calls the DAOs
 * directly to check what the server refuses.
 */
package com.zalrivo.jawy.services;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.bean.UploadHelpEvaluateIn;
import com.zalrivo.jawy.bean.UploadHelpServiceIn;
import com.zalrivo.jawy.dao.MineDao;
import com.zalrivo.jawy.dao.ServiceDao;
import com.zalrivo.jawy.ui.leifeng.OrderAlterActivity;
import com.zalrivo.jawy.ui.leifeng.OrderDetailsActivity;
import com.zalrivo.jawy.ui.leifeng.ServiceRecordActivity;
import com.zalrivo.jawy.ui.main.LeiFengServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 雷锋 (handyman) bookings: book, list, rate, modify, cancel, and the server's rules on them. */
public class BookingTest extends ServicesTestBase {
    /**
     * Equals the community, building, unit and room fields of the house that secondHouse inserts,
     * joined in that order; tests expect this text as the userAddress of bookings at that house.
     */
    private static final String SECOND_HOUSE = "青松苑2号楼1单元301";

    /** The 疏通马桶 booking screen from the service tab, once the owner's houses are in. */
    private static LeiFengServiceActivity bookingScreen() {
        // serviceTab(2, 0) taps the third category and its first item; the await waits until the
        // address field shows HOUSE, the first house on file, so the houses have arrived before
        // the form is filled.
        LeiFengServiceActivity booking = next(serviceTab(2, 0), LeiFengServiceActivity.class);
        await(() -> HOUSE.equals(text(booking, R.id.edit_community_address)));
        type(booking, R.id.edit_contactPeople, "张明");
        type(booking, R.id.edit_contact_phone, "13800000000");
        type(booking, R.id.edit_problem, "马桶堵了");
        return booking;
    }

    /** Taps the add-photo tile and picks a small image, which the screen uploads. */
    private static void addPhoto(Activity screen) throws IOException {
        RecyclerView gallery = screen.findViewById(R.id.mRecycleview);
        // Counting the tiles before the pick lets the await below tell when exactly one tile has
        // been added for the new photo.
        int tiles = gallery.getAdapter().getItemCount();
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 ARGB bitmap compressed to PNG gives a real, tiny image file for the screen
            // to upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(screen, photo.getPath());
        // A failed upload leaves the tile count unchanged (see the failing-upload test), so
        // reaching tiles + 1 means the upload succeeded.
        await(() -> gallery.getAdapter().getItemCount() == tiles + 1);
    }

    /** Taps the add-photo tile and picks the file at path. */
    private static void pick(Activity screen, String path) {
        // Camera and storage permissions are granted first, because the tap below is expected to
        // start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int tiles = ((RecyclerView) screen.findViewById(R.id.mRecycleview)).getAdapter().getItemCount();
        // The add tile is the last row, so it sits at position tiles - 1; with a gallery of only
        // that tile, this is position 0.
        row(screen, R.id.mRecycleview, tiles - 1).performClick();
        // Takes the picker intent that the tap started and answers it as if the user chose path,
        // as a one-element string list under select_result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(path))));
    }

    /**
     * Opens the records list directly, taps row 0 and returns the details screen it starts; the
     * tests that call this seed one booking, so row 0 is that booking.
     */
    private static OrderDetailsActivity details() {
        ServiceRecordActivity records = Robolectric.buildActivity(ServiceRecordActivity.class).setup().get();
        tap(records, R.id.recycleView_serviceRecodes, 0, R.id.ll_layout);
        return next(records, OrderDetailsActivity.class);
    }

    @Test
    public void aBookingIsMadeForTheHouseChosenLast() throws IOException {
        // House id 2 is added before the screen loads, so the address picker lists both houses.
        secondHouse();
        LeiFengServiceActivity booking = bookingScreen();
        addPhoto(booking);
        booking.findViewById(R.id.ll_addr).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.mNp)).setValue(1);
        confirm();
        booking.findViewById(R.id.btn_submit3).performClick();
        // The screen finishes only after the submission succeeds, so this waits for the server's
        // answer.
        await(booking::isFinishing);
        assertEquals("提交预约成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.store().table("bookings").get(0);
        assertEquals(2, stored.getIntValue("userAddressId"));
        assertEquals(SECOND_HOUSE, stored.getString("userAddress"));
        // 10011 is the service_id this booking screen opens with for 疏通马桶, as the intents in the
        // next tests show.
        assertEquals(10011, stored.getIntValue("type"));
        // The booking keeps the URL under the server's files path that the uploaded photo
        // received.
        assertTrue(stored.getString("photos").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void aPhotoThatFailsToUploadClosesTheDialogAndSaysSo() {
        LeiFengServiceActivity booking = bookingScreen();
        int tiles = ((RecyclerView) booking.findViewById(R.id.mRecycleview)).getAdapter().getItemCount();
        // A path with no file behind it makes the upload fail.
        pick(booking, new File("no-such-photo.png").getAbsolutePath());
        // The dialog shown last, right after the pick, is the upload dialog; holding it lets the
        // test wait until it closes.
        Dialog uploading = ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());
        // This message appears on a custom toast view, so its text is read from tv_toast_message
        // and not with getTextOfLatestToast.
        assertEquals("图片上传失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString());
        // No tile is added for the failed photo.
        assertEquals(tiles, ((RecyclerView) booking.findViewById(R.id.mRecycleview)).getAdapter().getItemCount());
    }

    @Test
    public void theBookingScreenClosesItsLoadingDialogWhenTheServerCannotBeReached() {
        // With the server stopped before the screen starts, its start-up requests fail.
        server.stop();
        // The screen is opened directly with its service_name and service_id extras, because
        // reaching it through the service tab needs the stopped server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeiFengServiceActivity.class)
                .putExtra("service_name", "疏通马桶").putExtra("service_id", 10011);
        Robolectric.buildActivity(LeiFengServiceActivity.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertTrue(ShadowToast.showedToast("网络异常，请检查网络连接"));
    }

    @Test
    public void myBookingsComeTenAPageAndTheNextOnPullingUp() {
        // Eleven bookings are one more than a page of ten, so the second page holds exactly one.
        for (int i = 0; i < 11; i++) {
            booking(2, 1, HOUSE);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeiFengServiceActivity.class)
                .putExtra("service_name", "疏通马桶").putExtra("service_id", 10011);
        LeiFengServiceActivity booking = Robolectric.buildActivity(LeiFengServiceActivity.class, intent).setup().get();
        // The right-hand title button reads 服务记录, and tapping it opens the records list.
        assertEquals("服务记录", text(booking, R.id.tv_right));
        booking.findViewById(R.id.tv_right).performClick();
        ServiceRecordActivity records = next(booking, ServiceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycleView_serviceRecodes);
        await(() -> list.getAdapter().getItemCount() == 10);
        // Scrolls to the tenth row and waits until it is laid out, so the list is at its end
        // before the pull.
        list.scrollToPosition(9);
        row(records, R.id.recycleView_serviceRecodes, 9);
        View pull = records.findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        // A down at y 400, moves to 300 and 0, then an up: a 400-pixel upward drag on the refresh
        // layout, which is expected to load the next page.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            // Every event has the same timestamp, and x stays at 100.
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) step[0], 100, step[1], 0));
        }
        // The second page adds the one remaining booking to the first ten.
        await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aFinishedBookingIsRated() {
        // A booking with status 1 gets the rating form on the details screen, unlike the status 0
        // used by the cancel test.
        JSONObject stored = booking(2, 1, HOUSE);
        OrderDetailsActivity details = details();
        // Takes each star of starBar to be 36 dp wide; density converts that to pixels.
        float star = 36 * details.getResources().getDisplayMetrics().density;
        // A touch at 3.5 star widths lands inside the fourth star, which the assertion below
        // expects as level 4.
        details.findViewById(R.id.starBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3.5f * star, 10, 0));
        type(details, R.id.edit_content_start, "师傅很准时");
        details.findViewById(R.id.btn_submit4_details).performClick();
        await(details::isFinishing);
        // 212 is the result that makes the records list reload, as the cancel test shows.
        assertEquals(212, shadowOf(details).getResultCode());
        // The row that booking returned is read again after the screen finishes and is expected to
        // hold the rating, so it is the server's stored row itself.
        assertEquals(4, stored.getIntValue("level"));
        assertEquals("师傅很准时", stored.getString("evaContent"));
    }

    /** The change screen of the booking on the records list, once the houses on file are in. */
    private static OrderAlterActivity alter() throws ReflectiveOperationException {
        OrderDetailsActivity details = details();
        // For the status 0 bookings that both callers seed, this button opens the change screen
        // instead of submitting a rating.
        details.findViewById(R.id.btn_submit4_details).performClick();
        OrderAlterActivity alter = next(details, OrderAlterActivity.class);
        // nothing on the screen tells that the houses on file are in, so this waits for the field they fill
        Field houses = OrderAlterActivity.class.getDeclaredField("userAddressModels");
        houses.setAccessible(true);
        await(() -> {
            try {
                // Any non-null value counts as loaded, an empty list included.
                return houses.get(alter) != null;
            } catch (IllegalAccessException e) {
                // The await condition cannot throw the checked exception, so it is rethrown
                // wrapped.
                throw new AssertionError(e);
            }
        });
        return alter;
    }

    @Test
    public void aModifiedBookingKeepsItsHouse() throws ReflectiveOperationException {
        secondHouse();
        // Status 0 at house id 2 gives a booking at the second house that can still be changed.
        JSONObject stored = booking(0, 2, SECOND_HOUSE);
        OrderAlterActivity alter = alter();
        type(alter, R.id.edit_problem, "水箱也漏水");
        alter.findViewById(R.id.btn_submit3).performClick();
        await(alter::isFinishing);
        // After saving, the change screen starts the main screen instead of going back.
        assertEquals(MainActivity.class.getName(), shadowOf(alter).getNextStartedActivity().getComponent().getClassName());
        assertEquals("水箱也漏水", stored.getString("content"));
        // Changing only the problem text keeps the booking at the second house, not the first
        // house on file.
        assertEquals(SECOND_HOUSE, stored.getString("userAddress"));
    }

    @Test
    public void aBookingMovedToAnotherHouseBelongsToIt() throws ReflectiveOperationException {
        secondHouse();
        JSONObject stored = booking(0, 2, SECOND_HOUSE);
        OrderAlterActivity alter = alter();
        alter.findViewById(R.id.ll_addr).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.mNp)).setValue(0);
        confirm();
        alter.findViewById(R.id.btn_submit3).performClick();
        await(alter::isFinishing);
        assertEquals(HOUSE, stored.getString("userAddress"));
        assertEquals(1, stored.getIntValue("userAddressId"));
    }

    @Test
    public void aBookingNotYetServedIsCancelled() {
        // Status 0 gives the details screen a 删除 button in place of the rating form.
        booking(0, 1, HOUSE);
        ServiceRecordActivity records = Robolectric.buildActivity(ServiceRecordActivity.class).setup().get();
        tap(records, R.id.recycleView_serviceRecodes, 0, R.id.ll_layout);
        // Peeking keeps the intent for the reply below while next still consumes it.
        Intent opened = shadowOf(records).peekNextStartedActivityForResult().intent;
        OrderDetailsActivity details = next(records, OrderDetailsActivity.class);
        assertEquals("删除", text(details, R.id.tv_right));
        details.findViewById(R.id.tv_right).performClick();
        confirm();
        await(details::isFinishing);
        assertTrue(server.store().table("bookings").isEmpty());
        // the list reloads on the details screen's 212 and its empty first page empties it
        shadowOf(records).receiveResult(opened, shadowOf(details).getResultCode(), null);
        RecyclerView list = records.findViewById(R.id.recycleView_serviceRecodes);
        await(() -> list.getAdapter().getItemCount() == 0);
        // Once the list is empty, the no-data view is shown.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_noodata).getVisibility());
    }

    @Test
    public void aBookingMadeMeanwhileElsewhereIsRefusedAndTheFormStays() throws IOException {
        LeiFengServiceActivity booking = bookingScreen();
        addPhoto(booking);
        // A pending booking is seeded behind the filled form, so the server refuses the form's
        // submit.
        booking(0, 1, HOUSE);
        // Clears earlier toasts, such as any from the photo upload, so the await matches only the
        // submit's answer.
        ShadowToast.reset();
        booking.findViewById(R.id.btn_submit3).performClick();
        await(() -> "预约中，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(booking.isFinishing());
        // Only the seeded booking is stored.
        assertEquals(1, server.store().table("bookings").size());
    }

    @Test
    public void serverRefusesASecondBookingAnotherUsersHouseAndRatingBeforeTheEnd() {
        MineDao mine = new MineDao(RuntimeEnvironment.getApplication());
        UploadHelpServiceIn in = new UploadHelpServiceIn();
        in.setUserId(1);
        in.setType(10011);
        in.setAddressId(1);
        in.setAddress(HOUSE);
        // Code 0 means accepted; the identical second submit is refused as a duplicate.
        assertEquals(0, mine.submit(in).getCode());
        assertEquals("预约中，请勿重复提交", mine.submit(in).getMessage());

        // A house of user 2 with auditStatus 1; user 1 booking it is refused.
        JSONObject other = server.store().insert("userAddresses", JSONObject.parseObject(
                "{\"userId\":2,\"neighborId\":1,\"buildingNo\":\"2号楼\",\"unitNo\":\"1单元\",\"roomNo\":\"101\",\"auditStatus\":1}"));
        in.setAddressId(other.getIntValue("id"));
        assertEquals("请选择已认证的房屋", mine.submit(in).getMessage());

        UploadHelpEvaluateIn rating = new UploadHelpEvaluateIn();
        // The accepted booking is still new, so rating it is refused with code 1 and its level
        // stays 0.
        rating.setHelpId(server.store().table("bookings").get(0).getIntValue("id"));
        rating.setLevel(5);
        assertEquals(1, new ServiceDao(RuntimeEnvironment.getApplication()).submitEvaluate(rating).getCode());
        assertEquals(0, server.store().table("bookings").get(0).getIntValue("level"));
        // None of the refused calls added a row.
        assertEquals(1, server.store().table("bookings").size());
    }
}
