package ru.lanlezo.deeplove;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.lanlezo.deeplove.network.ICountryApi;

public class App extends Application {

    private static App instance;
    private Retrofit retrofit;
    private static ICountryApi countryApi;
    private String apiKey = "YOUR_APPMETRICA_API_KEY";

    public static ICountryApi getCountryApi() {
        return countryApi;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
            // Creating an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(apiKey).build();
            // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
            // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);

        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://ip-api.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        countryApi = retrofit.create(ICountryApi.class);
    }
}
