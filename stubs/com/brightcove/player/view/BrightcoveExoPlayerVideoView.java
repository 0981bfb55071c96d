/*
 * Stand-in for the BrightcoveExoPlayerVideoView of the Brightcove player SDK, which is not served
 * here: no player is built; start() shows, in white text on the black player area, the URL of the
 * stream it would play.
 */
package com.brightcove.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brightcove.player.model.Video;

public class BrightcoveExoPlayerVideoView extends FrameLayout {

    private Video mVideo;
    private TextView mText;

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Video video) {
        mVideo = video;
    }

    public void start() {
        if (mText == null) {
            mText = new TextView(getContext());
            mText.setTextColor(Color.WHITE);
            addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
        mText.setText(mVideo == null ? "" : mVideo.getUrl());
    }
}
