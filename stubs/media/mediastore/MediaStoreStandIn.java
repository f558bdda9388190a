/*
 * Stand-in for the phone's media store, compiled with the tests only, as Robolectric has no media
 * provider: a ContentProvider under MediaStore's authority "media" that keeps video rows (_id,
 * _data, _display_name, _size, duration) in SQLite. Like the phone's provider, delete also deletes
 * the files. scan() and the ACTION_MEDIA_SCANNER_SCAN_FILE broadcasts play the media scanner: a
 * path that is gone loses its row and a video file that exists gets one. There is no decoder here,
 * so a scanned video's duration is 0.
 */
package mediastore;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.regex.Pattern;

public class MediaStoreStandIn extends ContentProvider {
    private static final Pattern VIDEO_FILE = Pattern.compile(".*\\.(mp4|mkv|3gp|webm|avi|mov)", Pattern.CASE_INSENSITIVE);
    private SQLiteDatabase db;

    /** Registers the media store and the media scanner in the running application. */
    public static MediaStoreStandIn register() {
        final MediaStoreStandIn store = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        IntentFilter scanFile = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFile.addDataScheme("file");
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                store.scan(new File(intent.getData().getPath()));
            }
        }, scanFile, Context.RECEIVER_EXPORTED);
        return store;
    }

    /** Scans a file, or every file under a folder, into the store. */
    public void scan(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                scan(child);
            }
        } else if (!file.exists()) {
            db.delete("video", "_data=?", new String[]{file.getAbsolutePath()});
        } else if (VIDEO_FILE.matcher(file.getName()).matches()) {
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", file.getName());
            row.put("_size", file.length());
            db.insertWithOnConflict("video", null, row, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, _size INTEGER, duration INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Cursor files = db.query("video", new String[]{"_data"}, selection, selectionArgs, null, null, null);
        while (files.moveToNext()) {
            new File(files.getString(0)).delete();
        }
        files.close();
        return db.delete("video", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("video", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
