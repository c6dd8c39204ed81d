package ru.lanlezo.deeplove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class RegiserActivity extends AppCompatActivity {

    public void onClickFinish(View view) {
        Intent intent = new Intent(RegiserActivity.this, SendAdminActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
