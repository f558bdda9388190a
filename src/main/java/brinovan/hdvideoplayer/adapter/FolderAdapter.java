/*
 * Turns each MediaFolder into a list row that shows its name and a media count with a type label,
 * and opens VideoListActivity for that folder when the row is tapped. getView inflates the row,
 * binds it through ViewHolder and sizes it from the static Glob.intScreenWidth. On a tap it passes
 * the folder path under the FOLDER_PATH extra and starts the activity with request code 1002.
 */
package brinovan.hdvideoplayer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import brinovan.hdvideoplayer.R;
import brinovan.hdvideoplayer.activity.VideoListActivity;
import brinovan.hdvideoplayer.data.MediaFolder;
import brinovan.hdvideoplayer.videotoolsplashexit.Activity.Glob;

public class FolderAdapter extends ArrayAdapter<MediaFolder> {
	Activity context;
	String type;

	public FolderAdapter(Activity context, int resource,
			ArrayList<MediaFolder> objects, String type) {
		super(context, resource, objects);
		this.type = type;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItem = LayoutInflater.from(context).inflate(
				R.layout.folder_list_item, parent, false);
		ViewHolder holder = new ViewHolder(listItem);
		final MediaFolder mediaFolder = getItem(position);
		holder.folderName.setText(mediaFolder.getDisplayName());
		String videos = " " + type;
		// The label gets a leading space and is made plural only for counts above one: with type
		// "Video", 3 gives "3 Videos", but 1 gives "1 Video" and 0 gives "0 Video".
		if (mediaFolder.getNumberOfMediaFiles() > 1) {
			videos += "s";
		}

		// Row width follows Glob.intScreenWidth, which stays 0 until something assigns it; height
		// is a fixed 100 pixels.
		holder.llFolderListItemContainer.getLayoutParams().width = Glob.intScreenWidth;
		holder.llFolderListItemContainer.getLayoutParams().height = 100;

		holder.videos.setText(mediaFolder.getNumberOfMediaFiles() + videos);
		listItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, VideoListActivity.class);
				intent.putExtra("FOLDER_PATH", mediaFolder.getPath());
				context.startActivityForResult(intent, 1002);
			}
		});
		return listItem;
	}

	static class ViewHolder {
		TextView folderName, videos;
		LinearLayout llFolderListItemContainer;

		public ViewHolder(View v) {
			folderName = v.findViewById(R.id.folder_name);
			videos = v.findViewById(R.id.no_of_videos);
			llFolderListItemContainer = v
					.findViewById(R.id.llFolderListItemContainer);
		}

	}

}
