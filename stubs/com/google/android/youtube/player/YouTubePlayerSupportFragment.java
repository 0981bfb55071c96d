/*
 * Stand-in for YouTubePlayerSupportFragment of the YouTube Android Player API, which is not
 * served here: no video plays; its view shows, in white text on the black player area, which video
 * it would play.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private String mVideoId;
    private TextView mText;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    /** Reports success (not restored) on the main thread after this call returns. */
    public void initialize(String apiKey, final YouTubePlayer.OnInitializedListener listener) {
        // The API key is ignored and initialization never fails here, unlike the YouTube player
        // API, which can report a failure result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, new Player(), false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mText = new TextView(inflater.getContext());
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.WHITE);
        showVideoId();
        return mText;
    }

    @Override
    public void onDestroyView() {
        mText = null;
        super.onDestroyView();
    }

    private void showVideoId() {
        if (mText != null && mVideoId != null) {
            mText.setText("YouTube: " + mVideoId);
        }
    }

    private class Player implements YouTubePlayer {

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId) {
            mVideoId = videoId;
            showVideoId();
        }

        @Override
        public void play() {
        }
    }
}
