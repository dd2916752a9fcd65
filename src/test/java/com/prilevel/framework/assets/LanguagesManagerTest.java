/*
 * Checks LanguagesManager.getString against the shipped strings file under a French and then a
 * German default locale. The device locale is restored after each test.
 */
package com.prilevel.framework.assets;

import static org.junit.Assert.assertEquals;

import com.prilevel.zeroworlds2.Launches;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguagesManagerTest {
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void textsFollowTheDeviceLanguageWithEnglishWhereItHasNone() {
        // The activity is started first so Gdx.files can read the internal strings file.
        // getInstance parses it once and keeps the result.
        Launches.start();
        LanguagesManager languages = LanguagesManager.getInstance();

        Locale.setDefault(Locale.FRENCH);
        assertEquals("Jouer", languages.getString("play"));
        assertEquals("OK", languages.getString("ok"));

        // The locale is read again on every call, so the same instance switches language at once.
        // Here the expected texts are the English ones.
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Play", languages.getString("play"));
        assertEquals("Sign out", languages.getString("signout"));
    }
}
