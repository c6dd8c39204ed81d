package ru.lanlezo.deeplove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class Policity extends AppCompatActivity {

    TextView textView;
    boolean showWebView;

    public void onClickAgree(View view) {
        if (showWebView){
            Intent intent = new Intent(Policity.this, WebViewActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Policity.this, LanguageActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policity);

        textView = findViewById(R.id.tvPolicity);
        textView.setMovementMethod(new ScrollingMovementMethod());

        showWebView = getIntent().getBooleanExtra("showWebView", false);
        Log.d("Policity","Status:" + showWebView);
    }
}
