/*
 * Starts VideoViewActivity under Robolectric with its extras set and checks through the VideoView
 * shadow that the given path was set and playback started, and that the name and duration texts
 * show the extras unchanged.
 */
package brinovan.hdvideoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import brinovan.hdvideoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    @Test
    public void playsThePathAndShowsNameAndDuration() {
        // The "pos2" extra, set to null, is one VideoViewActivity never reads, so the test also
        // shows that an extra it ignores does not disturb startup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("videofilename", "/videos/clip.mp4").putExtra("VideoDisplayName", "clip.mp4")
                .putExtra("durations", "02:05").putExtra("pos2", (String) null);
        VideoViewActivity activity = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals("/videos/clip.mp4", video.getVideoPath());
        // START means start() was the last playback call the shadow recorded.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.txtVideoName)).getText().toString());
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.txtVideoDuration)).getText().toString());
    }
}
