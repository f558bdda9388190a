package brinovan.hdvideoplayer.data;

/**
 * A folder that holds media files: its path, its display name and how many media files it holds.
 */
public class MediaFolder {

	private final String path;
	private final String displayName;
	private final int numberOfMediaFiles;

	public MediaFolder(String path, String displayName, int numberOfMediaFiles) {
		this.path = path;
		this.displayName = displayName;
		this.numberOfMediaFiles = numberOfMediaFiles;
	}

	public String getPath() {
		return path;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getNumberOfMediaFiles() {
		return numberOfMediaFiles;
	}

}
