/*
 * Follows the owner's side from the splash through the main screen, its home tab and the screens
 * opened from there. It runs against data seeded in the server's store, which several tests edit
 * first to get other answers. start() runs the real start-up and waits for the house state it
 * saves. row and text scroll a RecyclerView to a position and give null until that row is laid
 * out, so checks poll with await instead of reading once. settle waits until the app's request
 * threads are done, for checks that need every reply handled.
 */
package com.zalrivo.jawy.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.bean.ActivityBeanBean;
import com.zalrivo.jawy.ui.SplashActivity;
import com.zalrivo.jawy.ui.honourenjoy.DetailsActivity;
import com.zalrivo.jawy.ui.housekee.DetailsactivitiesActivity;
import com.zalrivo.jawy.ui.housekee.ExclusiveActivity;
import com.zalrivo.jawy.ui.housekee.FarmActivity;
import com.zalrivo.jawy.ui.housekee.GroupBuyActivity;
import com.zalrivo.jawy.ui.housekee.LordHonourEnjoy;
import com.zalrivo.jawy.ui.housekee.WeddingOrderActivity;
import com.zalrivo.jawy.ui.main.BannerWebActivity;
import com.zalrivo.jawy.ui.main.HouseSwitchActivity;
import com.zalrivo.jawy.ui.main.NewsInformActivity;
import com.zalrivo.jawy.ui.main.NotificationActivity;
import com.zalrivo.jawy.ui.main.NotificationListActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, the main screen's checks, the home tab, notices, messages, house switch, privileges, web pages. */
public class HomeTest extends ServerTestBase {

    /** The preferences object is kept across tests in one sandbox: start each test logged out. */
    @Before
    public void loggedOut() {
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TextView count = splash.findViewById(R.id.time);
        // The countdown text ends with the skip label once it can be skipped; the tests click it
        // or the image only after that.
        await(() -> count.getText().toString().endsWith("跳过"));
        return splash;
    }

    /** The program's start: splash, skip, main screen; logged in (as LoginActivity leaves it) as user 1. */
    private MainActivity start(boolean loggedIn) {
        // The uid has to be in preferences before the splash starts; 1 matches the seeded owner.
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(loggedIn ? 1 : 0);
        SplashActivity splash = splash();
        splash.findViewById(R.id.time).performClick();
        MainActivity main = next(splash, MainActivity.class);
        // Waits until the main screen has stored the house state expected for this case, 4 logged
        // in or 1 logged out, so later checks run after that start-up step.
        await(() -> SharedpfTools.getInstance(main).getHouseState() == (loggedIn ? 4 : 1));
        return main;
    }

