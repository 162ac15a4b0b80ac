// Stand-in for AppMetrica's YandexMetrica (the served library refuses the app's placeholder key;
// see YandexMetricaConfig). There is no metrics server: it keeps the configuration it is given and
// sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    public static YandexMetricaConfig config;
    public static boolean activityAutoTracking;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }
}
