/*
 * Runs as a Robolectric test so the app has an Android runtime, and gives LoadActivityTest
 * launcherIntent() and launch(). launch() resolves an intent through the manifest, builds that
 * activity and pumps the main looper until the screen starts the next one. start() points the
 * database at the sample file, starts the country server, which becomes the JVM's HTTP proxy,
 * launches, and stops the server before printing the chosen screen and stored link.
 */
package ru.lanlezo.deeplove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import ipapi.CountryServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.lanlezo.deeplove.model.PreferencesHelper;

/** The start, not a test: opens the app as the launcher does, or the link -Dlink=..., with the stubs' sample data. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.setProperty("firebase.database.file", "stubs/database.json");
        HttpServer countryServer = CountryServer.start(Paths.get("stubs/countries.txt"));
        String link = System.getProperty("link");
        // Without -Dlink the app opens as the launcher opens it.
        Intent next = launch(link == null ? launcherIntent() : new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        countryServer.stop(0);
        System.out.println("Opened " + next.getComponent().getShortClassName() + ", showWebView: "
                + next.getBooleanExtra("showWebView", false)
                + ", mUrl: " + PreferencesHelper.getPreferences().getString("mUrl", null));
    }

    static Intent launcherIntent() {
        // Null if the manifest gives the package no launcher activity.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ru.lanlezo.deeplove");
    }

    /** Starts the activity that the manifest gives for the intent; returns the intent of the next screen it starts. */
    static Intent launch(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null from resolveActivity, when nothing matches, ends in a NullPointerException here.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        Intent next;
        // Up to 500 rounds 20 ms apart, about 10 s: each round runs main-looper tasks, where
        // database callbacks are posted, then waits for background work. Returns null if no screen
        // started in time.
        for (int wait = 0; (next = shadowOf(app).getNextStartedActivity()) == null && wait < 500; wait++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Runs tasks still queued after the start, so callers read the state the main thread
        // finished with.
        ShadowLooper.idleMainLooper();
        return next;
    }
}
