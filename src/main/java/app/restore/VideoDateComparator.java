/*
 * Sorts items newest first; mode 0 compares File objects by last-modified time, and any other mode
 * compares ItemFileScanning objects by getDateCreate.
 */
package app.restore;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.io.File;
import java.util.Comparator;

public final class VideoDateComparator implements Comparator
{
    public static final VideoDateComparator byFileDate = new VideoDateComparator(0);
    public static final VideoDateComparator byItemDate = new VideoDateComparator(1);

    public final int mode;
    public VideoDateComparator(int i) { this.mode = i; }

    // Newest first
    @Override
    public int compare(Object a, Object b)
    {
        switch (mode)
        {
            case 0: return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            // Comparing b to a gives descending order: creation times a=100, b=200 give 1, so b is
            // placed before a.
            default: return Long.compare(((ItemFileScanning) b).getDateCreate(), ((ItemFileScanning) a).getDateCreate());
        }
    }
}
