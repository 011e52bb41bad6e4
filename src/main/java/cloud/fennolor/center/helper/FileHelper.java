/*
 * Deletes a path only when it exists as a regular file, so directories and missing paths are left
 * alone; any exception is printed.
 */
package cloud.fennolor.center.helper;

import android.util.Log;

import java.io.File;

public class FileHelper {

    public static void deleteFile(File file) {
        try {
            if (file.exists() && file.isFile()) {
                file.delete();
                Log.d("test", "file deleted");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
