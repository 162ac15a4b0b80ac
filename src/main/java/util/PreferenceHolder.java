package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The after-call screen's settings, kept in the "smart_messages" preferences. One shared
 * instance, created by MainCallActivity on first use.
 */
public class PreferenceHolder {
    public static final Companion Companion = new Companion();
    public static PreferenceHolder instance;

    public final SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceHolder(Context context, Object unused) {
        prefs = context.getSharedPreferences("smart_messages", Context.MODE_PRIVATE);
    }

    /** End of the notification timer in milliseconds, 0 when none is set. */
    public Long getTimerEnd() {
        return prefs.getLong("TIMER_END", 0L);
    }

    /** Lock for creating the shared instance. */
    public static final class Companion {
    }
}
