package com.lantator.www.seller.android;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantator.www.library.android.common.PreferenceUtils;
import com.lantator.www.seller.android.bean.StoreBase;
import com.lantator.www.seller.android.utils.UserUtils;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.concurrent.Callable;

import stub.server.StandInServer;

/**
 * 测试公用：替身服务器、等待主线程回调、登录
 */
public class TestSupport {

    /**
     * This is a relative path, so FileReader in readData resolves it against the working directory
     * of the test process.
     */
    static final String DATA_FILE = "stubs/server/data.json";

    /** 在空闲端口启动替身服务器，并把偏好设置 server_url 指向它；用完调用 stop() */
    public static StandInServer startServer() {
        return point(StandInServer.start(0, DATA_FILE));
    }

    /** 同上，数据文件中最低版本与最新版本改为给定的 versionCode */
    public static StandInServer startServer(int minVersionCode, int latestVersionCode) {
        try {
            JsonObject data = readData();
            data.addProperty("minVersionCode", minVersionCode);
            data.getAsJsonObject("latestVersion").addProperty("versionCode", latestVersionCode);
            // The override is written to a temp file so the shared data file is never changed.
            // deleteOnExit removes that file only when the JVM ends, not when the server stops.
            File file = File.createTempFile("data", ".json");
            file.deleteOnExit();
            try (Writer writer = new FileWriter(file)) {
                new Gson().toJson(data, writer);
            }
            return point(StandInServer.start(0, file.getPath()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static StandInServer point(StandInServer server) {
        // Preferences live in the Robolectric application, which is rebuilt for each test, so
        // every test that needs the server calls startServer itself.
        PreferenceUtils.setStringPref(RuntimeEnvironment.getApplication(), "server_url",
                "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** 运行主线程消息直到条件成立，10 秒后失败 */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is checked only between polls. A condition that is already true returns at
        // once without idling, and a condition that blocks is not cut off.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // The timeout AssertionError is an Error, not an Exception, so the catch below
                // lets it through unwrapped. Only exceptions thrown by condition.call or the sleep
                // get wrapped.
                Assert.assertTrue("等待超时", System.currentTimeMillis() < end);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // The short sleep lets work on other threads progress before the next poll.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** 把数据文件中的第一个店铺保存为已登录，如同登录成功 */
    public static void login() {
        // Uses index 0 of the stores array. Its mobile field is passed separately, and Gson maps
        // the whole object onto StoreBase, ignoring fields that StoreBase lacks.
        JsonObject store = readData().getAsJsonArray("stores").get(0).getAsJsonObject();
        UserUtils.saveUserInfo(store.get("mobile").getAsString(), new Gson().fromJson(store, StoreBase.class));
    }

    static JsonObject readData() {
        try (Reader reader = new FileReader(DATA_FILE)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
