/*
 * Lists the videos that sit directly inside one folder and offers play, properties, rename and
 * delete on them. Each time the activity resumes, init_phone_video_grid queries MediaStore,
 * filters the rows and copies them into two structures in the same order: an in-memory
 * MatrixCursor (videocursor), which the click handlers read by position, and a list of VideoModel
 * objects, which feeds VideoAdapter2. A long press stores the row's path and display name in
 * fields that the popup actions read later. Rename and delete record the scroll position in
 * resumePosition and rebuild the list. An interstitial ad is loaded at creation, shown after
 * playback starts and reloaded when it closes.
 */
package brinovan.hdvideoplayer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinovan.hdvideoplayer.R;
import brinovan.hdvideoplayer.data.PropertiesModel;
import brinovan.hdvideoplayer.data.VideoModel;
import brinovan.hdvideoplayer.dialogs.MediaFilePropertiesDialog;
import brinovan.hdvideoplayer.helperClasses.FileDataHelper;
import brinovan.hdvideoplayer.videotoolsplashexit.Activity.Glob;

public class VideoListActivity extends Activity implements View.OnClickListener {
    ImageButton button_audio;
    /**
     * Number of rows in videocursor. init_phone_video_grid sets it, and VideoAdapter uses it as
     * its row count.
     */
    int count;
    private ImageView ivBack;
    ListPopupWindow popupWindow;
    int counts;
    int duration_column_index;
    String filename;
    ListView videolist;
    MediaPlayer mMediaPlayer;
    Bundle extras;
    int pos;
    String pos2;
    String songDuration;
    Spinner spinner2;
    Animation myAnimation;
    private int video_column_index;
    /**
     * Rows are in the same order as videoModels, so a list position indexes both.
     */
    private Cursor videocursor;
    ImageView move;
    private InterstitialAd mInterstitialAdMob;
    static final String TITLE = "item_title";
    /**
     * Popup menu entries. Their order (Properties, Rename, Delete) must match the positions 0, 1
     * and 2 in the switch in showCustomPopUpMenu.
     */
    List<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * Taken from the FOLDER_PATH extra. It is used as the LIKE prefix of the query and as the
     * parent directory when a file is renamed.
     */
    String folderPath = null;
    /**
     * Display name of the last long-pressed row. The rename and delete actions read it.
     */
    String fileDisplyName;
    boolean isWritePermissionGranted = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }

    }

    /**
     * Copies the pressed row's path and display name into filename and fileDisplyName before it
     * opens the menu. The menu actions run later, so they always act on the last long-pressed row.
     */
    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, long id) {
            System.gc();
            video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            videocursor.moveToPosition(position);
            filename = videocursor.getString(video_column_index);
            fileDisplyName = videocursor.getString(videocursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            selectedItem = position;
            showCustomPopUpMenu(view);
            return true;
        }
    };

    int snowDensity;
    int resumePosition = 0;
    /**
     * Set to the long-pressed position.
     */
    int selectedItem = -1;
    String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
    private ArrayList<VideoModel> videoModels;

    /**
     * Rebuilds the list from MediaStore. The results replace both videocursor and videoModels, so
     * earlier positions become invalid.
     */
    private void init_phone_video_grid() {
        videoModels = new ArrayList<>();
        videoModels.clear();
        System.gc();

        String mSelection;
        String[] mSelectionArgs;
        if (folderPath != null) {
            // The LIKE pattern is a prefix match. For example, "/sdcard/Movies%" also matches
            // "/sdcard/Movies/Trips/b.mp4" and "/sdcard/MoviesOld/c.mp4", so the loop below
            // narrows the result.
            mSelectionArgs = new String[]{folderPath + "%"};
            // The "?" is filled from mSelectionArgs, so the path is passed as an argument and is
            // not spliced into the SQL.
            mSelection = MediaStore.Video.Media.DATA + " like?";
        } else {
            mSelection = null;
            mSelectionArgs = null;
        }
        String[] filesGridarray = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION};
        // No sort order is given, so rows come back in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, filesGridarray, mSelection, mSelectionArgs, null);

        // Uses the same projection as the query, so the column names looked up later by
        // getColumnIndexOrThrow are present.
        MatrixCursor matrixCursor = new MatrixCursor(filesGridarray);
        if (cursor.moveToFirst()) {
            do {
                // only files directly inside the folder, not in its subfolders
                if ((cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))).equals(folderPath + "/" + (cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))))) {
                    // All values are stored as strings. MatrixCursor parses them again when getInt
                    // or getLong is called later.
                    matrixCursor.addRow(new Object[]{cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))});
                    String strSize = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                    // The duration is formatted once here for display. The click handler formats
                    // it again from the cursor.
                    String strDuration = formatDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                    String strVideoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    VideoModel videoModel = new VideoModel(strVideoPath, strDuration, strSize);
                    videoModels.add(videoModel);
                }
            } while (cursor.moveToNext());
        }
        // The provider cursor can be closed because the MatrixCursor holds copies of the kept
        // rows.
        cursor.close();
        videocursor = matrixCursor;
        count = videocursor.getCount();
        videolist = findViewById(R.id.PhoneVideoList);
        // When nothing is left to show, for example after deleting the last video, the activity
        // closes with RESULT_OK.
        if (count <= 0) {
            setResult(RESULT_OK);
            onBackPressed();
        } else {
            // A new adapter resets the scroll position, which is why the saved position is
            // restored just below.
            videolist.setAdapter(new VideoAdapter2());
            videolist.setOnItemClickListener(videogridlistener);
            videolist.setOnItemLongClickListener(onItemLongClickListener);
            // Guards against a stale position. For example, with 12 rows left and a saved position
            // of 15, the list stays at the top.
            if (resumePosition > 0 && resumePosition < count) {
                videolist.setSelection(resumePosition);
            }
        }
    }

    /**
     * Plays the tapped video in VideoViewActivity using request code 100, which onActivityResult
     * checks, and then tries to show an interstitial ad.
     */
    private AdapterView.OnItemClickListener videogridlistener = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long arg3) {
            System.gc();
            // Reads from videocursor, not videoModels. The two are built in the same order, so the
            // same position selects the same video.
            video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            videocursor.moveToPosition(position);
            selectedItem = pos;
            filename = videocursor.getString(video_column_index);
            duration_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            int milliseconds = videocursor.getInt(duration_column_index);
            final String strDuration = formatDuration(milliseconds);
            // Extras sent: the full path, the display name, the formatted duration and pos2.
            startActivityForResult(new Intent(VideoListActivity.this, VideoViewActivity.class).putExtra("videofilename", filename).putExtra("VideoDisplayName", videocursor.getString(videocursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))).putExtra("durations", strDuration).putExtra("pos2", pos2), 100);
            showAdmobInterstitial();
        }
    };

    /**
     * Splits milliseconds into hours, minutes and seconds. The hours value decides whether the
     * hour part is shown. Example: 3725000 gives 1 h, 125000 % 60000 / 1000 = 5 s and 125000 /
     * 60000 = 2 min, so "01:02:05". 65000 gives "01:05". Hours are not capped, so 360000000 gives
     * "100:00:00".
     */
    static String formatDuration(int milliseconds) {
        final String strSeconds = String.format("%02d", (milliseconds % 3600000 % 60000 / 1000));
        final String strMinutes = String.format("%02d", (milliseconds % 3600000 / 60000));
        final String strHours = String.format("%02d", (milliseconds / 3600000));
        final String strDuration;
        if (Integer.parseInt(strHours) > 0) {
            strDuration = String.format("%02d:%02d:%02d", Integer.parseInt(strHours), Integer.parseInt(strMinutes), Integer.parseInt(strSeconds));
        } else {
            strDuration = String.format("%02d:%02d", Integer.parseInt(strMinutes), Integer.parseInt(strSeconds));
        }
        return strDuration;
    }

    Handler handler = new Handler();

    /**
     * Sets up the menu entries, the folder and the ad only. The list itself is built in onResume,
     * which the lifecycle runs after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        data.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE, "Properties");
        data.add(map);
        map = new HashMap<>();
        map.put(TITLE, "Rename");
        data.add(map);
        map = new HashMap<>();
        map.put(TITLE, "Delete");
        data.add(map);

        snowDensity = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE).getInt("SNOW_DENSITY", 0);
        // Precondition: the starting intent must carry extras, because getExtras() returns null
        // when there are none.
        extras = getIntent().getExtras();

        // The folder path must not end with "/", because init_phone_video_grid appends one when it
        // compares paths.
        folderPath = extras.getString("FOLDER_PATH", null);
        // The ad must exist before loadAdmobAd runs, because that method calls loadAd on this
        // field.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

    }

    /**
     * Backed by videoModels, so its row count equals count after each rebuild.
     */
    public class VideoAdapter2 extends BaseAdapter {


        @Override
        public int getCount() {
            return videoModels.size();
        }

        @Override
        public Object getItem(int position) {
            return videoModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when one is available. A ViewHolder is still built on
            // every call, so the findViewById lookups are repeated.
            if (convertView == null) {
                convertView = LayoutInflater.from(VideoListActivity.this).inflate(R.layout.video_item, null);
            }
            ViewHolder holder = new ViewHolder(convertView);
            // Glide loads a frame from the video file itself as the thumbnail.
            Glide.with(VideoListActivity.this).load(new File(videoModels.get(position).getStrVideoPath())).into(holder.thumbImage);
            // The width comes from Glob.intScreenWidth and the height is a fixed 150. Layout
            // params are in pixels.
            holder.llVideoListItemContainer.getLayoutParams().width = Glob.intScreenWidth;
            holder.llVideoListItemContainer.getLayoutParams().height = 150;
            holder.txtduration.setText(videoModels.get(position).getStrDuration());
            // SIZE must be a decimal string, because Long.parseLong throws on anything else.
            holder.txtSize.setText(" Size: " + FileDataHelper.getFileSize(Long.parseLong(videoModels.get(position).getStrSize())));
            File file = new File(videoModels.get(position).getStrVideoPath());
            // The title is the last path segment of DATA, not the DISPLAY_NAME column.
            holder.txtTitle.setText(file.getName());
            return convertView;
        }
    }

    /**
     * Reads rows straight from videocursor. For each row it queries MediaStore again by display
     * name to get an _ID for the system thumbnail.
     */
    public class VideoAdapter extends BaseAdapter {

        private Context vContext;

        public VideoAdapter(Context Context) {
            this.vContext = Context;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            System.gc();
            View view = LayoutInflater.from(vContext).inflate(R.layout.video_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // video_column_index is a shared field. It is reused here for DISPLAY_NAME and then
            // SIZE, and the click handlers set it again before they use it.
            video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            videocursor.moveToPosition(position);
            duration_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            int milliseconds = videocursor.getInt(duration_column_index);
            final String strDuration = formatDuration(milliseconds);
            videocursor.moveToPosition(position);
            String filename = videocursor.getString(video_column_index);
            video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            videocursor.moveToPosition(position);
            holder.txtTitle.setText(filename);
            holder.txtSize.setText(" Size: " + FileDataHelper.getFileSize(videocursor.getLong(video_column_index)));
            holder.txtduration.setText(strDuration);
            holder.llVideoListItemContainer.getLayoutParams().width = Glob.intScreenWidth;
            holder.llVideoListItemContainer.getLayoutParams().height = 150;
            // Matching is by display name alone, so when two folders hold files with the same
            // name, the first returned row supplies the thumbnail.
            String mSelection = MediaStore.Video.Media.DISPLAY_NAME + "=?";
            String[] mSelectionArgs = new String[]{filename};
            String[] filesGridarray = {MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA};
            Cursor c = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, filesGridarray, mSelection, mSelectionArgs, null);

            c.moveToFirst();

            long id = c.getLong(c
                    .getColumnIndex(MediaStore.Video.Media._ID));
            ContentResolver crThumb = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the MINI_KIND thumbnail at full size.
            options.inSampleSize = 1;
            Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(
                    crThumb, id, MediaStore.Video.Thumbnails.MINI_KIND, options);
            holder.thumbImage.setImageBitmap(curThumb);
            return view;
        }
    }

    /**
     * Shows the Properties, Rename and Delete menu anchored to the pressed row. Each choice acts
     * on the fields set by the long-press listener.
     */
    private void showCustomPopUpMenu(final View v) {

        popupWindow = new ListPopupWindow(this);
        final SimpleAdapter adapter = new SimpleAdapter(this
                , data, R.layout.media_menu_item, new String[]{TITLE}, new int[]{R.id.item_text});
        popupWindow.setAnchorView(v);
        popupWindow.setAdapter(adapter);

        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;

        // Converts 130 dp to pixels. For example, density 2.0 gives 130 * 2.0 + 0.5 = 260.5, which
        // truncates to 260.
        final int pixels = (int) (130 * scale + 0.5f);  // 130dp to pixels

        popupWindow.setWidth(pixels);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showProperties(v);
                        break;
                    case 1:
                        renameDialog();
                        break;
                    case 2:
                        confirmDelete().show();
                }
                // Runs after any choice, so the menu never stays open.
                popupWindow.dismiss();
            }
        });
        // The width was set above, so this offset lines up the popup's right edge with the row's
        // right edge. For example, a 1080-pixel row and a 260-pixel popup give an offset of 820.
        popupWindow.setHorizontalOffset(v.getWidth() - popupWindow.getWidth());
        popupWindow.show();
    }

    /**
     * The resolution comes from the file itself. The duration and size are read back from the
     * row's TextViews, so the view passed in must be a video_item row.
     */
    public void showProperties(View view) {
        PropertiesModel propertiesModel = new PropertiesModel();

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

        mediaMetadataRetriever.setDataSource(filename);

        String Resolution = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                + " x " + mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        propertiesModel.setResolution(Resolution);
        try {
            // Since API 29 release() declares IOException.
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }


        ViewHolder holder = new ViewHolder(view);
        propertiesModel.setFileName(fileDisplyName);
        propertiesModel.setLocation(filename);
        propertiesModel.setDuration(holder.txtduration.getText().toString());
        // Removes the " Size: " prefix that getView adds.
        String size = holder.txtSize.getText().toString().replace(" Size: ", "");
        propertiesModel.setSize(size);
        new MediaFilePropertiesDialog(this, propertiesModel);


    }

    /**
     * Looks up the title, size, duration, thumbnail and container views of a video_item row by id.
     */
    static class ViewHolder {
        LinearLayout llVideoListItemContainer;
        TextView txtTitle, txtduration, txtSize;
        ImageView thumbImage;

        ViewHolder(View view) {
            this.txtTitle = view.findViewById(R.id.txtTitle);
            this.txtSize = view.findViewById(R.id.txtSize);
            this.txtduration = view.findViewById(R.id.txtduration);
            this.thumbImage = view.findViewById(R.id.imgIcon);
            this.llVideoListItemContainer = view.findViewById(R.id.llVideoListItemContainer);
        }
    }


    /**
     * Renames the file on disk but keeps its extension, then rescans both paths and rebuilds the
     * list.
     */
    private void renameDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Rename file");

        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        // Removes the extension. For example, "clip.final.mp4" becomes "clip.final". The display
        // name must contain a '.', or substring is called with -1 and throws.
        final String currentFileName = fileDisplyName.substring(0, fileDisplyName.lastIndexOf('.'));
        input.setText(currentFileName);
        alert.setView(input);

        // The positive listener is attached after show() below. Until the dialog is shown,
        // getButton has no button to return. Attaching it this way lets the dialog stay open when
        // there is an error.
        alert.setPositiveButton("Ok", null);
        alert.setNegativeButton("Cancel", null);
        final AlertDialog dialog = alert.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean shouldDismiss = false;
                String newFileName = input.getText().toString().trim();
                // This is the same folder/name form that the list filter accepts, so it points at
                // the listed file.
                final File originalFile = new File(folderPath, fileDisplyName);
                originalFile.setWritable(true);
                // Reattaches the old extension. For example, "holiday" plus ".mp4" gives
                // "holiday.mp4".
                File file2 = new File(folderPath, newFileName + fileDisplyName.substring(currentFileName.length()));
                if (newFileName.isEmpty()) {
                    input.setError("Invalid input");
                } else {
                    shouldDismiss = true;
                    if (newFileName.equals(currentFileName)) {
                        // name unchanged: just close the dialog
                    } else if (file2.exists()) {
                        input.setError("File name already exists");
                        shouldDismiss = false;
                    } else if (originalFile.renameTo(file2)) {

                        // Saves the scroll position so the rebuilt list returns to the same place.
                        resumePosition = videolist.getFirstVisiblePosition();
                        // Both paths are scanned: the old one so MediaStore drops its entry, and
                        // the new one so it is indexed.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(originalFile)));
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file2)));
                        // Waits 2000 ms before re-querying. The rebuilt list shows only what the
                        // media scanner has recorded by then.
                        videolist.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                init_phone_video_grid();
                            }
                        }, 2000);

                    } else {
                        // renameTo returned false, so the file keeps its old name and the dialog
                        // stays open.
                        input.setError("Invalid format");
                        shouldDismiss = false;
                    }
                }
                if (shouldDismiss)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Removes the MediaStore rows whose DATA equals filename and rebuilds the list. If that was
     * the last video, init_phone_video_grid finishes the activity with RESULT_OK.
     */
    private AlertDialog confirmDelete() {
        return new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage("Do you want to delete following video?\n " + fileDisplyName)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        resumePosition = videolist.getFirstVisiblePosition();
                        getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{filename});
                        Toast.makeText(VideoListActivity.this, "Deleted: " + fileDisplyName, Toast.LENGTH_SHORT).show();
                        init_phone_video_grid();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * When the player returns RESULT_OK for request 100, the whole task moves to the background
     * instead of showing the list again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 100) && (resultCode == RESULT_OK)) {
            this.moveTaskToBack(true);
        }

    }

    /**
     * Rebuilds on every resume, so the list reflects changes made while the activity was hidden,
     * including by the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init_phone_video_grid();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videolist is assigned in init_phone_video_grid, which onResume always runs before any
        // pause.
        resumePosition = videolist.getFirstVisiblePosition();
    }

    /**
     * Creates the interstitial with the unit id from resources. Its listener starts a new load
     * each time an ad closes, so a later tap can show one.
     */
    private InterstitialAd createAdmobFullAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
                loadAdmobAd();
            }
        });
        return interstitialAd;

    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing until an ad has loaded, so playback is never delayed waiting for one.
     */
    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
