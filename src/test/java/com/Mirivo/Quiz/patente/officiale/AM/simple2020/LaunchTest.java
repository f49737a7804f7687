/*
 * Robolectric tests of the splash screen and of the home screen it leads to. A first launch must
 * show the app name in its custom font, copy the database, and seed the preferences test_number
 * and more_test. A later launch must leave stored values alone. StartApp.splashEnd is called
 * directly to get the intent the splash would fire, and the home test checks each tab's fragment
 * class and label.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.context;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.QandAnswerFragment;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.SigneFragment;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.TestFragment_card;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.YoutubeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * The splash screen and the home screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashPreparesTheAppAndOpensHome() throws Exception {
        SplashScrean splash = Robolectric.setupActivity(SplashScrean.class);

        TextView name = splash.findViewById(R.id.textView);
        assertEquals(context().getString(R.string.app_name), name.getText().toString());
        // Robolectric's legacy typeface shadow records the asset path the font came from, so only
        // the end of that path is compared.
        ShadowLegacyTypeface font = Shadow.extract(name.getTypeface());
        assertTrue(font.getFontDescription().getFamilyName().endsWith("fonts/dubai-medium.ttf"));
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getMax());
        // A nonzero file length shows the database was copied during the splash.
        assertTrue(context().getDatabasePath("sadriver.sql").length() > 0);
        // A first launch seeds the count with config.alltest_number and leaves the extra tests
        // locked.
        assertEquals(config.alltest_number, preferences().getInt("test_number", 0));
        assertFalse(preferences().getBoolean("more_test", true));

        // Called directly instead of waiting for the splash's own timing; it must return the home
        // intent and finish the splash.
        Intent next = StartApp.splashEnd(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchesKeepTheStoredPreferences() {
        // These values differ from the first-launch defaults, so any reseeding would show.
        preferences().edit().putInt("test_number", 8).putBoolean("more_test", true).apply();

        Robolectric.setupActivity(SplashScrean.class);

        assertEquals(8, preferences().getInt("test_number", 0));
        assertTrue(preferences().getBoolean("more_test", false));
    }

    @Test
    public void homeShowsTheFourSections() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        ViewPager pager = home.findViewById(R.id.viewpager);
        HomeActivity.SectionsAdapter sections = (HomeActivity.SectionsAdapter) pager.getAdapter();
        Class<?>[] expected = {TestFragment_card.class, SigneFragment.class, QandAnswerFragment.class, YoutubeFragment.class};
        int[] titles = {R.string.tab_test, R.string.tab_categorie, R.string.tab_teoria, R.string.tab_video};
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            // Classes are compared because getItem builds new fragments for most tabs.
            assertEquals(expected[i], sections.getItem(i).getClass());
            assertEquals(home.getString(titles[i]), tabs.getTabAt(i).getText().toString());
        }
        // The test list of tab 0 is on screen, so page 0 is shown first.
        assertTrue(home.findViewById(R.id.TlisteTest).isShown());
    }
}
