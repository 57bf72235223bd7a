/*
 * Exercises residents' posts: the feed, a post's details, publishing with a photo, turning a rated
 * booking into a post, the owner's own list, the picture viewer, likes, and the limits on other
 * residents' posts. Before each test the owner is signed in and YoniClient is pointed at the test
 * server. After it, GlobalData.userId is reset, because that static field outlives the test. The
 * helpers open screens through the main tab or directly, find rows once they are laid out, confirm
 * dialogs, and type into the comment bar that pops up. Store helpers insert another resident's
 * post or a second house and read posts and replies back, so each test checks the server's rows as
 * well as the screens.
 */
package com.zalrivo.jawy.posts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.ServerTestBase;
import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.staff.bean.EmGetSupplyListOut;
import com.zalrivo.jawy.staff.bean.GetSupplyListIn;
import com.zalrivo.jawy.staff.dao.StaffMainDao;
import com.zalrivo.jawy.ui.honourenjoy.AnnounceActivity;
import com.zalrivo.jawy.ui.honourenjoy.DetailsActivity;
import com.zalrivo.jawy.ui.honourenjoy.DynamicActivity;
import com.zalrivo.jawy.ui.honourenjoy.PictureActivity;
import com.zalrivo.jawy.ui.leifeng.OrderDetailsActivity;
import com.zalrivo.jawy.ui.leifeng.ServiceRecordActivity;
import com.zalrivo.jawy.ui.mine.MyDynamicActivity;
import com.zalrivo.jawy.utils.Const;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Residents' posts as the seeded owner 13800000000 (id 1, approved house 青松苑1号楼1单元101) sees
 * them; seeded are his public post 1 "楼道灯不亮" (one reply, a staff record) and his newer private
 * post 2 "垃圾桶满了没人清".
 */
