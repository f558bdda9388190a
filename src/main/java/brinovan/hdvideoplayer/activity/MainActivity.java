package brinovan.hdvideoplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import brinovan.hdvideoplayer.R;
import brinovan.hdvideoplayer.adapter.FolderAdapter;
import brinovan.hdvideoplayer.data.MediaFolder;
import brinovan.hdvideoplayer.videotoolsplashexit.Activity.Glob;

/**
 * Launcher: lists the folders that directly hold videos, with their number of videos. A tap on a
 * folder opens VideoListActivity for request code 1002.
 */
public class MainActivity extends Activity {
    ListView folderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // FolderAdapter and VideoListActivity size their rows from the screen width.
        Glob.intScreenWidth = getResources().getDisplayMetrics().widthPixels;
        Glob.intScreenHeight = getResources().getDisplayMetrics().heightPixels;
        folderList = findViewById(R.id.folderList);
        loadFolders();
    }

    private void loadFolders() {
        // Videos are counted per direct parent folder, as VideoListActivity lists them.
        Map<String, Integer> counts = new TreeMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        while (cursor.moveToNext()) {
            counts.merge(new File(cursor.getString(0)).getParent(), 1, Integer::sum);
        }
        cursor.close();
        ArrayList<MediaFolder> folders = new ArrayList<>();
        for (Map.Entry<String, Integer> folder : counts.entrySet()) {
            folders.add(new MediaFolder(folder.getKey(), new File(folder.getKey()).getName(), folder.getValue()));
        }
        folderList.setAdapter(new FolderAdapter(this, R.layout.folder_list_item, folders, "video"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VideoListActivity may have renamed or deleted videos, or emptied its folder.
        if (requestCode == 1002) {
            loadFolders();
        }
    }
}
