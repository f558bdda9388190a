/*
 * Player screen: onCreate reads three string extras from the starting intent, shows two of them in
 * text views and gives the third to a VideoView as its path, then starts playback right away.
 */
package brinovan.hdvideoplayer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import brinovan.hdvideoplayer.R;

/**
 * Plays the file passed as "videofilename" and shows its "VideoDisplayName" and "durations".
 */
public class VideoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ((TextView) findViewById(R.id.txtVideoName)).setText(getIntent().getStringExtra("VideoDisplayName"));
        ((TextView) findViewById(R.id.txtVideoDuration)).setText(getIntent().getStringExtra("durations"));
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra("videofilename"));
        // VideoView holds this start request and begins playing once the media is prepared.
        videoView.start();
    }
}
