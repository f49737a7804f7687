/*
 * Robolectric tests of the numbered test list on the home screen while the extra tests are still
 * locked. Each test starts from first-launch preferences plus a rating of 2.5 under key "3". Rows
 * below position 20 start Test_Activity, while a row from 20 on is tinted and opens a dialog
 * instead. One dialog button closes it and keeps the lock; the other opens the store page and sets
 * more_test, after which a new home screen lets row 20 start its test.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.preferences;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The numbered tests, the lock from position 20 on, and the dialog that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberedTestsTest {
    HomeActivity home;
    RecyclerView list;

    @Before
    public void firstLaunch() {
        // Key "3" holds the star rating of test 3, which is shown on the row at position 2.
        preferences().edit().putInt("test_number", config.alltest_number).putBoolean("more_test", false)
                .putFloat("3", 2.5f).apply();
        home = Robolectric.setupActivity(HomeActivity.class);
        list = home.findViewById(R.id.TlisteTest);
    }

    @Test
    public void cardsShowNumbersStarsAndTheLock() {
        // The list holds one row fewer than config.alltest_number.
        assertEquals(config.alltest_number - 1, list.getAdapter().getItemCount());
        tap(list, 0);
        Intent test = shadowOf(home).getNextStartedActivity();
        assertEquals(Test_Activity.class.getName(), test.getComponent().getClassName());
        // The extras carry a 1-based test number, Theme -1 for a numbered test (the same -1 that
        // getAllQuestionpTheme takes), and a "Test n" title.
        assertEquals(1, test.getIntExtra("position", 0));
        assertEquals(-1, test.getIntExtra("Theme", 0));
        assertEquals("Test 1", test.getStringExtra("title"));

        CardView third = (CardView) list.getLayoutManager().findViewByPosition(2);
        assertEquals("3", ((TextView) third.findViewById(R.id.Tnum)).getText().toString());
        assertEquals(2.5f, ((RatingBar) third.findViewById(R.id.TratingBar)).getRating(), 0);
        // Unlocked rows keep a white card.
        assertEquals(Color.WHITE, third.getCardBackgroundColor().getDefaultColor());

        // Position 20 is test 21, the first locked one.
        CardView locked = (CardView) tap(list, 20);
        assertEquals(ResourcesCompat.getColor(home.getResources(), R.color.ButtonTest, null),
                locked.getCardBackgroundColor().getDefaultColor());
        // No activity starts; the tap only opens the dialog.
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.title_dialog),
                ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
    }

    @Test
    public void closingTheDialogKeepsTheLock() {
        tap(list, 20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This button closes the dialog without unlocking anything.
        dialog.findViewById(R.id.btn_dialog_rating).performClick();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(preferences().getBoolean("more_test", true));
    }

    @Test
    public void ratingOpensTheStorePageAndEveryTest() {
        tap(list, 20);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pasmnt).performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        // The store is opened through the market scheme with the app's own package.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(preferences().getBoolean("more_test", false));

        // Only a newly created home screen is checked, since it reads more_test afresh.
        HomeActivity later = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView tests = later.findViewById(R.id.TlisteTest);
        tap(tests, 20);
        Intent test = shadowOf(later).getNextStartedActivity();
        assertEquals(Test_Activity.class.getName(), test.getComponent().getClassName());
        // Row 20 now starts test 21.
        assertEquals(21, test.getIntExtra("position", 0));
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() {
        // checkActivities makes Robolectric refuse any start that no registered activity can
        // handle. Only an https browser is registered here, so the market intent has no taker.
        shadowOf(home.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);

        // The dialog is shown directly. With no market handler, the same button falls back to the
        // https store page and still sets more_test.
        new ViewDialog().showDialog(home, "", home.getPackageName());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pasmnt).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/ereview?docId=" + home.getPackageName(), page.getDataString());
        assertTrue(preferences().getBoolean("more_test", false));
    }
}
