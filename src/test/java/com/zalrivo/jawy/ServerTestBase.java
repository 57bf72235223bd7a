package com.zalrivo.jawy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.utils.SharedpfTools;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, started on a free loopback port for
 * each test; the URL setting is pointed at it as GlobalData.Load does with the string resource.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = new StandInServer(0).start();
        GlobalData.mainServiceUrl = server.baseUrl();
        YoniClient.getInstance().setBaseUrl(server.baseUrl());
        // as at a fresh start: uploads go to the base URL until 000 answers, not to an earlier test's server
        YoniClient.getInstance().setResourceUrl(null);
        // the app's settings live in a static instance that outlives each test's application
        SharedpfTools.getInstance(RuntimeEnvironment.getApplication()).clear();
        GlobalData.userId = "0";
        GlobalData.staffUserId = "0";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (where the handlers post their answers) until the condition holds. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // lets the clock run too, so count-downs on the screens go on
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types into an EditText of the screen. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Starts the activity that the given one started last, and returns it once it is resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        return controller.get();
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    protected static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
