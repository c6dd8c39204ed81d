/*
 * Robolectric tests of the start flow: each writes a database JSON file, launches the app through
 * StartApp.launch and checks the intent sent to Policity. Before each test the country server
 * starts with one range, so every 127.x caller, including this JVM, is answered DE; exceptions
 * from any thread are caught. After each test the server stops, the deferred-link property is
 * cleared and the test fails if an exception was caught. state is written as raw JSON text so that
 * strings and null can be tried too.
 */
package ru.lanlezo.deeplove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;
import com.yandex.metrica.YandexMetrica;

import ipapi.CountryServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lanlezo.deeplove.model.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer countryServer;
    private Throwable uncaught;

    @Before
    public void startCountryServer() throws IOException {
        countryServer = CountryServer.start(file("127.0.0.0 127.255.255.255 DE"));
        // Exceptions thrown on background threads, such as in callbacks, would not fail the test
        // by themselves; keeping the last one lets the after-step fail it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught = e);
    }

    @After
    public void stopCountryServer() {
        countryServer.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.clearProperty("facebook.deferred.link");
        // Runs after cleanup so the server is stopped even when this check fails.
        assertNull(uncaught);
    }

    private Path file(String text) throws IOException {
        // Each call makes a new file in the rule's temporary folder, which JUnit deletes after the
        // test.
        return Files.writeString(folder.newFile().toPath(), text);
    }

    /** Opens the app with this database and returns what it tells Policity. */
    private Intent open(String state, String acceptCountry, Intent intent) throws Exception {
        // state is inserted unquoted: "true" becomes a JSON boolean, "\"true\"" a string, "null" a
        // JSON null. The url holds sub1 to sub4 for the link segments to replace.
        System.setProperty("firebase.database.file", file("{\"state\":" + state + ",\"acceptCountry\":\"" + acceptCountry
                + "\",\"url\":\"https://offer.example/?a=sub1&b=sub2&c=sub3&d=sub4\"}").toString());
        Intent next = StartApp.launch(intent);
        // Every outcome, open or closed, must go through Policity; only the extra differs.
        assertEquals(Policity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private boolean showWebView(String state, String acceptCountry) throws Exception {
        // A missing extra reads as false, so it counts as closed.
        return open(state, acceptCountry, StartApp.launcherIntent()).getBooleanExtra("showWebView", false);
    }

    private static String mUrl() {
        // Defaults to null so an unwritten link fails equality checks instead of matching an empty
        // string.
        return PreferencesHelper.getPreferences().getString("mUrl", null);
    }

    @Test
    public void offersTheLinkOnlyWhenStateIsOnAndTheCountryIsAccepted() throws Exception {
        // The topic set lives in a static instance kept across tests, so it is emptied first; the
        // contains check then proves this launch subscribed.
        FirebaseMessaging.getInstance().getTopics().clear();
        assertTrue(showWebView("true", "ES,DE"));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("pharaon"));
        assertEquals("YOUR_APPMETRICA_API_KEY", YandexMetrica.getConfig().apiKey);
        // Two cases that must stay closed: state false, and a country list "ES,IT" that lacks the
        // DE the server answers.
        assertFalse(showWebView("false", "ES,DE"));
        assertFalse(showWebView("true", "ES,IT"));
    }

    @Test
    public void anUnknownCountryKeepsTheOfferClosed() throws Exception {
        // http.proxyPort still names the stopped server's port, so the country lookup fails
        // outright.
        countryServer.stop(0);
        assertFalse(showWebView("true", "DE"));
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network means no connection; this must keep the offer closed too.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(showWebView("true", "DE"));
    }

    @Test
    public void leavingDuringTheCountdownOpensNothing() throws Exception {
        // The screen is destroyed right after setup; waiting 3 s lets any delayed start fire, and
        // none may.
        Robolectric.buildActivity(LoadActivity.class, StartApp.launcherIntent()).setup().destroy();
        Thread.sleep(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStateThatCantBeReadKeepsTheOfferClosed() throws Exception {
        // A string "true" and a JSON null are both unreadable as a boolean.
        assertFalse(showWebView("\"true\"", "DE"));
        assertFalse(showWebView("null", "DE"));
        // A missing file makes the read fail and reach onCancelled.
        System.setProperty("firebase.database.file", folder.getRoot() + "/missing.json");
        // The default here is true, so only an explicit false extra passes.
        assertFalse(StartApp.launch(StartApp.launcherIntent()).getBooleanExtra("showWebView", true));
    }

    @Test
    public void theLinksSegmentsGoIntoTheOfferLink() throws Exception {
        open("true", "DE", new Intent(Intent.ACTION_VIEW, Uri.parse("deeplove://open/1/2/3/4")));
        assertEquals("https://offer.example/?a=1&b=2&c=3&d=4", mUrl());

        // With a launcher intent, no link arrives in the intent, so the deferred link is where 5
        // to 8 come from.
        System.setProperty("facebook.deferred.link", "deeplove://ad/5/6/7/8");
        showWebView("true", "DE");
        System.clearProperty("facebook.deferred.link");
        assertEquals("https://offer.example/?a=5&b=6&c=7&d=8", mUrl());

        Bundle appLinkData = new Bundle();
        appLinkData.putString("target_url", "deeplove://applink/9/10/11/12");
        // al_applink_data is the extra that carries an App Links target_url.
        open("true", "DE", StartApp.launcherIntent().putExtra("al_applink_data", appLinkData));
        assertEquals("https://offer.example/?a=9&b=10&c=11&d=12", mUrl());

        System.setProperty("facebook.deferred.link", "deeplove://ad/5");
        open("true", "DE", new Intent(Intent.ACTION_VIEW, Uri.parse("deeplove://open/1/2")));
        // Only a and b are checked, so c and d are left open here.
        assertTrue(mUrl().startsWith("https://offer.example/?a=1&b=2&"));
    }
}
