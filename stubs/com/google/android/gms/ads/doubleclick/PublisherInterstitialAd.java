/*
 * Stand-in for PublisherInterstitialAd of Google Mobile Ads, which is not served here: no ad ever
 * loads, so isLoaded() stays false and show() does nothing.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

public class PublisherInterstitialAd {

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(PublisherAdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
