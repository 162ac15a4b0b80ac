package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import android.os.Environment;

import androidx.annotation.Keep;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

@Keep
public class Utils {

    /**
     * Returns an empty array for a path that is missing or is not a directory.
     */
    public static File[] getFileList(String str) {
        File file = new File(str);
        if (!file.isDirectory()) {
            return new File[0];
        }
        return file.listFiles();
    }

    public static String getPathSave(String str) {
        String str2 = Environment.getExternalStorageDirectory() + File.separator + "0";
        return str2;
    }

    /**
     * Keeps the first copy of each element in its original order. Equality follows the elements'
     * equals and hashCode.
     */
    public static <T> void removeDuplicates(ArrayList<T> arrayList) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
        arrayList.clear();
        arrayList.addAll(linkedHashSet);
    }
}
