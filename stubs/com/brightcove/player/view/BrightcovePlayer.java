/*
 * Stand-in for the BrightcovePlayer activity of the Brightcove player SDK, which is not served
 * here: a plain Activity holding the video view field its subclasses set.
 */
package com.brightcove.player.view;

import android.app.Activity;

public class BrightcovePlayer extends Activity {

    protected BrightcoveExoPlayerVideoView brightcoveVideoView;
}
