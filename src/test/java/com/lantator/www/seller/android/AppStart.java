/*
 * Runs start-up under Robolectric against an HTTP server on this machine. It starts StandInServer
 * on the chosen port, points the server_url preference at it so that RetrofitUtils builds its
 * service for that URL, and launches SplashActivity. It then advances the main looper until the
 * splash starts another activity or 20 s of looper time have passed, and builds that activity if
 * there is one. The screen reached is printed and drawn to a PNG, and the server is stopped in
 * every case through finally.
 */
package com.lantator.www.seller.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stub.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would (README): the stand-in server on 127.0.0.1, then SplashActivity from
 * the launcher intent; runs the main looper until the splash has routed, prints the screen reached and
 * saves it as a PNG. Settings: -Dstart.port (8080), -Dstart.png (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("start.port", 8080);
        StandInServer server = StandInServer.start(port, "stubs/server/data.json");
        // Set before any activity is built, so the first RetrofitUtils.getInstance already uses
        // this URL in place of the resource default.
        PreferenceUtils.setStringPref(RuntimeEnvironment.getApplication(), "server_url", "http://127.0.0.1:" + port);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
            Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // The splash routes after its delays and the update check's answer.
            Intent next = null;
            // Each round advances the looper 100 ms, then sleeps 20 ms of real time so server
            // responses from Retrofit's threads can be posted. 200 rounds allow up to 20 s of
            // looper time. Example: a splash that routes after 2 s stops after about 20 rounds.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                // Robolectric only records the started intent without launching it, so the target
                // activity is built by hand from its component class name.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                // One more second lets the new screen run its own posted work before anything is
                // printed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            print(activity);
            save(activity.getWindow().getDecorView(), System.getProperty("start.png", "target/start.png"));
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the activity's simple class name with its intent action, any support fragments, then
     * the visible texts.
     */
    private static void print(Activity activity) {
        System.out.println("Activity: " + activity.getClass().getSimpleName()
                + (activity.getIntent().getAction() != null ? " (action " + activity.getIntent().getAction() + ")" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment: " + fragment.getClass().getSimpleName());
            }
        }
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Non-empty text is printed as Text. An empty EditText prints its hint as Field
            // instead.
            if (textView.getText().length() > 0) {
                System.out.println("Text: " + textView.getText());
            } else if (view instanceof EditText && textView.getHint() != null) {
                System.out.println("Field: " + textView.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, String path) throws Exception {
        // With the qualifiers on the class, 360x640 dp at xhdpi is 720x1280 pixels. The decor is
        // measured and laid out at that size so it has bounds before drawing.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Gives real pixels because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(path);
        try {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("Screen saved: " + path);
    }
}
