/*
 * Plays a stream in the Brightcove player view from the "path" extra; with no intent, extras or
 * path, the layout loads but nothing is queued or started.
 */
package ma.snrt.oussoud.ui.activity;

import android.os.Bundle;

import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcovePlayer;

import ma.snrt.oussoud.R;

public class LiveActivity extends BrightcovePlayer {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live);
    // brightcoveVideoView is the player base class's field and has to be assigned from the layout
    // before a video is added.
    brightcoveVideoView = findViewById(R.id.brightcove_video_view);
    if (getIntent() != null && getIntent().getExtras() != null
        && getIntent().getExtras().getString("path") != null) {
      Video video = Video.createVideo(getIntent().getExtras().getString("path"));
      brightcoveVideoView.add(video);
      brightcoveVideoView.start();
    }
  }
}
