// Stand-in for com.google.ads.AdView of the legacy AdMob SDK 6.x, which no registry serves.
// A plain View the size of its AdSize; no ad network is reached, so the banner stays blank.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private final int widthPx;
    private final int heightPx;

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        widthPx = (int) (adSize.getWidth() * density);
        heightPx = (int) (adSize.getHeight() * density);
    }

    /** No ad is fetched; the view keeps its blank banner. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(widthPx, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }
}
