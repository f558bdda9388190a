/*
 * Re-exposes the MediaStore audio column names for id, file path, display name, size and duration
 * as constants on one class.
 */
package brinovan.hdvideoplayer.data;

import android.provider.MediaStore;

public class AudioModel {
	public static final String _ID = MediaStore.Audio.Media._ID;
	public static final String DATA = MediaStore.Audio.Media.DATA;
	public static final String DISPLAY_NAME = MediaStore.Audio.Media.DISPLAY_NAME;
	public static final String SIZE = MediaStore.Audio.Media.SIZE;
	public static final String DURATION = MediaStore.Audio.Media.DURATION;
}
