/*
 * Compares the server's latest version with the installed versionCode and, when the server's is
 * newer, shows a dialog over the current activity. The outcome goes to the caller's Handler as an
 * empty message: from the callback when nothing is shown, or from the dialog's dismiss listener.
 * The request is made without a loading layer. getVersionCode is also used by ParamUtils for every
 * request.
 */
package com.lantator.www.seller.android.utils.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import com.lantator.www.library.android.common.AppManager;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.bean.AppVersion;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;

/**
 * 版本更新：检查结束时向 handler 发送 111（无更新或检查失败）或 112（已提示更新）
 */
public class UpdateManager {

    private static UpdateManager updateManager;

    /**
     * Created on first use and then kept for the process.
     */
    public static UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /**
     * 安装的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            // Reads versionCode of this app's own installed package. If the package is not found,
            // 0 is returned, and any server version above 0 then counts as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void checkAppUpdate(final Context context, final Handler handler) {
        RetrofitUtils.getInstance().latestVersion(ParamUtils.getParam(null), new HttpBack<AppVersion>() {
            @Override
            public void onSuccess(AppVersion version) {
                // A dialog needs an Activity window, so the top activity from AppManager is used,
                // not the passed context.
                Activity activity = AppManager.getAppManager().currentActivity();
                // Example: server 5, installed 4, with an activity on top, shows the dialog.
                // Server 4, a null version or no activity sends 111 at once.
                if (version != null && version.getVersionCode() > getVersionCode(context) && activity != null) {
                    showUpdateDialog(activity, version, handler);
                } else {
                    send(handler, 111);
                }
            }

            @Override
            public void onFailure(String msg) {
                // super runs HttpBack's own failure handling before the handler is told.
                super.onFailure(msg);
                send(handler, 111);
            }

            @Override
            public void onTimeOut() {
                super.onTimeOut();
                send(handler, 111);
            }
        });
    }

    /**
     * 更新提示：下载打开下载地址，关闭后发送 112
     */
    private void showUpdateDialog(final Activity activity, final AppVersion version, final Handler handler) {
        // The dismiss listener fires however the dialog closes: Download, Later, the back key or a
        // touch outside. So 112 follows in every case.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(version.getNote())
                .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the download URL in whatever app handles ACTION_VIEW. The dialog
                        // then dismisses and still sends 112.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        send(handler, 112);
                    }
                })
                .show();
    }

    private void send(Handler handler, int what) {
        // A null handler turns reporting off, for callers that do not wait for the result.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
