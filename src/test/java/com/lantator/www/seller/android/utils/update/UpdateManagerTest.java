/*
 * Checks UpdateManager.checkAppUpdate against the local server from TestSupport.startServer by
 * recording the what codes it sends to a main-looper Handler. With no update, whether the versions
 * match or the check fails, only 111 is expected. With a newer version, a dialog with the release
 * notes is expected; after its positive button, 112 is sent and a view intent for the download URL
 * is started. tearDown stops the server, so every test starts one.
 */
package com.lantator.www.seller.android.utils.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lantator.www.seller.android.TestSupport;
import com.lantator.www.seller.android.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    private StandInServer server;
    /**
     * handleMessage fills this list. Its string form makes each assertion check both the codes and
     * their count; "[111]" means exactly one message, 111.
     */
    private final List<Integer> whats = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            whats.add(msg.what);
        }
    };

    @After
    public void tearDown() {
        server.stop();
    }

    private void check() {
        UpdateManager.getUpdateManager().checkAppUpdate(RuntimeEnvironment.getApplication(), handler);
    }

    private void waitForMessage() {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !whats.isEmpty();
            }
        });
    }

    @Test
    public void sameVersionSends111() {
        server = TestSupport.startServer();
        check();
        waitForMessage();
        assertEquals("[111]", whats.toString());
    }

    @Test
    public void failedCheckSends111() {
        server = TestSupport.startServer();
        // The server is stopped before the check, so the request fails. The failure is expected to
        // send the same single 111 as a matching version.
        server.stop();
        check();
        waitForMessage();
        assertEquals("[111]", whats.toString());
    }

    @Test
    public void newerVersionOpensDownloadAndSends112() {
        server = TestSupport.startServer(1, 2);
        // A running activity is set up before the check, and the intents it starts are read after
        // the click.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        check();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1. 调拨购物车支持批量删除\n2. 修复已知问题",
                Shadows.shadowOf(dialog).getMessage().toString());
        // Clicking the positive button is expected to send one 112 message and start an
        // ACTION_VIEW intent on the APK address.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMessage();
        assertEquals("[112]", whats.toString());
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8080/download/seller.apk", intent.getDataString());
    }
}
