/*
 * Static helpers that list a directory, build a save path under external storage and remove
 * duplicates in place.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import android.os.Environment;

import androidx.annotation.Keep;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

@Keep
public class Utils {

    public static File[] getFileList(String path) {
        File file = new File(path);
        // Non-directories, including missing paths, get an empty array, but listFiles itself can
        // still return null on an I/O error.
        if (!file.isDirectory()) {
            return new File[0];
        }
        return file.listFiles();
    }

    public static String getPathSave(String folderName) {
        return Environment.getExternalStorageDirectory() + File.separator + "0";
    }

    public static <T> void removeDuplicates(ArrayList<T> arrayList) {
        // LinkedHashSet keeps the first of each set of equal elements and preserves their original
        // order.
        LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
        arrayList.clear();
        arrayList.addAll(linkedHashSet);
    }
}
