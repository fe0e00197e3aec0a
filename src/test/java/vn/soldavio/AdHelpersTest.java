package vn.soldavio;

import adnetwork.AdNetworkServer;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vn.soldavio.activity.FloatingActivity;
import vn.soldavio.activity.InterstitialActivity;
import vn.soldavio.utils.AdPreferences;
import vn.soldavio.utils.GlobalVariable;
import vn.soldavio.utils.Utils;
import vn.soldavio.utils.action.WebAction;
import vn.soldavio.utils.listener.AdvertiseListener;
import vn.soldavio.utils.listener.IWebServiceController;
import vn.soldavio.utils.wservice.ApplicationController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The soldavio ad helpers against the ad network's stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static AdNetworkServer server;
    private Application app;
    private final List<String> reports = new ArrayList<String>();
    private final IWebServiceController listener = new IWebServiceController() {
        @Override
        public void complete(WebAction action, String data) {
            reports.add(action + " " + data);
        }

        @Override
        public void error(String messenger) {
            reports.add("error " + messenger);
        }
    };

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
        server.requests.clear();
    }

    /** The floating ads the network sends show in FloatingActivity; its close button closes it. */
    @Test
    public void floatingAdsShowAndClose() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString(Utils.APP_KEY, "pub42");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        new ApplicationController(app, listener).getDataFloating();
        waitUntil(() -> !reports.isEmpty());
        assertEquals("http://api.adnetwork.example/v1/publish/pub42?mode=thin&housing=1&limit=3&platform=android",
                server.requests.get(0));
        assertTrue(reports.get(0).startsWith(WebAction.LOAD_FLOATING + " ["));
        String data = reports.get(0).substring((WebAction.LOAD_FLOATING + " ").length());

        final boolean[] closed = {false};
        GlobalVariable.advertiseListener = new AdvertiseListener() {
            public void onSucceed() {
            }

            public void onFailed() {
            }

            public void onClose() {
                closed[0] = true;
            }
        };
        ActivityController<FloatingActivity> controller = Robolectric.buildActivity(FloatingActivity.class,
                new Intent(app, FloatingActivity.class).putExtra("data", data)).setup();
        FloatingActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        waitUntil(() -> content.getChildCount() > 0);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        LinearLayout balls = (LinearLayout) layout.getChildAt(0);
        assertEquals(3, balls.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView ball = (ImageView) balls.getChildAt(i);
            assertEquals(64, ((BitmapDrawable) ball.getDrawable()).getBitmap().getWidth());
        }
        ImageView close = (ImageView) layout.getChildAt(1);
        assertEquals(48, ((BitmapDrawable) close.getDrawable()).getBitmap().getWidth());
        close.performClick();
        assertTrue(closed[0]);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** Interstitial requests: the ad's html, noads before html, an empty answer, no network. */
    @Test
    public void interstitialAnswersAndErrors() throws Exception {
        new ApplicationController(app, listener).getDataInterstitial(null, "full");
        waitUntil(() -> reports.size() == 1);
        Uri request = Uri.parse(server.requests.get(0));
        assertEquals("/v1/deliver", request.getPath());
        assertEquals("interestial", request.getQueryParameter("admode"));
        assertEquals("full", request.getQueryParameter("type"));
        assertEquals(String.valueOf(Utils.getScreenWidth(app)), request.getQueryParameter("w"));
        assertTrue(reports.get(0).startsWith(WebAction.LOAD_INTERSTITIALS + " <html>"));

        server.answer("/v1/deliver", "{\"noads\":\"<p>house ad</p>\",\"html\":\"<p>ad</p>\"}");
        new ApplicationController(app, listener).getDataInterstitial("popup", "full");
        waitUntil(() -> reports.size() == 2);
        assertEquals(WebAction.LOAD_INTERSTITIALS + " <p>house ad</p>", reports.get(1));
        assertEquals("popup", Uri.parse(server.requests.get(1)).getQueryParameter("admode"));

        server.answer("/v1/deliver", "");
        new ApplicationController(app, listener).getDataInterstitial("popup", "full");
        waitUntil(() -> reports.size() == 3);
        assertEquals("error error", reports.get(2));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new ApplicationController(app, listener).getDataInterstitial("popup", "full");
        waitUntil(() -> reports.size() == 4);
        assertEquals("error No internet connection", reports.get(3));
        assertEquals(3, server.requests.size());
    }

    /** A finished download starts the installer and calls the saved callback link; a failed one no installer. */
    @Test
    public void finishedDownloadInstallsAndCallsBack() throws Exception {
        app.getSharedPreferences(AdPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putString(AdPreferences.CALLBACK_DL_LINK, "http://api.adnetwork.example/v1/callback?id=7").commit();
        File apk = new File(app.getExternalFilesDir(null), "game.apk");
        long id = download(apk, DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals(APK_TYPE, install.getType());
        waitUntil(() -> server.requests.contains("http://api.adnetwork.example/v1/callback?id=7"));

        id = download(new File(app.getExternalFilesDir(null), "other.apk"), DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The install notification's InterstitialActivity starts the installer for its file; without download_finish it stays. */
    @Test
    public void interstitialActivityInstallsFinishedDownload() {
        Intent intent = new Intent(app, InterstitialActivity.class).putExtra("filePath", "file:///sdcard/Download/game.apk")
                .putExtra("download_finish", true);
        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///sdcard/Download/game.apk", install.getDataString());
        assertEquals(APK_TYPE, install.getType());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(InterstitialActivity.class, new Intent(app, InterstitialActivity.class)).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    private long download(File file, int status) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://dl.adnetwork.example/game.apk"))
                .setDestinationUri(Uri.fromFile(file));
        long id = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        shadowOf(request).setStatus(status);
        return id;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
