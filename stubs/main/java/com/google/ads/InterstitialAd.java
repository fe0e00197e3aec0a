// Stand-in for com.google.ads.InterstitialAd of the legacy AdMob SDK 6.x, which no registry serves.
// loadAd makes the ad ready a moment later on the main looper, as a network load would; show() shows a
// ready ad once (isShowing() tells a test it was shown) and a new loadAd is needed for the next one.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean showing;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    public void show() {
        if (ready) {
            ready = false;
            showing = true;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }
}
