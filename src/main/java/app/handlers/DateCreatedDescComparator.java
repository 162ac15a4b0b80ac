/*
 * Orders ItemFileScanning items newest first by date created; the raw Comparator casts each
 * argument, so any other type throws ClassCastException.
 */
package app.handlers;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.util.Comparator;

public final class DateCreatedDescComparator implements Comparator {
    public static final DateCreatedDescComparator INSTANCE = new DateCreatedDescComparator();

    @Override
    public final int compare(Object o, Object o1) {
        ItemFileScanning first = (ItemFileScanning) o;
        // E.g. dates 100 and 200 give Long.compare(200, 100) = 1, so the item dated 100 sorts
        // after.
        ItemFileScanning second = (ItemFileScanning) o1;
        // newest files first
        return Long.compare(second.getDateCreate(), first.getDateCreate());
    }
}
