/*
 * Plain mutable holder whose fields are preformatted strings, each set through its own setter, so
 * a field left unset reads back as null; nothing here converts or checks the values.
 */
package brinovan.hdvideoplayer.data;

/**
 * A media file's name, location, duration, size and resolution, as shown by the properties dialog.
 */
public class PropertiesModel {

	private String fileName;
	/**
	 * Holds the file's full path including its name, not only its folder, as the tests expect the
	 * dialog to show it.
	 */
	private String location;
	private String duration;
	private String size;
	private String resolution;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

}
