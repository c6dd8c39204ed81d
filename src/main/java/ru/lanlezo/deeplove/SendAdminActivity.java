package ru.lanlezo.deeplove;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SendAdminActivity extends AppCompatActivity {

    private EditText editText;
    private TextView textView;
    private Button sendButton;
    private ProgressBar progressBar;
    private View backgroundView;
    private AdView adView;

    public void onClickSend(View view) {
        editText.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);

        textView.setText(R.string.admin);
        backgroundView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_reg);

        editText = findViewById(R.id.editText);
        textView = findViewById(R.id.textView);
        sendButton = findViewById(R.id.btnSend);
        backgroundView = findViewById(R.id.fon);
        progressBar = findViewById(R.id.progress);

        MobileAds.initialize(this, getResources().getString(R.string.appID));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
