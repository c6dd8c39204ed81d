/*
 * Shows in a WebView the link stored under "mUrl" in the shared preferences; if the key was never
 * written the view is given an empty string.
 */
package ru.lanlezo.deeplove;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.lanlezo.deeplove.model.PreferencesHelper;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.webView);
        // Setting a plain WebViewClient makes the view load followed links itself instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PreferencesHelper.getPreferences().getString("mUrl", ""));
    }
}
