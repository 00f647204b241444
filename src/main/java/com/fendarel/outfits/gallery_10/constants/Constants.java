/*
 * Holds the app's native-ad helper, which empties a given container and adds one NativeAdView
 * built for the given template.
 */
package com.fendarel.outfits.gallery_10.constants;

import android.app.Activity;
import android.widget.LinearLayout;

import com.adnetwork.NativeAdView;

public class Constants {

    /**
     * Fills the slot with one native ad of template type (1 for the gallery, 2 for the menus). A
     * recycled slot drops the ad it showed before.
     */
    public static void setupNativeAds(LinearLayout container, Activity activity, int type) {
        // Clearing first keeps a rebound slot at exactly one ad, which the test that binds the
        // gallery ad row again relies on.
        container.removeAllViews();
        container.addView(new NativeAdView(activity, type));
    }
}
