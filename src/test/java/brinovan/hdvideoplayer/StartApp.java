package brinovan.hdvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import mediastore.MediaStoreStandIn;

/**
 * The start, not a test (mvn test leaves it out): mvn -q test -Dtest=StartApp -Dvideos=DIR scans
 * the videos under DIR into the media store stand-in, launches the app's launcher activity under
 * Robolectric and prints the folder rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        MediaStoreStandIn.register().scan(new File(System.getProperty("videos")).getAbsoluteFile());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView folders = launcher.findViewById(R.id.folderList);
        System.out.println(app.getString(R.string.app_name) + ": " + folders.getCount() + " video folders");
        for (int i = 0; i < folders.getCount(); i++) {
            View row = folders.getAdapter().getView(i, null, folders);
            System.out.println(((TextView) row.findViewById(R.id.folder_name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.no_of_videos)).getText());
        }
    }
}
