/*
 * Robolectric tests of the launcher's folder list over a temporary tree holding videos in two
 * folders and one nested subfolder, scanned into MediaStoreStandIn before MainActivity starts.
 * They check that videos are grouped by direct parent, one row per folder in path order with its
 * count, and that a row tap starts VideoListActivity for result on that folder's path.
 */
package brinovan.hdvideoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

import brinovan.hdvideoplayer.R;
import mediastore.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity launcher;
    private ListView folders;

    @Before
    public void startOnVideosInTwoFoldersAndASubfolder() throws IOException {
        folder.newFolder("Movies", "Clips");
        folder.newFolder("Camera");
        // Empty files suffice, since the scan picks videos by extension only; each lands in the
        // store under its absolute path.
        for (String video : new String[]{"Movies/a.mp4", "Movies/b.mkv", "Movies/Clips/c.mp4", "Camera/d.3gp"}) {
            new File(folder.getRoot(), video).createNewFile();
        }
        // The scan must come before the activity is built, because MainActivity queries the store
        // in onCreate.
        MediaStoreStandIn.register().scan(folder.getRoot());
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        folders = launcher.findViewById(R.id.folderList);
    }

    private String rowText(int position) {
        View row = folders.getAdapter().getView(position, null, folders);
        return ((TextView) row.findViewById(R.id.folder_name)).getText() + ": "
                + ((TextView) row.findViewById(R.id.no_of_videos)).getText();
    }

    @Test
    public void showsEachFolderOnceWithItsCount() {
        assertEquals(3, folders.getAdapter().getCount());
        // TreeMap order on full paths puts ".../Camera" before ".../Movies" before
        // ".../Movies/Clips"; Movies counts only a.mp4 and b.mkv, as c.mp4's parent is Clips.
        assertEquals("Camera: 1 video", rowText(0));
        assertEquals("Movies: 2 videos", rowText(1));
        assertEquals("Clips: 1 video", rowText(2));
    }

    @Test
    public void aFolderRowOpensTheFolderOwnVideos() {
        folders.getAdapter().getView(1, null, folders).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1002, opened.requestCode);
        assertEquals(new File(folder.getRoot(), "Movies").getPath(), opened.intent.getStringExtra("FOLDER_PATH"));
        VideoListActivity videoList = Robolectric.buildActivity(VideoListActivity.class, opened.intent).setup().get();
        assertEquals(2, videoList.videolist.getAdapter().getCount());
    }
}
