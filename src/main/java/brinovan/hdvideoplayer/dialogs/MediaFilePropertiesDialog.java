/*
 * Displays a PropertiesModel's file name, location, duration, size and resolution in a centred
 * dialog with no title. The constructor calls show() itself, so constructing the object displays
 * it. show() in turn runs onCreate, which loads the layout, fills the text views through setView
 * and sizes the window through setDialogPosition. Tapping OK dismisses the dialog, and it stays
 * cancelable.
 */
package brinovan.hdvideoplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import brinovan.hdvideoplayer.R;
import brinovan.hdvideoplayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements
		View.OnClickListener {

	public Activity c;
	PropertiesModel propertiesModel;

	public MediaFilePropertiesDialog(Activity a,
			PropertiesModel propertiesModel) {
		super(a);
		this.c = a;
		// This must be assigned before show() on the next line, because onCreate reads it.
		this.propertiesModel = propertiesModel;
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.media_file_properties_dialog);
		findViewById(R.id.ok_button).setOnClickListener(this);
		setView(propertiesModel);
		setDialogPosition();
		setCancelable(true);

	}

	public void setView(PropertiesModel propertiesModel) {

		TextView tvDialogTitle = findViewById(R.id.dialog_title);
		// The title drops everything from the last dot on: "clip.v2.mp4" becomes "clip.v2", a name
		// with no dot is kept whole, and ".mp4" becomes empty.
		int extensionIndex = propertiesModel.getFileName().lastIndexOf(".");
		tvDialogTitle.setText(extensionIndex < 0 ? propertiesModel.getFileName()
				: propertiesModel.getFileName().substring(0, extensionIndex));
		((TextView) findViewById(R.id.file_name)).setText(propertiesModel
				.getFileName());
		((TextView) findViewById(R.id.file_location)).setText(propertiesModel
				.getLocation());
		((TextView) findViewById(R.id.file_duration)).setText(propertiesModel
				.getDuration());
		((TextView) findViewById(R.id.file_size)).setText(propertiesModel
				.getSize());
		((TextView) findViewById(R.id.file_resolution)).setText(propertiesModel
				.getResolution());

	}

	/**
	 * Set the properties of the Dialog Window
	 */

	public void setDialogPosition() {
		Window window = this.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Integer arithmetic leaves about 92% of the screen width: for 1080 pixels, 8 * 1080 / 100
		// = 86, so the dialog is 994 pixels wide.
		layoutParams.width = c.getResources().getDisplayMetrics().widthPixels - 8
				* c.getResources().getDisplayMetrics().widthPixels / 100;
		window.setAttributes(layoutParams);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
