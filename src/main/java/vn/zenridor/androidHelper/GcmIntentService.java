/*
 * Handles push messages received through Google Cloud Messaging on the IntentService worker thread
 * and turns them into status-bar notifications. The numeric "type" extra picks the kind of
 * notification. Type 1 opens the "adUrl" link when tapped. Type 2 hands the title, text, link and
 * image URLs to NotificationAdTask and blocks until it finishes. Type 3 opens MainActivity. Every
 * intent, handled or not, ends by releasing the wake lock that GcmBroadcastReceiver took when it
 * started this service.
 */
package vn.zenridor.androidHelper;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.concurrent.ExecutionException;

import tofu.kungfustick.MainActivity;
import tofu.kungfustick.R;

public class GcmIntentService extends IntentService {

	public GcmIntentService() {
		// The string passed to super only names the worker thread that runs onHandleIntent.
		super("YOUR_GCM_SENDER_ID");
		Log.i("GCMTest", "Creating intent service");
	}

	private NotificationManager notificationManager;

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// Only a plain data message with at least one extra is handled; send-error, deleted and
		// other types go straight to releasing the wake lock.
		if (!extras.isEmpty() && !GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)
				&& !GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)
				&& GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
			Log.i("GCMTest", "Completed work @ " + SystemClock.elapsedRealtime());
			// A missing or non-numeric "type" matches no case, so nothing is shown.
			int type;
			try {
				type = Integer.parseInt(extras.getString("type"));
			} catch (NumberFormatException e) {
				type = 0;
			}
			switch (type) {
				case 1:
					// 1: Normal
					String title = extras.getString("title");
					String content = extras.getString("content");
					String adUrl = extras.getString("adUrl");
					notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
					NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
					NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.icon)
							.setContentTitle(title)
							.setStyle(bigStyle.bigText(content))
							.setContentText(content);

					// ACTION_VIEW with the adUrl data lets the system choose a handler such as a
					// browser, and NEW_TASK is set because the launch does not come from an
					// activity.
					Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
					notificationIntent.setData(Uri.parse(adUrl));
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
					builder.setContentIntent(contentIntent);
					builder.setContentIntent(contentIntent);
					// Id 1 is shared with type 3, so a newer notification of either kind replaces
					// the one already shown.
					notificationManager.notify(1, builder.build());
					break;
				case 2:
					// ad notification with downloaded images
					notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
					// Waits here for the images, so the service and its wake lock last until the
					// notification is built.
					NotificationAdTask task = new NotificationAdTask(this, notificationManager);
					task.adUrl = extras.getString("adUrl");
					task.bigIconUrl = extras.getString("bigIconUrl");
					task.bigImageUrl = extras.getString("bigImageUrl");
					task.title = extras.getString("title");
					task.content = extras.getString("content");
					task.adTag = "tofu_ad_iKungfu";
					try {
						// get() blocks this worker thread; an interruption or a failure inside the
						// task is only printed, and the wake lock is still released afterwards.
						task.execute(new String[]{""}).get();
					} catch (InterruptedException | ExecutionException e) {
						e.printStackTrace();
					}
					break;
				case 3:
					// OPEN APP
					String openAppContent = extras.getString("content");
					String openTitle = extras.getString("title");
					notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
					// Tapping this notification opens MainActivity in this app rather than an
					// external link.
					PendingIntent openAppContentIntent = PendingIntent.getActivity(this, 0, new Intent(this,
							MainActivity.class), 0);
					NotificationCompat.BigTextStyle openAppTextStyle = new NotificationCompat.BigTextStyle();
					NotificationCompat.Builder openAppBuilder = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.icon)
							.setContentTitle(openTitle)
							.setStyle(openAppTextStyle.bigText(openAppContent))
							.setContentText(openAppContent);
					openAppBuilder.setContentIntent(openAppContentIntent);
					notificationManager.notify(1, openAppBuilder.build());
					break;

			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

}
