// Stand-in for the ads SDK's banner view (no ad network here): an empty view whose every load
// fails, told to its listener on the main thread after loadAd returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final AdLoader loader = new AdLoader();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        loader.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        // The request is ignored, and the load always fails.
        loader.loadAd();
    }
}
