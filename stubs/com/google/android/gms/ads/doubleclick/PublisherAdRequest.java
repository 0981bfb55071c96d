/*
 * Stand-in for PublisherAdRequest of Google Mobile Ads, which is not served here: an empty
 * request.
 */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
