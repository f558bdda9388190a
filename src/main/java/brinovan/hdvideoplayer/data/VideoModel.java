/*
 * Carries one video's path, duration and size, all as strings set by the constructor.
 */
package brinovan.hdvideoplayer.data;

public class VideoModel {

	/**
	 * The fields are public, so they can change without going through the setters.
	 */
	public String strVideoPath;
	public String strDuration;
	public String strSize;

	public VideoModel(String strVideoPath, String strDuration, String strSize) {
		this.strVideoPath = strVideoPath;
		this.strDuration = strDuration;
		this.strSize = strSize;
	}

	public String getStrVideoPath() {
		return strVideoPath;
	}

	public void setStrVideoPath(String strVideoPath) {
		this.strVideoPath = strVideoPath;
	}

	public String getStrDuration() {
		return strDuration;
	}

	public void setStrDuration(String strDuration) {
		this.strDuration = strDuration;
	}

	public String getStrSize() {
		return strSize;
	}

	public void setStrSize(String strSize) {
		this.strSize = strSize;
	}

}
