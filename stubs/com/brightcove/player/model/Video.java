/*
 * Stand-in for the Video model of the Brightcove player SDK, which is not served here: it only
 * holds the stream URL.
 */
package com.brightcove.player.model;

public class Video {

    private final String mUrl;

    private Video(String url) {
        mUrl = url;
    }

    public static Video createVideo(String url) {
        return new Video(url);
    }

    public String getUrl() {
        return mUrl;
    }
}
