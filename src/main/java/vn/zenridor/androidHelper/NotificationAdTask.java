package vn.zenridor.androidHelper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import tofu.kungfustick.R;

/**
 * Fetches the ad's big icon and big image, then posts the ad notification, which opens adUrl.
 */
public class NotificationAdTask extends AsyncTask<String, Void, Notification> {
    private final Context context;
    private final NotificationManager notificationManager;
    String adUrl;
    String bigIconUrl;
    String bigImageUrl;
    String title;
    String content;
    String adTag;

    public NotificationAdTask(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    private static Bitmap fetchBitmap(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return BitmapFactory.decodeStream(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    @Override
    protected Notification doInBackground(String... params) {
        try {
            Bitmap bigIcon = fetchBitmap(bigIconUrl);
            Bitmap bigImage = fetchBitmap(bigImageUrl);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)), 0);
            return new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.icon)
                    .setLargeIcon(bigIcon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImage))
                    .setContentIntent(contentIntent)
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Notification notification) {
        if (notification != null) {
            notificationManager.notify(adTag, 1, notification);
        }
    }
}
