package tofu.kungfustick;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs MainActivity's ad requests on the UI thread: 1 shows the banner, 0 hides it, 2 shows the
 * loaded interstitial.
 */
final class BannerHandler extends Handler {
    private final MainActivity activity;

    BannerHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.bannerAd.setVisibility(View.VISIBLE);
        } else if (msg.what == 0) {
            activity.bannerAd.setVisibility(View.GONE);
        } else if (msg.what == 2) {
            activity.interstitialAd.show();
        }
    }
}
