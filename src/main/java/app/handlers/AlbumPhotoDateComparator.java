/*
 * Sorts AlbumPhoto objects newest first by last-modified time through one shared, stateless
 * instance.
 */
package app.handlers;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.AlbumPhoto;

import java.util.Comparator;

public final class AlbumPhotoDateComparator implements Comparator {

    public static final AlbumPhotoDateComparator INSTANCE = new AlbumPhotoDateComparator();

    // Newest first
    @Override
    public final int compare(Object first, Object second) {
        AlbumPhoto photo1 = (AlbumPhoto) first;
        AlbumPhoto photo2 = (AlbumPhoto) second;
        // Swapping the arguments reverses the order: times 100 and 200 give Long.compare(200, 100)
        // = 1, so the 200 photo comes first.
        return Long.compare(photo2.getLastModified(), photo1.getLastModified());
    }

}
