package vn.zenridor.androidHelper;

import adnetwork.AdNetworkServer;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import tofu.kungfustick.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GCM messages as the system delivers them: a broadcast to the manifest's receiver, which starts GcmIntentService. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private static AdNetworkServer server;
    private Application app;
    private ShadowNotificationManager notifications;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AdNetworkServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A type 1 message posts a notification with its title and text that opens its link. */
    @Test
    public void textMessageOpensItsLink() throws Exception {
        deliver(message("1", "Kungfu Stick", "New bosses are here").putExtra("adUrl", "http://promo.example/kungfu"));
        Notification n = notifications.getNotification(1);
        assertEquals("Kungfu Stick", shadowOf(n).getContentTitle());
        assertEquals("New bosses are here", shadowOf(n).getContentText());
        assertEquals("New bosses are here", shadowOf(n).getBigText());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://promo.example/kungfu", opens.getDataString());
    }

    /** A type 2 message fetches its big icon and image and posts the ad notification under the ad tag. */
    @Test
    public void adMessageFetchesItsImages() throws Exception {
        String icon = "http://img.adnetwork.example/icon.png?w=96&h=96";
        String image = "http://img.adnetwork.example/banner.png?w=360&h=180";
        deliver(message("2", "Top game", "Play now").putExtra("adUrl", "http://promo.example/game")
                .putExtra("bigIconUrl", icon).putExtra("bigImageUrl", image));
        waitUntil(() -> notifications.getNotification("tofu_ad_iKungfu", 1) != null);
        assertTrue(server.requests.contains(icon));
        assertTrue(server.requests.contains(image));
        Notification n = notifications.getNotification("tofu_ad_iKungfu", 1);
        assertEquals("Top game", shadowOf(n).getContentTitle());
        assertEquals("Play now", shadowOf(n).getContentText());
        assertNotNull(n.getLargeIcon().getBitmap());
        assertEquals(360, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertEquals("http://promo.example/game", shadowOf(n.contentIntent).getSavedIntent().getDataString());
    }

    /** A type 3 message opens the game; send errors and deleted-message notices post nothing. */
    @Test
    public void openAppAndDroppedMessages() throws Exception {
        deliver(message("3", "Kungfu Stick", "Your daily reward is waiting"));
        Notification n = notifications.getNotification(1);
        assertEquals("Your daily reward is waiting", shadowOf(n).getContentText());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        deliver(message("1", "lost", "lost").putExtra("message_type", "send_error"));
        deliver(message("1", "gone", "gone").putExtra("message_type", "deleted_messages"));
        assertEquals(0, notifications.size());
    }

    /** A message with no type posts nothing and still lets the wake lock go. */
    @Test
    public void untypedMessageReleasesTheWakeLock() throws Exception {
        deliver(message(null, "Kungfu Stick", "New bosses are here"));
        assertEquals(0, notifications.size());
    }

    private static Intent message(String type, String title, String content) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("tofu.kungfustick")
                .putExtra("type", type).putExtra("title", title).putExtra("content", content);
    }

    /** Broadcasts the message, runs the service the receiver starts and waits until it lets the wake lock go. */
    private void deliver(Intent message) throws Exception {
        app.sendOrderedBroadcast(message, "tofu.kungfustick.permission.C2D_MESSAGE");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        ServiceController<GcmIntentService> service = Robolectric.buildService(GcmIntentService.class, started)
                .create().startCommand(0, 1);
        waitUntil(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
        service.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
