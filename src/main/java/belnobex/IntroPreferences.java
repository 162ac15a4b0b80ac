package belnobex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags: the intro pages passed, the purchase and the ads removal.
 */
public class IntroPreferences {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public IntroPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("intro_preferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The stored ProductConfig JSON of the purchase, "" when none is stored.
     */
    public String getPurchaseJson() {
        return sharedPreferences.getString("purchase_json", "");
    }

    public void setPurchased(Boolean purchased) {
        editor.putBoolean("ispurchase", purchased).apply();
    }

    public void setShowIntro(boolean show) {
        editor.putBoolean("show_intro2", show).apply();
    }

    public void setisAdsRemove(boolean removed) {
        editor.putBoolean("isAdsRemove", removed).apply();
    }
}
