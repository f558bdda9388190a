/*
 * Robolectric tests of the per-folder video list, reached as a user would: two videos go straight
 * into MediaStoreStandIn with chosen durations and sizes, the launcher's folder row is tapped, and
 * the captured intent builds VideoListActivity. The tests drive rows, taps, the long-press popup
 * menu and its Properties, Rename and Delete dialogs through Robolectric shadows, idling the main
 * looper before reading results so pending work has run. The last delete hands the activity's
 * result back to the launcher to check that its list empties.
 */
package brinovan.hdvideoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import brinovan.hdvideoplayer.R;
import mediastore.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File clip, trip;
    private MainActivity launcher;
    private ShadowActivity.IntentForResult opened;
    private VideoListActivity activity;

    /** Two videos in one folder, opened from the launcher's folder row. */
    @Before
    public void openTheFolderFromTheLauncher() throws IOException {
        File videos = folder.newFolder("Videos");
        // Registered before the inserts, which need the provider; with no scan, the rows keep the
        // given durations rather than the column default of 0.
        MediaStoreStandIn.register();
        // 125000 ms is 2 min 5 s and 1048576 bytes is 1024 x 1024, shown as "02:05" and "1 MB";
        // trip's 3725000 ms is 1 h 2 min 5 s and 1536 bytes is 1.5 x 1024.
        clip = addVideo(new File(videos, "clip.mp4"), 125000, 1048576);
        trip = addVideo(new File(videos, "trip.mp4"), 3725000, 1536);
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView folders = launcher.findViewById(R.id.folderList);
        folders.getAdapter().getView(0, null, folders).performClick();
        opened = shadowOf(launcher).getNextStartedActivityForResult();
        activity = Robolectric.buildActivity(VideoListActivity.class, opened.intent).setup().get();
    }

    /**
     * Inserts a row through the content resolver with duration in ms and size in bytes, values a
     * scan would not supply; the real file is created so that rename and delete act on it.
     */
    private File addVideo(File file, int duration, long size) throws IOException {
        file.createNewFile();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        row.put(MediaStore.Video.Media.SIZE, size);
        row.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    private View row(int position) {
        // Idles the main looper first so pending work has run; getChildAt only returns rows the
        // ListView has laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.videolist.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private ListPopupWindow longPress(int position) {
        View row = row(position);
        // Invokes the long-click listener directly with the laid-out row, passing the position as
        // the id too.
        activity.videolist.getOnItemLongClickListener().onItemLongClick(activity.videolist, row, position, position);
        return ShadowListPopupWindow.getLatestListPopupWindow();
    }

    private AlertDialog choose(int position, int menuItem) {
        // Menu items are indexed 0 Properties, 1 Rename, 2 Delete, as the long-press test checks.
        longPress(position).performItemClick(menuItem);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rowsShowTitleDurationAndSize() {
        assertEquals(2, activity.videolist.getCount());
        assertEquals("clip.mp4", text(row(0), R.id.txtTitle));
        assertEquals("02:05", text(row(0), R.id.txtduration));
        // The expected size text starts with a space before "Size:".
        assertEquals(" Size: 1 MB", text(row(0), R.id.txtSize));
        assertEquals("01:02:05", text(row(1), R.id.txtduration));
        assertEquals(" Size: 1.5 KB", text(row(1), R.id.txtSize));
    }

    @Test
    public void aTapPlaysTheVideo() {
        activity.videolist.performItemClick(row(1), 1, 1);
        ShadowActivity.IntentForResult player = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, player.requestCode);
        assertEquals(VideoViewActivity.class.getName(), player.intent.getComponent().getClassName());
        assertEquals(trip.getPath(), player.intent.getStringExtra("videofilename"));
        assertEquals("trip.mp4", player.intent.getStringExtra("VideoDisplayName"));
        assertEquals("01:02:05", player.intent.getStringExtra("durations"));
    }

    @Test
    public void aLongPressListsTheActionsAndPropertiesShowsTheVideo() {
        ListPopupWindow menu = longPress(0);
        ListAdapter items = menu.getListView().getAdapter();
        assertEquals(3, items.getCount());
        String[] titles = {"Properties", "Rename", "Delete"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(items.getView(i, null, menu.getListView()), R.id.item_text));
        }
        // Width and height are registered for clip's path with the retriever shadow before
        // Properties reads them back as "640 x 360".
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        menu.performItemClick(0);
        // The properties dialog is taken as the latest Dialog of any kind, and its views are read
        // from its window's decor view.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("clip.mp4", text(content, R.id.file_name));
        assertEquals(clip.getPath(), text(content, R.id.file_location));
        assertEquals("02:05", text(content, R.id.file_duration));
        assertEquals("1 MB", text(content, R.id.file_size));
        assertEquals("640 x 360", text(content, R.id.file_resolution));
    }

    /**
     * Sets the text of the dialog's custom view, an EditText, and presses OK; the field is
     * returned so callers can read the error it gets.
     */
    private EditText enter(AlertDialog rename, String name) {
        EditText input = (EditText) shadowOf(rename).getView();
        input.setText(name);
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return input;
    }

    @Test
    public void renameRefusesAnEmptyOrTakenNameAndClosesOnTheSameName() {
        AlertDialog rename = choose(0, 1);
        assertEquals("clip", ((EditText) shadowOf(rename).getView()).getText().toString());
        // A blank name and a name already used by trip.mp4 both set an error and keep the dialog
        // open; the unchanged name closes it and leaves the file in place.
        assertEquals("Invalid input", enter(rename, " ").getError().toString());
        assertTrue(rename.isShowing());
        assertEquals("File name already exists", enter(rename, "trip").getError().toString());
        assertTrue(rename.isShowing());
        enter(rename, "clip");
        assertFalse(rename.isShowing());
        assertTrue(clip.exists());
    }

    @Test
    public void renameKeepsTheExtensionAndTheListShowsTheNewName() {
        AlertDialog rename = choose(0, 1);
        enter(rename, "holiday");
        assertFalse(rename.isShowing());
        assertFalse(clip.exists());
        assertTrue(new File(clip.getParent(), "holiday.mp4").exists());
        // idleFor runs work delayed by up to two seconds before the list is read; the renamed
        // video then appears after trip.mp4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, activity.videolist.getCount());
        assertEquals("trip.mp4", text(row(0), R.id.txtTitle));
        assertEquals("holiday.mp4", text(row(1), R.id.txtTitle));
    }

    @Test
    public void deleteRemovesTheVideoAndTheLastDeleteClosesTheFolder() {
        AlertDialog confirm = choose(0, 2);
        assertTrue(shadowOf(confirm).getMessage().toString().endsWith("clip.mp4"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs pending main-thread work before the toast, the file and the list are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deleted: clip.mp4", ShadowToast.getTextOfLatestToast());
        assertFalse(clip.exists());
        assertEquals(1, activity.videolist.getCount());
        assertEquals("trip.mp4", text(row(0), R.id.txtTitle));

        choose(0, 2).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trip.exists());
        // Deleting the last video finishes the list with RESULT_OK; receiveResult matches
        // opened.intent to its request code 1002, so the launcher reloads and finds no folders.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(launcher).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(0, ((ListView) launcher.findViewById(R.id.folderList)).getCount());
    }

    @Test
    public void aFolderWithNoVideosOfItsOwnClosesAndPauses() {
        // The temporary root holds only the Videos subfolder and no videos of its own, so the list
        // finishes during setup; pause() checks that a finishing list can still pause without
        // error.
        ActivityController<VideoListActivity> empty = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("FOLDER_PATH", folder.getRoot().getPath())).setup();
        assertTrue(empty.get().isFinishing());
        empty.pause();
    }

    @Test
    public void theBackControlClosesTheList() {
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
