/*
 * Hosts a libGDX game inside an Android activity and acts as the game's bridge to platform
 * features. On create it sends an analytics app view that carries campaign data from the launch
 * intent. It then builds a fullscreen RelativeLayout holding the game view with a banner ad, and
 * sets the game language from the device locale. MainGame receives this activity as its
 * PlatformServices, and the game calls back into it. Banner and interstitial requests are posted
 * as message codes to a BannerHandler rather than handled inline. Purchases run through
 * BillingHelper's iabHelper, whose result returns via onActivityResult.
 */
package tofu.kungfustick;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import game.platform.PlatformServices;
import tofu.kungfustick.config.GameSettings;

import java.util.Locale;

public class MainActivity extends AndroidApplication implements
        PlatformServices {

    private final int primaryMode = 1;
    private final int secondaryMode = 0;
    BillingHelper billingHelper;
    Tracker tracker;
    AdView bannerAd;
    RelativeLayout adLayout;
    InterstitialAd interstitialAd;
    protected Handler messageHandler = new BannerHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This tracker sends only the launch app view below; screen and event tracking later go
        // through EasyTracker's instance.
        tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
        // Campaign attribution from the launch intent.
        Uri intentData = getIntent().getData();
        MapBuilder appViewBuilder = MapBuilder.createAppView();
        MapBuilder campaignMapBuilder = new MapBuilder();

        // A URI with a utm_source parameter is parsed whole for campaign fields. Otherwise a URI
        // with an authority, e.g. host example.com, is logged as a "referral" with that host as
        // source. With no intent data, the app view goes out with an empty campaign map.
        if (intentData != null) {
            if (intentData.getQueryParameter("utm_source") != null) {
                campaignMapBuilder.setCampaignParamsFromUrl(intentData.toString());
            } else if (intentData.getAuthority() != null) {
                campaignMapBuilder.set("&cm", "referral");
                campaignMapBuilder.set("&cs", intentData.getAuthority());
            }
        }
        appViewBuilder.setAll(campaignMapBuilder.build());
        tracker.send(appViewBuilder.build());
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        billingHelper = new BillingHelper(this);
        adLayout = new RelativeLayout(this);
        // requestWindowFeature has to run before any content is set, so the window setup comes
        // ahead of initializeForView and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // to android view
        View gameView = initializeForView(new MainGame(this), cfg);
        adLayout.addView(gameView);

        bannerAd = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        AdRequest adRequest = new AdRequest();
        bannerAd.loadAd(adRequest);

        // Create an ad.
        interstitialAd = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        interstitialAd.show();

        // The banner is added after the game view, so it sits on top of it, pinned to the bottom
        // center.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adLayout.addView(bannerAd, adParams);
        setContentView(adLayout);
        // Vietnamese ("vi") maps to 2 and every other language to 1; GameSettings.language is
        // static and read by the game code.
        String language = Locale.getDefault().getLanguage();
        System.err.println("   setupLanguage +  " + language);
        if (language.equals("vi")) {
            GameSettings.language = 2;
        } else {
            GameSettings.language = 1;
        }
    }

    /**
     * Opens the given URL, or the publisher's store listing for "moregames".
     */
    @Override
    public final void openUrl(String url) {
        // The match is a substring test, so any URL containing "moregames" opens the store search
        // instead of the URL itself.
        if (url.contains("moregames")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://search?q=pub:Sample Publisher")));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public final void showBanner(boolean enable) {

        // A show request is dropped when the game surface is under 480 pixels wide; for example, a
        // 320-wide screen sends nothing. A hide request (code 0) is sent at any width.
        if (enable) {
            if (Gdx.graphics.getWidth() >= 480)
                messageHandler.sendEmptyMessage(1);
        } else
            messageHandler.sendEmptyMessage(0);
    }

    @Override
    public final void showInterstitial() {
        // Code 2 is the interstitial request, alongside banner codes 0 and 1 above.
        messageHandler.sendEmptyMessage(2);
    }

    @Override
    public final void purchaseItem() {
        // The purchase result reaches billingHelper.purchaseListener after the flow's activity
        // result passes through onActivityResult below.
        billingHelper.iabHelper.launchPurchaseFlow(billingHelper.activity,
                "ikungfu.item3", billingHelper.purchaseListener,
                "testbydeveloper");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // iabHelper sees every activity result first; only results it does not consume reach the
        // superclass.
        if (!billingHelper.iabHelper.handleActivityResult(requestCode,
                resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingHelper.iabHelper != null)
            billingHelper.iabHelper.dispose();
        if (billingHelper.iabHelper != null)
            billingHelper.iabHelper.dispose();
        // Nulling the field after dispose makes any later null-checked access skip the released
        // helper.
        billingHelper.iabHelper = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // activityStart here and activityStop in onStop bracket the visible period for
        // EasyTracker.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final void trackScreen(String screenName) {
        // The "&cd" value stays set on the shared EasyTracker, so events sent later also carry
        // this screen name until the next call replaces it.
        Tracker easyTracker = EasyTracker.getInstance(this);

        // Set screen name.
        easyTracker.set("&cd", screenName);
        // Send a screen view.
        easyTracker.send(MapBuilder.createAppView().build());
        System.err.println("trackScreen :  screenName=" + screenName);
    }

    @Override
    public final void trackEvent(String category, String action, String label) {
        // The event carries no numeric value, since null is passed.
        EasyTracker.getInstance(this).send(MapBuilder.createEvent(category, action, label, null).build());
        System.err.println("trackEvent :  category=" + category + "  action"
                + action + "   label" + label);
    }

}
