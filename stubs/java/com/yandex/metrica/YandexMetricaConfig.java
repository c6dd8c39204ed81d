package com.yandex.metrica;

/** Stand-in for AppMetrica's configuration, its own builder here: the API key. */
public class YandexMetricaConfig {

    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Returns the config itself; AppMetrica returns a separate Builder.
     */
    public static YandexMetricaConfig newConfigBuilder(String apiKey) {
        return new YandexMetricaConfig(apiKey);
    }

    public YandexMetricaConfig build() {
        return this;
    }
}
