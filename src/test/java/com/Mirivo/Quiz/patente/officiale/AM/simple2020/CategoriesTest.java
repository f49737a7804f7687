/*
 * Robolectric tests of the category grid on the home screen and of Series, the list of tests
 * within one category. Scores are planted in the default preferences under keys built from
 * category id, "theme" and test number, then read back as row text and stars. One test runs a
 * themed test to the end through TakeTestTest and checks that the list refreshes on resume. Rows
 * are tapped through Screens.tap, and started activities are read from Robolectric's record
 * instead of being launched.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.idle;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.intent;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.preferences;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The category grid and the tests of one category.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void gridListsTheCategoriesAndOpensOne() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        RecyclerView grid = home.findViewById(R.id.Rlistecard);

        // The grid has two columns and four categories, matching the four rows DataHelper's
        // getAllCategorie returns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        // The row at index 1 is category id 2, "Precedenza", the id the Series intent must carry.
        View second = tap(grid, 1);
        assertEquals("Precedenza", ((TextView) second.findViewById(R.id.textcard)).getText().toString());

        Intent series = shadowOf(home).getNextStartedActivity();
        assertEquals(Series.class.getName(), series.getComponent().getClassName());
        assertEquals(2, series.getIntExtra("position", 0));
        assertEquals("Precedenza", series.getStringExtra("desc"));
    }

    @Test
    public void categoryTestsShowTheirScoresAndStartThemedTests() {
        // The key "2theme1" means category 2, test 1. In these cases one star shows per 8 points:
        // 16 gives 2 stars, 0 gives 0 and 40 gives 5.
        preferences().edit().putInt("2theme1", 16).apply();
        ActivityController<Series> controller = Robolectric.buildActivity(Series.class, intent(Series.class, category(2))).setup();
        Series series = controller.get();
        RecyclerView list = series.findViewById(R.id.list);

        assertEquals("Precedenza", ((TextView) series.findViewById(R.id.titre)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, "Risultato: 16/40", 2);
        assertRow(list, 1, "Risultato: 0/40", 0);

        // Tapping the second row starts test 2 of theme 2: position carries the test number and
        // Theme carries the category id.
        tap(list, 1);
        Intent test = shadowOf(series).getNextStartedActivity();
        assertEquals(Test_Activity.class.getName(), test.getComponent().getClassName());
        assertEquals(2, test.getIntExtra("Theme", 0));
        assertEquals(2, test.getIntExtra("position", 0));

        // Answers every question of theme 2, test 2 correctly, so a full score is stored for that
        // row.
        TakeTestTest.answerAllRight(Robolectric.buildActivity(Test_Activity.class, test).setup().get(), 2, 2);
        // The row is expected to change only after this pause-to-resume cycle; before it, the list
        // still shows 0/40.
        controller.pause().stop().restart().start().resume();
        idle();
        assertRow(list, 1, "Risultato: 40/40", 5);
    }

    @Test
    public void aSeriesKeepsItsCategoryWhenAnotherOpensAndWhenRecreated() {
        preferences().edit().putInt("2theme1", 16).apply();
        ActivityController<Series> precedence = Robolectric.buildActivity(Series.class, intent(Series.class, category(2))).setup();
        // A second Series, for category 3, opens in between to prove its category does not leak
        // into the first.
        Robolectric.buildActivity(Series.class, intent(Series.class, category(3))).setup();
        // recreate rebuilds the activity and its fragments from saved state.
        precedence.pause().stop().restart().start().resume().recreate();
        idle();
        Series series = precedence.get();

        // Exactly one fragment must remain after recreation, so restoring does not add a second
        // copy of the list.
        assertEquals(1, series.getSupportFragmentManager().getFragments().size());
        RecyclerView list = series.findViewById(R.id.list);
        assertRow(list, 0, "Risultato: 16/40", 2);
        tap(list, 0);
        // Theme 2 shows the recreated list still belongs to category 2, not to category 3, which
        // was opened later.
        assertEquals(2, shadowOf(series).getNextStartedActivity().getIntExtra("Theme", 0));
    }

    /**
     * Only the id is passed; the "Precedenza" title check shows Series looks up the name itself.
     */
    static Bundle category(int id) {
        Bundle extras = new Bundle();
        extras.putInt("position", id);
        return extras;
    }

    /**
     * The row must already be laid out, because findViewByPosition gives null for a row off
     * screen. The number column shows the 1-based position.
     */
    static void assertRow(RecyclerView list, int position, String score, float stars) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertEquals(String.valueOf(position + 1), ((TextView) row.findViewById(R.id.Tnum)).getText().toString());
        assertEquals(score, ((TextView) row.findViewById(R.id.TAquestion)).getText().toString());
        assertEquals(stars, ((RatingBar) row.findViewById(R.id.TratingBar)).getRating(), 0);
    }
}
