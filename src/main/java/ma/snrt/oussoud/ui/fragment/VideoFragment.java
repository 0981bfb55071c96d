/*
 * Plays a single YouTube video. newInstance stores the id in the arguments and onCreate copies it
 * into mVideoId. onActivityCreated then adds a YouTube player fragment as a child and starts the
 * video once the player finishes initializing. Only a newly created player loads and plays the
 * video; a restored one keeps its own state.
 */
package ma.snrt.oussoud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import ma.snrt.oussoud.R;

public class VideoFragment extends Fragment {

    /**
     * Stays empty until onCreate finds an id, so without the argument an empty id is passed to the
     * player.
     */
    private String mVideoId = "";

    public static VideoFragment newInstance(String videoId) {
        Bundle args = new Bundle();
        args.putString("id", videoId);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().getString("id")!=null){
            mVideoId = getArguments().getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain the youtube_layout container that the child player is
        // added to below.
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        YouTubePlayerSupportFragment youTubePlayerSupportFragment = (YouTubePlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.youtube_layout);
        // The player fragment is added as a child on the first activity creation. A recreated host
        // gets the restored one back.
        if (youTubePlayerSupportFragment == null) {
            youTubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.youtube_layout, youTubePlayerSupportFragment).commit();
        }


        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // A restored player already has its video and position, so loading again would
                // restart it from the beginning.
                if (!wasRestored) {
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.loadVideo(mVideoId);
                    youTubePlayer.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // An initialization failure is only logged under the "errorMessage:" tag; nothing
                // is shown to the user.
                String errorMessage = youTubeInitializationResult.toString();
                Log.d("errorMessage:", errorMessage);
            }
        });
    }
}
