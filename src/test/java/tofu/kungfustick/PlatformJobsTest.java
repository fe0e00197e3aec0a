package tofu.kungfustick;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidEventListener;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tofu.kungfustick.screens.GameContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's platform jobs: ads, analytics and the billing helper's activity-result path.
 * Activities that go through their whole lifecycle are started without a GL surface: libGDX's pause waits
 * for a frame from a GL thread that Robolectric does not run.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    @Before
    public void freshProcess() {
        GameContext.instance = null;
    }

    /** The banner under the game view follows the game's calls; the interstitial shows on request. */
    @Test
    public void adsFollowTheGame() {
        GameDriver game = new GameDriver();
        MainActivity activity = game.activity;
        RelativeLayout layout = activity.adLayout;
        assertSame(layout, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(game.view(), layout.getChildAt(0));
        assertSame(activity.bannerAd, layout.getChildAt(1));
        int[] rules = ((RelativeLayout.LayoutParams) activity.bannerAd.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        activity.showBanner(false);
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());
        game.frames(1);
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        // The hide went through messageHandler; the story screen asks for the banner again.
        assertTrue(game.waitFor("MoreGamesScreen", 30));
        game.tap(360, 160);
        assertTrue(game.waitFor("StoryScreen", 30));
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());

        // onCreate's show() came before the interstitial had loaded; a win or a loss shows it.
        assertTrue(activity.interstitialAd.isReady());
        assertFalse(activity.interstitialAd.isShowing());
        GameContext.getInstance().game.host.showInterstitial();
        game.frames(1);
        assertTrue(activity.interstitialAd.isShowing());
    }

    /** On a screen narrower than 480 the banner stays hidden. */
    @Test
    public void bannerOnlyOnWideScreens() {
        GameDriver game = new GameDriver(400, 267);
        game.activity.showBanner(false);
        game.activity.showBanner(true);
        game.frames(1);
        assertEquals(View.GONE, game.activity.bannerAd.getVisibility());
    }

    /** A campaign launch is tracked from start to stop; screens and events reach the tracker. */
    @Test
    public void analyticsTrackTheActivity() {
        EasyTracker easyTracker = EasyTracker.getInstance(RuntimeEnvironment.getApplication());
        int active = easyTracker.activitiesActive;
        ActivityController<MainActivity> controller = launch("kungfu://open?utm_source=news&utm_medium=email&utm_campaign=tet");
        MainActivity activity = controller.get();
        assertEquals(active + 1, easyTracker.activitiesActive);
        Map<String, String> appView = last(tracker());
        assertEquals("appview", appView.get("&t"));
        assertEquals("news", appView.get("&cs"));
        assertEquals("email", appView.get("&cm"));
        assertEquals("tet", appView.get("&cn"));

        activity.trackScreen("PlayScreen");
        assertEquals("appview", last(easyTracker).get("&t"));
        assertEquals("PlayScreen", last(easyTracker).get("&cd"));
        activity.trackEvent("BuyExp_Screen", "BuyExp", "BuyExp10000");
        Map<String, String> event = last(easyTracker);
        assertEquals("event", event.get("&t"));
        assertEquals("BuyExp_Screen", event.get("&ec"));
        assertEquals("BuyExp", event.get("&ea"));
        assertEquals("BuyExp10000", event.get("&el"));

        controller.pause().stop();
        assertEquals(active, easyTracker.activitiesActive);
    }

    /** A link with a host but no utm_source is a referral from that host; a plain launch has no campaign. */
    @Test
    public void referralsAndPlainLaunches() {
        launch("http://partner.example/kungfu?ref=1");
        assertEquals("referral", last(tracker()).get("&cm"));
        assertEquals("partner.example", last(tracker()).get("&cs"));

        launch(null);
        assertEquals("appview", last(tracker()).get("&t"));
        assertNull(last(tracker()).get("&cs"));
        assertNull(last(tracker()).get("&cm"));
    }

    /** Billing: results of its own request code stay with the helper, others reach the activity; onDestroy disposes it. */
    @Test
    public void activityResultsAndBillingTeardown() {
        ActivityController<MainActivity> controller = launch(null);
        MainActivity activity = controller.get();
        final List<Integer> reached = new ArrayList<Integer>();
        activity.addAndroidEventListener(new AndroidEventListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                reached.add(requestCode);
            }
        });
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE");
        activity.startActivityForResult(purchase, IabHelper.PURCHASE_REQUEST_CODE);
        shadowOf(activity).receiveResult(purchase, MainActivity.RESULT_OK, new Intent());
        Intent share = new Intent(Intent.ACTION_SEND);
        activity.startActivityForResult(share, 7);
        shadowOf(activity).receiveResult(share, MainActivity.RESULT_CANCELED, null);
        assertEquals(List.of(7), reached);

        IabHelper helper = activity.billingHelper.iabHelper;
        controller.pause().stop().destroy();
        assertTrue(helper.disposed);
        assertNull(activity.billingHelper.iabHelper);
    }

    private static ActivityController<MainActivity> launch(String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (uri != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static Tracker tracker() {
        return GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getTracker("UA-XXXXXXXX-X");
    }

    private static Map<String, String> last(Tracker tracker) {
        return tracker.hits.get(tracker.hits.size() - 1);
    }
}
