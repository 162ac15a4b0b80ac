/*
 * Wraps the private "app_settings" preferences file, keeping one editor per instance that
 * setLanguageIndex writes through.
 */
package aa;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store; holds the chosen language index under "languageindex".
 */
public class PrefsHelper {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PrefsHelper getInstance(Context context) {
        // Each call builds a new PrefsHelper with its own editor; no instance is kept between
        // calls.
        return new PrefsHelper(context);
    }

    public void setLanguageIndex(int index) {
        editor.putInt("languageindex", index);
        // commit writes synchronously on the calling thread, and its boolean success result is not
        // checked here.
        editor.commit();
    }
}
