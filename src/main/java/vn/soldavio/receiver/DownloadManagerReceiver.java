package vn.soldavio.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.net.URI;

import vn.soldavio.activity.InterstitialActivity;
import vn.soldavio.utils.AdPreferences;
import vn.soldavio.utils.Logger;
import vn.soldavio.utils.Utils;

public class DownloadManagerReceiver extends BroadcastReceiver {

    private final String fileUriPrefix = "file://";

    @Override
    public void onReceive(Context context, final Intent intent) {
        AdPreferences pref = new AdPreferences(context);
        try {

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent
                    .getAction())) {
                PowerManager pm = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);
                KeyguardManager km = (KeyguardManager) context
                        .getSystemService(Context.KEYGUARD_SERVICE);
                boolean isScreenOn = pm.isScreenOn();
                boolean inKeyguardRestrictedInputMode = km
                        .inKeyguardRestrictedInputMode();

                if (!isScreenOn || inKeyguardRestrictedInputMode) {
                    final Vibrator vibrator = (Vibrator) context
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(1000);
                }

                String fileUri = getDownloadedFilePath(context, intent);
                Logger.i("DownloadManagerReceiver", "fileName: " + fileUri);

                // start install
                try {
                    Intent startInstallIntent = new Intent(
                            Intent.ACTION_VIEW);
                    startInstallIntent.setDataAndType(
                            Uri.fromFile(new File(URI.create(fileUri))),
                            "application/vnd.android.package-archive");
                    startInstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startInstallIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!Utils.hasHoneyComb()) {
                    // notification to install the downloaded file
                    final String downloadTitle = pref.getDownloadTitle();
                    try {

                        Intent fileintent = new Intent(context,
                                InterstitialActivity.class);
                        fileintent.putExtra("filePath", fileUri);
                        fileintent.putExtra("download_finish", true);

                        Logger.d("getFileName", "path " + fileUri);
                        fileintent.setDataAndType(
                                Uri.fromFile(new File(URI.create(fileUri))),
                                "application/vnd.android.package-archive");
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                                fileintent, PendingIntent.FLAG_UPDATE_CURRENT | 2);

                        NotificationManager notificationManager = (NotificationManager) context
                                .getSystemService(Context.NOTIFICATION_SERVICE);

                        int icon = context.getResources().getIdentifier("download", "drawable", Utils.getPackageName(context));
                        if (icon == 0) {
                            PackageManager packageManager = context.getPackageManager();
                            ApplicationInfo ai = packageManager.getPackageInfo(Utils.getPackageName(context), PackageManager.GET_META_DATA).applicationInfo;
                            icon = ai.icon;
                        }

                        Notification notification = new Notification();
                        notification.when = java.lang.System.currentTimeMillis();
                        notification.icon = icon;
                        notification.contentIntent = contentIntent;
                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        notification.flags = Notification.FLAG_AUTO_CANCEL
                                | Notification.FLAG_SHOW_LIGHTS;
                        notification.flags = Notification.FLAG_AUTO_CANCEL
                                | Notification.FLAG_SHOW_LIGHTS;

                        notification.setLatestEventInfo(context, downloadTitle, "Bấm vào đây để cài đặt", contentIntent);
                        notificationManager.notify(2, notification);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String cbLink = pref.getCallBackDLLink();
                if (!TextUtils.isEmpty(cbLink)) {
                    Utils.requestCallBack(cbLink);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    private static String getDownloadedFilePath(Context context, Intent intent) {
        String fileUri = "";
        try {
            Bundle extras = intent.getExtras();
            DownloadManager.Query query = new DownloadManager.Query();
            final DownloadManager manager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);

            long downloadId = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
            query.setFilterById(downloadId);

            Cursor cursor = manager.query(query);

            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    fileUri = cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    Logger.d("getFileName", "path " + fileUri);
                } else {
                    int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                    if (reason == DownloadManager.ERROR_FILE_ALREADY_EXISTS) {

                        fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                        Logger.d("getFileName", "title reason " + fileUri);
                        if (!Utils.isEmpty(fileUri)) {
                            fileUri = "file://"
                                    + Environment.getExternalStorageDirectory()
                                    + File.separator
                                    + Environment.DIRECTORY_DOWNLOADS
                                    + File.separator + fileUri;

                            Logger.d("getFileName", "path reason " + fileUri);
                        } else {
                            fileUri = "";
                        }
                    } else if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                        Toast.makeText(context, "Bộ nhớ đầy...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileUri;

    }

}
