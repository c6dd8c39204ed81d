package ru.lanlezo.deeplove;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;

import bolts.AppLinks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InvalidClassException;
import java.sql.DriverManager;
import java.util.List;

import ru.lanlezo.deeplove.model.MyModel;
import ru.lanlezo.deeplove.model.PreferencesHelper;

public class LoadActivity extends AppCompatActivity {

    private List<String> pathSegments;
    private String url;
    private String country;
    private volatile boolean stateEnabled;
    private volatile boolean countryBlocked = true;

    DatabaseReference databaseReference;
    private int countdown;

    @BindView(R.id.pb_horizontal)
    ProgressBar pbHorizontal;
    private int progress;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);

        initDatabase();
        unbinder = ButterKnife.bind(this);
        startProgressThread();

        FirebaseMessaging.getInstance().subscribeToTopic("pharaon").addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                DriverManager.println( "!!!");
            }
        });

        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                Log.i("LoadActivity", "Deep link receive!" + appLinkData);
                if (appLinkData != null) {
                    try {
                        pathSegments = appLinkData.getTargetUri().getPathSegments();
                        Log.i("LoadActivity", "Deep link receive!" + appLinkData);
                        if (pathSegments != null) {
                            PreferencesHelper.putString("sub1", pathSegments.get(0));
                            PreferencesHelper.putString("sub2", pathSegments.get(1));
                            PreferencesHelper.putString("sub3", pathSegments.get(2));
                            PreferencesHelper.putString("sub4", pathSegments.get(3));
                        }
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (InvalidClassException e) {
                        e.printStackTrace();
                    }
                } else {
                    Uri uri = null;
                    try {
                        uri = AppLinks.getTargetUrlFromInboundIntent(getApplicationContext(), getIntent());
                        pathSegments = uri.getPathSegments();
                        Log.i("LoadActivity", "Deep link AppLinks: " + uri);
                        if (pathSegments != null) {
                            PreferencesHelper.putString("sub1", pathSegments.get(0));
                            PreferencesHelper.putString("sub2", pathSegments.get(1));
                            PreferencesHelper.putString("sub3", pathSegments.get(2));
                            PreferencesHelper.putString("sub4", pathSegments.get(3));
                        }
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (InvalidClassException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (pathSegments != null && pathSegments.size() > 1) {
            Log.i("LoadActivity", "Deep link receive: " + pathSegments.get(0) + " " + pathSegments.get(1));
        } else {
            Log.i("LoadActivity", "Deep link not receive!");
        }


        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
        try {
            pathSegments = appLinkData.getPathSegments();
            if (pathSegments != null){
                PreferencesHelper.putString("sub1",pathSegments.get(0));
                PreferencesHelper.putString("sub2",pathSegments.get(1));
                PreferencesHelper.putString("sub3",pathSegments.get(2));
                PreferencesHelper.putString("sub4",pathSegments.get(3));
            }
            Log.d("LoadActivity","Deep link (path 1): " + pathSegments.get(0) + ". Deep link: (path 2)" + pathSegments.get(1));
        }catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();}
        catch (InvalidClassException e){
            e.printStackTrace();
        }

        databaseReference.child("state").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    Boolean value = snapshot.getValue(Boolean.class);
                    Log.d("LoadActivity", "Value state is: " + value);
                    if (value == true){
                        stateEnabled = true;
                    }else { stateEnabled = false;}
                }catch (DatabaseException | NullPointerException e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("LoadActivity", "Failed to read value.", error.toException());
            }
        });

        databaseReference.child("url").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // Substitute the stored deep link segments into the url template
                    String value = snapshot.getValue(String.class);
                    url = value.replace("sub1",PreferencesHelper.getPreferences().getString("sub1",""));
                    url = url.replace("sub2",PreferencesHelper.getPreferences().getString("sub2",""));
                    url = url.replace("sub3",PreferencesHelper.getPreferences().getString("sub3",""));
                    url = url.replace("sub4",PreferencesHelper.getPreferences().getString("sub4",""));
                    PreferencesHelper.putString("mUrl",url);
                }catch (DatabaseException | NullPointerException e){
                    e.printStackTrace();
                } catch (InvalidClassException e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {Log.w("LoadActivity", "Failed to read value.", error.toException());
            }
        });
        if (isNetworkAvailable(this)){
            try {
                App.getCountryApi()
                        .getCountryCode("json/")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<MyModel>() {
                            @Override
                            public void accept(MyModel myModel) throws Exception {
                                country = myModel.getCountryCode();
                                        checkCountryAccepted();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            } catch (OnErrorNotImplementedException e){
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void checkCountryAccepted(){
        databaseReference.child("acceptCountry").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    String value = snapshot.getValue(String.class);
                    Log.d("LoadActivity", "Value is: " + value + ". Current country: " + country);
                    if (value.contains(country)){
                        countryBlocked = false;
                    }else {countryBlocked = true;}

                }catch (DatabaseException | NullPointerException e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("LoadActivity", "Failed to read value.", error.toException());
            }

        });
    }

    private void initDatabase(){
        databaseReference = FirebaseDatabase.getInstance().getReference();
    }
    private void startProgressThread() {
        countdown =105;
        new Thread(new Runnable() {
            @Override
            public void run() {
                progress = 0;
                while (progress < 100) {
                    try {
                        countdown-- ;
                        Thread.sleep(countdown/2);
                        if (isDestroyed()) return;
                        pbHorizontal.setProgress(progress);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progress++;
                }
                Intent intent = new Intent(LoadActivity.this, Policity.class);
                if (stateEnabled == true && countryBlocked == false) {
                    intent.putExtra("showWebView", true);
                }
                    else {
                        intent.putExtra("showWebView", false);
                    }
                    startActivity(intent);

            }
        }).start();
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }
}
