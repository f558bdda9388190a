/*
 * Checks getFileSize's formatting: zero or negative byte counts give "0", and larger counts scale
 * by 1024, so 1536 bytes reads "1.5 KB".
 */
package brinovan.hdvideoplayer.helperClasses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileDataHelperTest {

    @Test
    public void sizesUseUnitsOf1024AndNothingForNoSize() {
        assertEquals("0", FileDataHelper.getFileSize(0));
        assertEquals("0", FileDataHelper.getFileSize(-5));
        assertEquals("1.5 KB", FileDataHelper.getFileSize(1536));
        assertEquals("1 MB", FileDataHelper.getFileSize(1048576));
    }
}
