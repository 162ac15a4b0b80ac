/*
 * Collects one scan's results into junk group 0 of the main activity, in the order the scanner
 * delivered them. It reports begin, progress and finish to its handler as messages 4113, 4114 and
 * 4115.
 */
package app.handlers;

import android.os.Message;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.IScanCallback;

import java.util.ArrayList;
import java.util.Iterator;

public class JunkGroupZeroScanCallback implements IScanCallback {

    public final MainActivityAF activity;

    public JunkGroupZeroScanCallback(MainActivityAF activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.handler.obtainMessage(4113).sendToTarget();
    }

    @Override
    public void onFinish(ArrayList<JunkInfo> junkInfos) {
        JunkGroup junkGroup = activity.junkGroups.get(0);
        junkGroup.mChildren.addAll(junkInfos);
        Iterator<JunkInfo> it = junkInfos.iterator();
        while (it.hasNext()) {
            // Each item's size adds to the group total, so any size already in the group is kept.
            junkGroup.mSize += it.next().mSize;
        }
        activity.handler.obtainMessage(4115).sendToTarget();
    }

    @Override
    public void onProgress(JunkInfo junkInfo) {
        // The found item rides in obj so the handler can show it while the scan runs.
        Message obtainMessage = activity.handler.obtainMessage(4114);
        obtainMessage.obj = junkInfo;
        obtainMessage.sendToTarget();
    }
}
