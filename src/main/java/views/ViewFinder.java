package views;

import android.view.View;

/** The same child lookup as ViewLookup, under the name MainCallActivity uses. */
public final class ViewFinder {
    public static View find(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
