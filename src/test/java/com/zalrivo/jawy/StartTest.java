/*
 * Starts SplashActivity as the launcher does and follows it to whichever main screen it opens,
 * checking the screen's type and saving a screenshot of each step. splash() drives the splash
 * until its countdown shows and it has started a next activity. Each test chooses the expected
 * target, owner or staff, by what it stores in SharedpfTools before the splash runs.
 */
package com.zalrivo.jawy;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrivo.jawy.activity.main.MainActivity;
import com.zalrivo.jawy.staff.activity.StaffMainActivity;
import com.zalrivo.jawy.ui.SplashActivity;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as a user starts it: the application, then the launcher SplashActivity,
 * which goes on to the owner's or the staff's main screen. Each screen reached is saved under
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ServerTestBase {

    private SplashActivity splash() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The screenshot is taken only once the countdown view is visible, and the method returns
        // only after a next activity has been started, so callers can call next at once.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        View countdown = splash.findViewById(R.id.time);
        await(() -> countdown.getVisibility() == View.VISIBLE);
        screenshot(splash, "1-splash");
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    @Test
    public void splashLeadsToTheOwnersMainScreenWithThreeTabs() throws IOException {
        MainActivity main = next(splash(), MainActivity.class);
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        screenshot(main, "2-main");
    }

    @Test
    public void splashLeadsASignedInStaffMemberToTheStaffMainScreen() throws IOException {
        // A staff uid stored before the splash runs makes it go to the staff main screen instead
        // of the owner's.
        SharedpfTools.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setStaffUid(1);
        StaffMainActivity staff = next(splash(), StaffMainActivity.class);
        screenshot(staff, "3-staff-main");
    }
}
