package com.adnetwork;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's SDK, an outside service that is not rebuilt here. With no network
 * it serves a plain native ad at once: a labelled box as tall as a gallery card for template 1,
 * and as a menu row for template 2.
 */
public class NativeAdView extends TextView {

    public NativeAdView(Context context, int template) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        setText("Ad \u00b7 native template " + template);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        setTextColor(0xFF3E2723);
        setHeight((int) ((template == 1 ? 160 : 64) * dp));
    }
}
