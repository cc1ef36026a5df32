/*
 * Robolectric test of the messages RainView sends to its handler. It touches the first drop, turns
 * on end mode, and then runs the main looper for four seconds. It expects exactly two messages,
 * first 255 carrying the touched drop as obj and then 253, and it expects the container to be
 * empty afterwards.
 */
package com.lantator.www.library.android.anim;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RainViewTest {

    @Test
    public void touchSends255AndEndSends253OnceAllDropsEnded() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RainView rainView = new RainView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(rainView);
        // Records what and obj of each message in the order they arrive, so the assert can check
        // both sequence and payload.
        final List<Integer> whats = new ArrayList<>();
        final List<Object> objs = new ArrayList<>();
        rainView.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                whats.add(msg.what);
                objs.add(msg.obj);
            }
        });

        // initView must run before child 0 and its first drop exist.
        rainView.initView();
        ViewGroup container = (ViewGroup) rainView.getChildAt(0);
        View drop = container.getChildAt(0);
        // The ACTION_DOWN is dispatched straight to the drop, bypassing hit testing in its
        // parents.
        drop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        rainView.setEnd(true);
        // 每滴下落不超过 3 s，之后的一滴在 600 ms 内出现
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList(255, 253), whats);
        assertSame(drop, objs.get(0));
        assertEquals(0, container.getChildCount());
    }
}