public class PostsTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        // Stores uid 1 in the app's preferences and in GlobalData, as a login leaves them.
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).setUid(1);
        GlobalData.userId = "1";
        // as the main screen's start-up call (000) sets it
        YoniClient.getInstance().setResourceUrl(server.baseUrl());
    }

    @After
    public void loggedOut() {
        // userId is static, so resetting it keeps the signed-in owner from carrying over into
        // other test classes.
        GlobalData.userId = "0";
    }

    /** The service tab's 生活服务 item at this position (2 随手拍, 3 发布随手拍), once the house check is done. */
    private static <T extends Activity> T service(int item, Class<T> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Items are tapped only once the stored house state reaches 4.
        await(() -> SharedpfTools.getInstance(main).getHouseState() == 4);
        // tab2 is the services tab, whose list holds the items.
        main.findViewById(R.id.tab2).performClick();
        row(main, R.id.rv_two_classification, item).performClick();
        return next(main, expected);
    }

    private static DynamicActivity feed() {
        return Robolectric.buildActivity(DynamicActivity.class).setup().get();
    }

    /**
     * Unlike the payments helper, this one does not scroll, so it finds only rows already laid
     * out. It waits for the view holder because the list fills asynchronously.
     */
    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        // Reads the text of the child with that id, which must be a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // button1 is the dialog's positive button. Idling the main looper runs the work that its
        // click posts.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the comment bar that popped up last and taps 发送. */
    private static void comment(String text) {
        // The bar's first child is the input and its second is the send button, in the popup's
        // LinearLayout order.
        LinearLayout bar = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    /**
     * Counts the store's replies to the post, the seeded reply included.
     */
    private int replies(int post) {
        return server.store().findAll("postReplies", "postId", post).size();
    }

    /** A post of another resident (id 2) in 青松苑, newer than the seeded ones. */
    private void othersPost(int type, String title) {
        // createTime is now, so the post sorts above the seeded ones and appears at row 0.
        // neighborId 1 places it in the owner's community.
        server.store().insert("supplies", JSONObject.parseObject("{\"userId\":2,\"neighborId\":1,\"neighborName\":\"青松苑\",\"type\":"
                + type + ",\"kind\":5,\"title\":\"" + title + "\",\"content\":\"内容\",\"photos\":\"\",\"createTime\":"
                + System.currentTimeMillis() + ",\"lookCount\":0,\"status\":0}"));
    }

    /** The owner's second approved house, id 2. */
    private void secondHouse() {
        // Builds the house for user 1 in community 1 with auditStatus 1, so it joins the owner's
        // houses next to the seeded one.
        server.store().insert("userAddresses", JSONObject.parseObject("{\"userId\":1,\"neighborId\":1,\"neighborName\":\"青松苑\","
                + "\"type\":1,\"addressType\":1,\"buildingNo\":\"2号楼\",\"unitNo\":\"1单元\",\"roomNo\":\"301\",\"auditStatus\":1}"));
    }

    /**
     * find returns null when no post has the title, which the delete tests rely on.
     */
    private JSONObject post(String title) {
        return server.store().find("supplies", "title", title);
    }

    @Test
    public void theFeedShowsTheOwnersPostsAndTakesALikeACommentAndADelete() {
        DynamicActivity feed = service(2, DynamicActivity.class);
        // The newer private post 2 heads the feed, and post 1 is row 1.
        assertEquals("垃圾桶满了没人清", text(row(feed, R.id.recycleView_dynamic, 0), R.id.text_title_details));
        View first = row(feed, R.id.recycleView_dynamic, 1);
        assertEquals("楼道灯不亮", text(first, R.id.text_title_details));
        // The feed shows the seeded lookCount unchanged; only opening the details adds a view, as
        // the next test shows.
        assertEquals("12人浏览", text(first, R.id.lookcount));

        first.findViewById(R.id.praise).performClick();
        // The count is read from a freshly fetched row, because the list reloads and rebinds after
        // the like.
        await(() -> "(1)".equals(text(row(feed, R.id.recycleView_dynamic, 1), R.id.supportCount)));
        row(feed, R.id.recycleView_dynamic, 1).findViewById(R.id.comment).performClick();
        comment("什么时候能修好？");
        // One seeded reply plus the new one makes two. The new reply is the second row, stored
        // under the owner's name.
        await(() -> replies(1) == 2);
        assertEquals("张明", server.store().findAll("postReplies", "postId", 1).get(1).getString("name"));
        // the reload that the comment starts is shown before the delete's
        await(() -> ((RecyclerView) row(feed, R.id.recycleView_dynamic, 1).findViewById(R.id.recycleView_comment)).getAdapter().getItemCount() == 2);

        // Deleting row 0, which is post 2, needs the dialog's confirmation. The feed then shows
        // post 1 first and the store no longer has id 2.
        row(feed, R.id.recycleView_dynamic, 0).findViewById(R.id.iv_del).performClick();
        confirm();
        await(() -> "楼道灯不亮".equals(text(row(feed, R.id.recycleView_dynamic, 0), R.id.text_title_details)));
        assertEquals(null, server.store().find("supplies", "id", 2));
    }

    @Test
    public void aPostsDetailsCountTheViewAndTakeALikeACommentSharingAndADelete() {
        DynamicActivity feed = feed();
        // ll_toDetails on row 1 opens DetailsActivity for post 1.
        row(feed, R.id.recycleView_dynamic, 1).findViewById(R.id.ll_toDetails).performClick();
        DetailsActivity details = next(feed, DetailsActivity.class);
        View page = details.getWindow().getDecorView();
        await(() -> "楼道灯不亮".equals(text(page, R.id.text_title_details)));
        assertEquals("已安排维修工明天上午更换灯泡。", text(page, R.id.content_manager));
        // Opening the details raises the stored lookCount from 12 to 13.
        await(() -> post("楼道灯不亮").getIntValue("lookCount") == 13);

        details.findViewById(R.id.praise).performClick();
        await(() -> "(1)".equals(text(page, R.id.supportCount)));
        details.findViewById(R.id.comment).performClick();
        comment("已经修好了");
        await(() -> replies(1) == 2);
        details.findViewById(R.id.tv_right).performClick();
        // tv_right asks to share and gets this toast rather than a share screen.
        assertEquals("Sharing is not available here", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.iv_del).performClick();
        confirm();
        // Deleting from the details finishes the screen once the server has removed the post.
        await(details::isFinishing);
        assertEquals(null, post("楼道灯不亮"));
    }

    @Test
    public void anOwnerPublishesAPostWithAPhotoWhichTheStaffGetAsAWorkOrder() throws IOException {
        // The second house and Const.addrId 2 set up an address id that differs from the one
        // picked; the checked addressId of 1 shows that the submit does not use it.
        secondHouse();
        // left by an earlier booking at the second house (LeiFengServiceActivity sets it)
        Const.addrId = 2;
        AnnounceActivity announce = service(3, AnnounceActivity.class);
        // The permissions are granted before the add cell is tapped, so the screen starts its
        // picker straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(announce, R.id.recycleView_annocunce, 0).performClick();
        // The picker is started for a result, and its intent is needed to hand the result back.
        Intent picker = shadowOf(announce).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 4 by 4 PNG, so the upload reads and sends actual image bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(announce).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        RecyclerView gallery = announce.findViewById(R.id.recycleView_annocunce);
        // The gallery holds two cells once the photo has been added.
        await(() -> gallery.getAdapter().getItemCount() == 2);
        // the submit sends the house that the houses' answer (not the upload's) picked
        await(() -> ReflectionHelpers.getField(announce, "userAddressModels") != null);

        type(announce, R.id.edit_house_ann, "青松苑1号楼1单元101");
        type(announce, R.id.edit_title_ann, "电梯异响");
        type(announce, R.id.edit_problem_announce, "2号电梯运行时有异响。");
        // RL_nopriase makes the post type 2, the kind that the feed shows to its author alone.
        announce.findViewById(R.id.RL_nopriase).performClick();
        announce.findViewById(R.id.btn_submit3_announce).performClick();
        await(announce::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = post("电梯异响");
        assertEquals(1, post.getIntValue("addressId"));
        assertEquals(2, post.getIntValue("type"));
        // The photo is uploaded, so photos holds the server's files URL rather than the local
        // path.
        assertTrue(post.getString("photos").startsWith(server.baseUrl() + "files/"));

        // Reads the staff's supply list for user 1 in community 1 straight through StaffMainDao.
        // Its first entry is the new post.
        GetSupplyListIn in = new GetSupplyListIn();
        in.setUserId(1);
        in.setNeighborId(1);
        EmGetSupplyListOut orders = (EmGetSupplyListOut) new StaffMainDao().getSupplyList(in).getResult();
        assertEquals("电梯异响", orders.getGetSupplyListOuts().get(0).getSupply().getTitle());
    }

    @Test
    public void aRatedBookingIsSpreadAsAPostAtTheBookingsAddress() {
        secondHouse();
        // A booking with status 2, rated with level 4 and evaContent, at house 2. It is the
        // newest, so it is row 0 of the records.
        server.store().insert("bookings", JSONObject.parseObject("{\"userId\":1,\"type\":10011,\"typeName\":\"疏通马桶\","
                + "\"level\":4,\"evaContent\":\"师傅很准时\",\"name\":\"张明\",\"phone\":\"13800000000\",\"content\":\"马桶堵了\","
                + "\"photos\":\"files/helper.png\",\"status\":2,\"userAddressId\":2,\"userAddress\":\"青松苑2号楼1单元301\","
                + "\"neighborId\":1,\"createTime\":" + System.currentTimeMillis() + "}"));
        ServiceRecordActivity records = Robolectric.buildActivity(ServiceRecordActivity.class).setup().get();
        row(records, R.id.recycleView_serviceRecodes, 0).findViewById(R.id.ll_layout).performClick();
        OrderDetailsActivity order = next(records, OrderDetailsActivity.class);
        // tv_right on the booking details opens AnnounceActivity filled from the booking, so the
        // submit works without any typing.
        order.findViewById(R.id.tv_right).performClick();
        AnnounceActivity announce = next(order, AnnounceActivity.class);
        announce.findViewById(R.id.btn_submit3_announce).performClick();
        await(announce::isFinishing);
        // The title comes from the booking's typeName. Content, address and photos are copied from
        // the booking, with photos kept as the relative path.
        JSONObject post = post("我使用了雷锋服务(疏通马桶)");
        assertEquals("师傅很准时", post.getString("content"));
        assertEquals(2, post.getIntValue("addressId"));
        assertEquals("files/helper.png", post.getString("photos"));
    }

    @Test
    public void myPostsListTheOwnersPostsAndOpenTheirDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        // Idling lets the tab's content lay out before ll_profile2 is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_profile2).performClick();
        MyDynamicActivity mine = next(main, MyDynamicActivity.class);
        // Row 0 is again the newer private post, shown because the list is the owner's own.
        assertEquals("垃圾桶满了没人清", text(row(mine, R.id.recycleView_dynamic, 0), R.id.text_title_details));
        row(mine, R.id.recycleView_dynamic, 1).findViewById(R.id.ll_toDetails).performClick();
        DetailsActivity details = next(mine, DetailsActivity.class);
        await(() -> "楼道灯不亮".equals(text(details.getWindow().getDecorView(), R.id.text_title_details)));
    }

    @Test
    public void aPostsPicturesOpenFullScreenAtTheOneTapped() {
        // The empty entry between the two commas is dropped, so the pager holds two pictures.
        post("楼道灯不亮").put("photos", server.baseUrl() + "files/a.png,," + server.baseUrl() + "files/b.png");
        DynamicActivity feed = feed();
        RecyclerView list = row(feed, R.id.recycleView_dynamic, 1).findViewById(R.id.photos);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second picture opens the viewer at index 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_activity_item).performClick();
        PictureActivity pictures = next(feed, PictureActivity.class);
        ViewPager pager = pictures.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Tapping the picture that is shown finishes the viewer.
        pager.getChildAt(0).findViewById(R.id.picture_show).performClick();
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void aPostIsLikedOnceByAUser() {
        DynamicActivity feed = feed();
        View praise = row(feed, R.id.recycleView_dynamic, 1).findViewById(R.id.praise);
        // Two taps before the reload count only once, and the store keeps one like.
        praise.performClick();
        praise.performClick();
        await(() -> "(1)".equals(text(row(feed, R.id.recycleView_dynamic, 1), R.id.supportCount)));
        row(feed, R.id.recycleView_dynamic, 1).findViewById(R.id.praise).performClick();
        // A tap after the count shows (1) is refused with this toast and adds no row.
        assertEquals("请勿再次点击", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().table("postLikes").size());
    }

    @Test
    public void anotherResidentsPostCannotBeDeletedNorTakeAnEmptyComment() {
        othersPost(1, "小区停车难");
        DynamicActivity feed = feed();
        // The other resident's post is the newest, so it is row 0, with its delete icon hidden.
        assertEquals(View.GONE, row(feed, R.id.recycleView_dynamic, 0).findViewById(R.id.iv_del).getVisibility());
        row(feed, R.id.recycleView_dynamic, 0).findViewById(R.id.ll_toDetails).performClick();
        DetailsActivity details = next(feed, DetailsActivity.class);
        View del = details.findViewById(R.id.iv_del);
        await(() -> "小区停车难".equals(text(details.getWindow().getDecorView(), R.id.text_title_details)));
        assertEquals(View.GONE, del.getVisibility());
        // performClick still works on a GONE view, so the dialog appears. The server refuses, the
        // toast shows and the post remains.
        del.performClick();
        confirm();
        await(() -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(post("小区停车难"));

        details.findViewById(R.id.comment).performClick();
        // A blank comment is rejected before sending: the toast shows, the bar stays open and no
        // reply is stored.
        comment("  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(0, replies(post("小区停车难").getIntValue("id")));
    }

    @Test
    public void aPrivatePostIsShownToItsAuthorAlone() {
        // The other resident's type 2 post is absent from the owner's feed. The owner's private
        // post still heads it, and only the two seeded posts are listed.
        othersPost(2, "私下反映噪音");
        DynamicActivity feed = feed();
        assertEquals("垃圾桶满了没人清", text(row(feed, R.id.recycleView_dynamic, 0), R.id.text_title_details));
        assertEquals(2, ((RecyclerView) feed.findViewById(R.id.recycleView_dynamic)).getAdapter().getItemCount());
    }
}
