package ru.lanlezo.deeplove;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_eng:
                locale = new Locale("en");
                Locale.setDefault(locale);
                configuration = new Configuration();
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, null);
                break;
            case R.id.btn_esp:
                locale = new Locale("es");
                Locale.setDefault(locale);
                configuration = new Configuration();
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, null);
                break;
            case R.id.btn_deu:
                locale = new Locale("de");
                Locale.setDefault(locale);
                configuration = new Configuration();
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, null);
                break;
            case R.id.btn_ita:
                locale = new Locale("it");
                Locale.setDefault(locale);
                configuration = new Configuration();
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, null);
                break;
        }

        Intent intent = new Intent(this, GenderActivity.class);
        startActivity(intent);
    }

    Locale locale;
    Configuration configuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
    }
}
