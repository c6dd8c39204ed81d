package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/** Stand-in for the AppMetrica analytics service: it keeps the configuration it was activated with. */
public final class YandexMetrica {

    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    /**
     * Does nothing; AppMetrica tracks activity lifecycles from this call.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static YandexMetricaConfig getConfig() {
        return config;
    }
}
