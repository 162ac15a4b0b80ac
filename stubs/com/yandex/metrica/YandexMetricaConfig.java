// Stand-in for AppMetrica's YandexMetricaConfig. The served com.yandex.android:mobmetricalib 3.16.2
// refuses the app's own placeholder key (it throws "Invalid ApiKey" from newConfigBuilder), so
// MyApplication.onCreate cannot run with it; see README "Stand-ins".
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;

    YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
