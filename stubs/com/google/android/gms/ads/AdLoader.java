// Part of the ads stand-in (no ad network here): the loading that a banner and a full-screen ad
// share, where every load fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoader {
    /** What every load ends in, for there is no ad network to fill a request. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Tells the listener set by then that the ad failed to load, on the main thread. */
    void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    // The SDK's own loads may succeed, but here every load fails.
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
