/*
 * Formats a byte count as a size string in 1024-based units, and returns "0" for zero or negative
 * input.
 */
package brinovan.hdvideoplayer.helperClasses;

import java.text.DecimalFormat;

public class FileDataHelper {

	public static String getFileSize(long size) {
		if (size <= 0)
			return "0";

		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// The unit index is the whole part of log base 1024: 1536 bytes gives index 1, and 1536 /
		// 1024 formats as "1.5 KB".
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
		return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " "
				+ units[digitGroups];
	}
	
}
