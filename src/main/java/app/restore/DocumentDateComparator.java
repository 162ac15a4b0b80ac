/*
 * Sorts items newest first; mode 0 compares File objects by last-modified time, and any other mode
 * compares ItemFileScanning objects by getDateCreate.
 */
package app.restore;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.io.File;
import java.util.Comparator;

public final class DocumentDateComparator implements Comparator
{
    public static final DocumentDateComparator byFileDate = new DocumentDateComparator(0);
    public static final DocumentDateComparator byItemDate = new DocumentDateComparator(1);

    public final int mode;
    public DocumentDateComparator(int i) { this.mode = i; }

    // Newest first
    @Override
    public int compare(Object a, Object b)
    {
        switch (mode)
        {
            // Passing b before a reverses the natural order: a=100, b=200 gives Long.compare(200,
            // 100) = 1, so the newer b sorts first.
            case 0: return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            default: return Long.compare(((ItemFileScanning) b).getDateCreate(), ((ItemFileScanning) a).getDateCreate());
        }
    }
}
