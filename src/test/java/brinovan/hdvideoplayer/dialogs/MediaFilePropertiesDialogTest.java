/*
 * Builds a MediaFilePropertiesDialog from a filled PropertiesModel on a bare Robolectric activity
 * and reads its text views directly, checking that each model string is shown as given, that the
 * title is the file name with its extension cut off, and that the OK button dismisses it.
 */
package brinovan.hdvideoplayer.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brinovan.hdvideoplayer.R;
import brinovan.hdvideoplayer.data.PropertiesModel;

@RunWith(RobolectricTestRunner.class)
public class MediaFilePropertiesDialogTest {

    /**
     * The location is built from the name so each call gets a matching path; the other values stay
     * fixed.
     */
    private MediaFilePropertiesDialog show(String fileName) {
        PropertiesModel model = new PropertiesModel();
        model.setFileName(fileName);
        model.setLocation("/videos/" + fileName);
        model.setDuration("02:05");
        model.setSize("1 MB");
        model.setResolution("640 x 360");
        return new MediaFilePropertiesDialog(Robolectric.setupActivity(Activity.class), model);
    }

    private static String text(MediaFilePropertiesDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheValuesUnderTheNameWithoutExtensionAndOkCloses() {
        MediaFilePropertiesDialog dialog = show("clip.mp4");
        assertEquals("clip", text(dialog, R.id.dialog_title));
        assertEquals("clip.mp4", text(dialog, R.id.file_name));
        assertEquals("/videos/clip.mp4", text(dialog, R.id.file_location));
        assertEquals("02:05", text(dialog, R.id.file_duration));
        assertEquals("1 MB", text(dialog, R.id.file_size));
        assertEquals("640 x 360", text(dialog, R.id.file_resolution));
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNameWithoutDotIsTheWholeTitle() {
        // With no dot there is no extension to cut, so the title is the whole name.
        assertEquals("notes", text(show("notes"), R.id.dialog_title));
    }
}
