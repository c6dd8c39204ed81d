/*
 * Robolectric tests that walk the screens after the start flow by clicking views and opening
 * whatever activity each click starts. follow() chains them: the intent the click started names
 * the next class, and it is passed on so its extras reach that screen. child() picks views by
 * their index under the layout root, so reordering a layout's children breaks these tests.
 */
package ru.lanlezo.deeplove;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lanlezo.deeplove.model.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible before get() returns
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view and opens the screen that it starts. */
    private static Activity follow(Activity activity, View view) throws Exception {
        view.performClick();
        // Null when the click started nothing, which then fails on the next line.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // asSubclass fails right away if the named class is not an Activity.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    private static View child(Activity activity, int index) {
        // android.R.id.content is the frame that holds the content view; its first child is the
        // layout root set by setContentView.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void agreeingToThePolicyOpensTheOfferOrTheQuestionnaire() throws Exception {
        Activity policy = open(Policity.class, new Intent().putExtra("showWebView", true));
        // Index 1 of Policity's root is the view clicked to agree; the showWebView extra decides
        // where it leads.
        assertEquals(WebViewActivity.class, follow(policy, child(policy, 1)).getClass());
        policy = open(Policity.class, new Intent().putExtra("showWebView", false));
        assertEquals(LanguageActivity.class, follow(policy, child(policy, 1)).getClass());
    }

    @Test
    public void theOfferScreenLoadsTheStoredLink() throws Exception {
        // getString sees the value at once, since apply() updates memory before saving.
        PreferencesHelper.putString("mUrl", "https://offer.example/?a=1");
        WebView webView = open(WebViewActivity.class, new Intent()).findViewById(R.id.webView);
        // The shadow records the URL passed to loadUrl; no page is fetched.
        assertEquals("https://offer.example/?a=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void eachLanguageButtonSwitchesTheAppToItsLanguage() throws Exception {
        // The three arrays run in parallel: index 2 pairs btn_deu with "de" and "Ich bin ein
        // Mann".
        int[] buttons = {R.id.btn_eng, R.id.btn_esp, R.id.btn_deu, R.id.btn_ita};
        String[] languages = {"en", "es", "de", "it"};
        String[] man = {"I am a man", "Soy hombre", "Ich bin ein Mann", "Sono un uomo"};
        for (int i = 0; i < buttons.length; i++) {
            // A new LanguageActivity each round, so each button is clicked on a fresh screen.
            Activity language = open(LanguageActivity.class, new Intent());
            Activity gender = follow(language, language.findViewById(buttons[i]));
            assertEquals(languages[i], Locale.getDefault().getLanguage());
            // Checks both the JVM default locale and the resources' configuration, since text
            // comes from the latter.
            assertEquals(languages[i], language.getResources().getConfiguration().locale.getLanguage());
            // The gender screen's first view showing the translated text proves the new screen
            // loaded the new language's strings.
            assertEquals(man[i], ((TextView) child(gender, 0)).getText());
        }
    }

    @Test
    public void theQuestionnaireEndsAtTheMessageToTheAdministrator() throws Exception {
        Activity screen = open(GenderActivity.class, new Intent());
        for (Class<?> next : new Class<?>[] {AgeActivity.class, PreferencesActivity.class, RegiserActivity.class, SendAdminActivity.class}) {
            // The test is made on the screen before the click: Gender goes on by index 0, Age by
            // index 1, Preferences and Regiser by index 0, ending at SendAdminActivity.
            screen = follow(screen, child(screen, screen instanceof AgeActivity ? 1 : 0));
            assertEquals(next, screen.getClass());
        }
    }

    @Test
    public void sendingShowsTheAdministratorsAnswerAndTheBanner() {
        Activity send = open(SendAdminActivity.class, new Intent());
        // getRequest stays null until loadAd is called, so this shows the banner was asked to load
        // during setup.
        assertNotNull(((AdView) send.findViewById(R.id.adView)).getRequest());
        send.findViewById(R.id.btnSend).performClick();
        // After sending, the input and button are hidden while the answer text, background,
        // progress and banner are shown.
        assertEquals(View.GONE, send.findViewById(R.id.editText).getVisibility());
        assertEquals(View.GONE, send.findViewById(R.id.btnSend).getVisibility());
        assertEquals(send.getString(R.string.admin), ((TextView) send.findViewById(R.id.textView)).getText().toString());
        for (int id : new int[] {R.id.fon, R.id.progress, R.id.adView}) {
            assertEquals(View.VISIBLE, send.findViewById(id).getVisibility());
        }
    }
}
