/*
 * Collects one scan's results into junk group 1 of the main activity and reports begin, progress
 * and finish to its handler as messages 4097, 4098 and 4099.
 */
package app.handlers;

import android.os.Message;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.IScanCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class JunkGroupOneScanCallback implements IScanCallback {

    public final MainActivityAF activity;

    public JunkGroupOneScanCallback(MainActivityAF activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.handler.obtainMessage(4097).sendToTarget();
    }

    @Override
    public void onFinish(ArrayList<JunkInfo> junkInfos) {
        JunkGroup junkGroup = activity.junkGroups.get(1);
        junkGroup.mChildren.addAll(junkInfos);
        // Sorting by JunkInfo's own ordering and then reversing leaves the group in descending
        // order of that ordering; items already in the group are re-sorted along with the new
        // ones.
        Collections.sort(junkGroup.mChildren);
        Collections.reverse(junkGroup.mChildren);
        Iterator<JunkInfo> it = junkInfos.iterator();
        while (it.hasNext()) {
            // Size is added up rather than replaced, so group 1 keeps any size it already had.
            junkGroup.mSize += it.next().mSize;
        }
        activity.handler.obtainMessage(4099).sendToTarget();
    }

    @Override
    public void onProgress(JunkInfo junkInfo) {
        Message obtainMessage = activity.handler.obtainMessage(4098);
        obtainMessage.obj = junkInfo;
        obtainMessage.sendToTarget();
    }
}
