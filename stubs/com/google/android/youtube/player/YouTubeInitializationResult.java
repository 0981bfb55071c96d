/*
 * Stand-in for YouTubeInitializationResult of the YouTube Android Player API, which is not served
 * here.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR
}