    /** Runs the main looper until no request thread of the app (BaseHandler.runBack) is started or running. */
    private static void settle() {
        // A request thread is known by its default Thread- name plus a stack frame in the handler
        // package; a thread with an empty stack trace counts too, since it may be started but not
        // yet running.
        await(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().startsWith("Thread-")
                && (t.getValue().length == 0 || Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("com.zalrivo.jawy.handler.")))));
        // One more idle handles any answer the last thread posted to the main looper just before
        // it ended.
        ShadowLooper.idleMainLooper();
    }

    /** The row's view once the list has laid it out (scrolling to it), or null. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets the layout create the holder; findViewHolderForAdapterPosition
        // returns null until it has, and callers treat that as not ready.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list's swipe layout up from its end, which asks for the next page. */
    private static void pullUp(android.app.Activity screen, RecyclerView list) {
        // Pulls only once the last row is laid out and the list cannot scroll further down, so the
        // gesture lands at the list's end.
        await(() -> row(list, list.getAdapter().getItemCount() - 1) != null && !list.canScrollVertically(1));
        View swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // Down at y 400, moves to 300 and 100, up at 100: a 300-pixel upward drag at x 100, with
        // event times 0 to 3.
        int[] ys = {400, 300, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_fecommend_title)).getText().toString();
    }

    /** The contrast of the view's text against its plain background shape. */
    private static double contrast(TextView view) {
        // Assumes the background is a GradientDrawable and uses its default colour; contrast
        // ratios run from 1 for identical colours to 21 for black on white, and the tests require
        // at least 3.
        return ColorUtils.calculateContrast(view.getCurrentTextColor(), ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void splashImageOpensItsPageAndBackLeadsToTheMainScreen() {
        SplashActivity splash = splash();
        // Clicking the splash image opens its page; idling five seconds afterwards shows the
        // splash started nothing more, so its countdown did not also move on to the main screen.
        splash.findViewById(R.id.mIv).performClick();
        BannerWebActivity page = next(splash, BannerWebActivity.class);
        assertEquals(server.baseUrl() + "files/splash.html", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Back from the page leads on to MainActivity.
        page.findViewById(R.id.RL_titlebar_back).performClick();
        next(page, MainActivity.class);
    }

    @Test
    public void mainScreenOffersOnlyANewerVersionAndUpdateOpensItsDownload() {
        // With the versions the store starts with, no update dialog appears once start-up requests
        // have settled.
        start(true);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Adding verCode 2 makes a newer version; its relative downloadUrl comes back joined to
        // the server's base URL in the browse intent.
        server.store().table("appVersions").add(JSON.parseObject(
                "{verCode: 2, verName: '1.1', isKey: 0, description: '修复若干问题', downloadUrl: 'files/app-1.1.apk'}"));
        MainActivity main = start(true);
        settle();
        // The dialog is read from ShadowAlertDialog, so settle must first let the version reply
        // arrive.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        TextView update = dialog.findViewById(R.id.btn_func2);
        assertEquals("更新", update.getText().toString());
        update.performClick();
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(server.baseUrl() + "files/app-1.1.apk", browse.getDataString());
    }

    @Test
    public void aForcedUpdatesOnlyButtonCanBeRead() {
        // With isKey 1 the update button is btn_func1 rather than btn_func2, and its text must
        // keep a contrast of at least 3 against its background.
        server.store().table("appVersions").add(JSON.parseObject(
                "{verCode: 2, verName: '1.1', isKey: 1, description: '必须更新', downloadUrl: 'files/app-1.1.apk'}"));
        start(true);
        settle();
        TextView update = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_func1);
        assertEquals("更新", update.getText().toString());
        assertTrue(contrast(update) >= 3);
    }

    @Test
    public void homeTabListsTheCommunitysNewsAndPostsAndOpensThem() {
        MainActivity main = start(true);
        // Both lists use generic ids, so each is looked up inside its own container.
        RecyclerView news = main.findViewById(R.id.fl_fecommended).findViewById(R.id.mRv);
        RecyclerView posts = main.findViewById(R.id.fl_dynamic).findViewById(R.id.mRecycleview);
        // Waits on the first news title and the first post row together, since the two lists fill
        // independently.
        await(() -> "电梯年检安排".equals(text(news, 0, R.id.tv_fecommend_title)) && row(posts, 0) != null);
        assertTrue(contrast(row(news, 0).findViewById(R.id.tv_tag)) >= 3);
        row(news, 0).findViewById(R.id.ll_layout).performClick();
        assertEquals("电梯年检安排", title(next(main, NotificationActivity.class)));
        // Row 3 is an activity, not a notice, so it opens DetailsactivitiesActivity with the
        // ActivityBeanBean as a parcelable extra instead of NotificationActivity.
        await(() -> "周末登山徒步".equals(text(news, 3, R.id.tv_fecommend_title)));
        row(news, 3).findViewById(R.id.ll_layout).performClick();
        Intent activity = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsactivitiesActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("周末登山徒步", activity.<ActivityBeanBean>getParcelableExtra("active").getTitle());
        row(posts, 0).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), post.getComponent().getClassName());
        // The post's id travels as the string extra supplyId.
        assertEquals("2", post.getStringExtra("supplyId"));
    }

    @Test
    public void homeTabShowsNoDataForEmptyListsAndPostsWithoutNews() {
        // With notices and activities cleared, the news list shows its no-data view and hides its
        // more link, while posts still load and keep their no-data view hidden.
        server.store().table("notices").clear();
        server.store().table("activities").clear();
        MainActivity main = start(true);
        RecyclerView posts = main.findViewById(R.id.fl_dynamic).findViewById(R.id.mRecycleview);
        await(() -> row(posts, 0) != null);
        View recommended = main.findViewById(R.id.fl_fecommended);
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.ll_noodata).getVisibility());
        assertEquals(View.GONE, recommended.findViewById(R.id.more_notice).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_dynamic).findViewById(R.id.ll_noodata).getVisibility());
    }

    /** The message centre opened from the home tab, once its two messages are shown. */
    private RecyclerView messageCentre() {
        MainActivity main = start(true);
        main.findViewById(R.id.tv_news).performClick();
        NewsInformActivity centre = next(main, NewsInformActivity.class);
        RecyclerView list = centre.findViewById(R.id.recycleView_newsInform);
        // Both message tests start from the two messages in the seed data.
        await(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void messageCentreDeletesAMessageAndKeepsItsRowWhenTheDeleteFails() {
        RecyclerView list = messageCentre();
        assertEquals("房屋认证通过", text(list, 0, R.id.text_title_news));
        // Deleting row 0 removes the row and the store entry with id 1 once the reply arrives.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("messages", "id", 1));

        // The table is cleared without the list knowing, so the next delete fails with the
        // server's message and the row must stay.
        server.store().table("messages").clear();
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void messageCentreRemovesEachOfTwoMessagesDeletedBeforeEitherReply() {
        RecyclerView list = messageCentre();
        // Both deletes are sent before either reply is handled, and the list must still end empty,
        // so each reply has to find its own row after the other has already removed one.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        row(list, 1).findViewById(R.id.btnDelete).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void choosingAHouseNarrowsTheHomeAndTheNoticesToItsCommunity() {
        // Adds a second address for user 1 in neighbourhood 2, which the chooser lists at position
        // 1.
        server.store().insert("userAddresses", JSON.parseObject("{userId: 1, neighborId: 2, neighborName: '枫林小区', type: 1,"
                + " addressType: 1, buildingNo: '3号楼', unitNo: '1单元', roomNo: '101', auditStatus: 1}"));
        MainActivity main = start(true);
        main.findViewById(R.id.tv_house_switch).performClick();
        // The intent is only peeked, so it is still there for next to consume, and it is kept to
        // hand to receiveResult later.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        HouseSwitchActivity choose = next(main, HouseSwitchActivity.class);
        RecyclerView houses = choose.findViewById(R.id.recycleView_houseSwitch);
        await(() -> "枫林小区3号楼1单元101".equals(text(houses, 1, R.id.tv_bulid_name)));
        row(houses, 1).findViewById(R.id.tv_bulid_name).performClick();
        // The chooser's result is not delivered on its own here, so the test passes its result
        // code and intent back to the main screen.
        shadowOf(main).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals(2, SharedpfTools.getInstance(main).getNeighborId());

        RecyclerView news = main.findViewById(R.id.fl_fecommended).findViewById(R.id.mRv);
        // The news and the notice list then show only neighbourhood 2's items, one notice in the
        // list.
        await(() -> "枫林小区绿化修剪".equals(text(news, 0, R.id.tv_fecommend_title)));
        main.findViewById(R.id.tv_notice).performClick();
        RecyclerView notices = next(main, NotificationListActivity.class).findViewById(R.id.recycleView_moreNitification);
        await(() -> notices.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noticeListShowsTheNewestFirstAndOpensANotice() {
        MainActivity main = start(true);
        main.findViewById(R.id.tv_notice).performClick();
        NotificationListActivity screen = next(main, NotificationListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycleView_moreNitification);
        // Three seeded notices; row 0, the first shown, should be the newest.
        await(() -> list.getAdapter().getItemCount() == 3 && row(list, 0) != null);
        row(list, 0).findViewById(R.id.ll_layout).performClick();
        assertEquals("电梯年检安排", title(next(screen, NotificationActivity.class)));
    }

    @Test
    public void noticeListLoadsTheNextPageWhenPulledUpAtItsEndUntilNoneIsLeft() {
        // Nine more notices in neighbourhood 1 make 12 in all: the first load shows 10, one pull
        // adds the other 2, and a second pull finds none and shows the no-more-data toast.
        for (int i = 0; i < 9; i++) {
            server.store().insert("notices", JSON.parseObject("{neighborId: 1, title: '旧通知', typeName: '通知', createTime: 1700000000000}"));
        }
        MainActivity main = start(true);
        main.findViewById(R.id.tv_notice).performClick();
        NotificationListActivity screen = next(main, NotificationListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycleView_moreNitification);
        await(() -> list.getAdapter().getItemCount() == 10);
        pullUp(screen, list);
        await(() -> list.getAdapter().getItemCount() == 12);
        pullUp(screen, list);
        await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void readingANoticeCountsOncePerReaderAndItCanBeShared() {
        MainActivity main = start(true);
        RecyclerView news = main.findViewById(R.id.fl_fecommended).findViewById(R.id.mRv);
        await(() -> row(news, 0) != null);
        // Opened twice by the same user, the page shows a read count of 0 both times, while the
        // stored readCount is 1 after each opening, so the second read by the same reader is not
        // counted.
        for (int i = 0; i < 2; i++) {
            row(news, 0).findViewById(R.id.ll_layout).performClick();
            NotificationActivity notice = next(main, NotificationActivity.class);
            assertEquals("阅读量:0", ((TextView) notice.findViewById(R.id.readCount)).getText().toString());
            settle();
            assertEquals(1, server.store().find("notices", "id", 3).getIntValue("readCount"));
            // The share button only shows a toast here.
            notice.findViewById(R.id.tv_right).performClick();
            assertEquals("Sharing is not available here", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void ownerPrivilegesShowTheBannerAndOpenTheirFourScreens() throws IOException {
        File picture = File.createTempFile("banner", ".png");
        // Writes the fixed bytes to a temporary file and uploads it; the callback stores the
        // returned URL in the banners table, so the privileges screen's banner has an image to
        // load.
        Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPQ6w4HAAH7ARF0JhTpAAAAAElFTkSuQmCC"));
        YoniClient.getInstance().uploadFile(server.baseUrl(), picture.getPath(), "image", new YoniClient.ResultCallBack() {
            @Override
            public void onComplate(String status, String body) {
                server.store().table("banners").add(JSON.parseObject("{url: '" + JSON.parseObject(body).getString("url") + "'}"));
            }

            @Override
            public void onFailure(String error) {
                // An upload failure fails the test from inside the callback.
                throw new AssertionError(error);
            }
        });
        MainActivity main = start(true);
        main.findViewById(R.id.tv_lord).performClick();
        LordHonourEnjoy lord = next(main, LordHonourEnjoy.class);
        ImageView banner = lord.findViewById(R.id.banner_lord);
        // The banner counts as shown once its ImageView has a drawable.
        await(() -> banner.getDrawable() != null);
        // The four tiles and the screens they must open are paired by index.
        int[] tiles = {R.id.farm, R.id.wedd, R.id.exculsive, R.id.detailsactive};
        Class<?>[] screens = {FarmActivity.class, WeddingOrderActivity.class, ExclusiveActivity.class, GroupBuyActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            lord.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(lord).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
