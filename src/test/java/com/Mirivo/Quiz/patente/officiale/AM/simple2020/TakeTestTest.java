/*
 * Drives a quiz test, its results screen and the review of one answer under Robolectric, and
 * checks what each screen shows and saves. The helpers start Test_Activity from a theme and a
 * number, click answers until the activity finishes, and return the intent it started. That intent
 * carries colon-separated entries such as -1:2:1:0:, whose first field is the theme and whose last
 * field, 1 or 0, marks a right or a wrong answer. Scores are read back from the preferences under
 * keys such as -1theme1, and the first test also opens HomeActivity beforehand to watch its pager
 * and star cards change.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.idle;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.intent;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.newGlide;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.pictureShown;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.preferences;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data.DataHelper;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.Correction_activity;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Taking a test, its results, and the review of one answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

    static Test_Activity startTest(int theme, int number) {
        return testController(theme, number).get();
    }

    /**
     * The extras give the position, the theme and a title of "Test " plus the number, so a call
     * with number 1 gives the title "Test 1" that the first test checks; setup() runs the activity
     * up to resumed.
     */
    static ActivityController<Test_Activity> testController(int theme, int number) {
        Bundle extras = new Bundle();
        extras.putInt("position", number);
        extras.putInt("Theme", theme);
        extras.putString("title", "Test " + number);
        return Robolectric.buildActivity(Test_Activity.class, intent(Test_Activity.class, extras)).setup();
    }

    /**
     * Clicks the same button, true or false, again and again and stops only once the activity is
     * finishing, so every click must move on to the next question or end the test. The intent
     * returned is the last one the test started.
     */
    static Intent answerAll(Test_Activity test, int button) {
        while (!test.isFinishing()) {
            test.findViewById(button).performClick();
        }
        return shadowOf(test).getNextStartedActivity();
    }

    /**
     * Gives the right answer, read from the database, to each question shown until the test ends.
     */
    static Intent answerAllRight(Test_Activity test, int theme, int number) {
        // The database is opened on the test activity's own context so that it reads the same
        // questions the screen shows.
        DataHelper data = new DataHelper(test);
        data.openDataBase();
        // Maps each question's text to its answer, so that the text on screen is enough to pick
        // the button; every text shown must be in the map, or get returns null and the equals call
        // throws.
        Map<String, String> answers = new HashMap<>();
        for (com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Test question : data.getAllQuestionpTheme(theme, number)) {
            answers.put(question.getP1(), question.getAnswer());
        }
        TextView question = test.findViewById(R.id.Ttitle_test);
        while (!test.isFinishing()) {
            // Only the answer "Vero" picks the true button; any other answer picks the false one.
            boolean vero = answers.get(question.getText().toString()).equals("Vero");
            test.findViewById(vero ? R.id.vrai : R.id.faut).performClick();
        }
        return shadowOf(test).getNextStartedActivity();
    }

    @Test
    public void answeringEveryQuestionRightSavesTheScoreAndShowsTheResults() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The adapter is kept so that it can later be shown to be replaced once the test has
        // ended.
        Object sections = pager.getAdapter();
        newGlide();
        Test_Activity test = startTest(-1, 1);

        assertEquals("Test 1", ((TextView) test.findViewById(R.id.titre)).getText().toString());
        assertEquals("Il conducente del ciclomotore deve indossare il casco omologato e allacciato.",
                ((TextView) test.findViewById(R.id.Ttitle_test)).getText().toString());
        assertEquals("1/30", ((TextView) test.findViewById(R.id.testnumber)).getText().toString());
        assertTrue(pictureShown((ImageView) test.findViewById(R.id.TimageView3)));
        // The first question is answered by hand here, so answerAllRight answers only the other
        // 29, yet the results still hold all 30.
        test.findViewById(R.id.vrai).performClick();
        assertEquals("2/30", ((TextView) test.findViewById(R.id.testnumber)).getText().toString());
        assertEquals("Sul bagnato lo spazio di frenata del ciclomotore diminuisce.",
                ((TextView) test.findViewById(R.id.Ttitle_test)).getText().toString());

        Intent results = answerAllRight(test, -1, 1);

        assertEquals(Resulta_Activity.class.getName(), results.getComponent().getClassName());
        ArrayList<String> answers = results.getStringArrayListExtra("Question_number");
        assertEquals(30, answers.size());
        // Each entry ends in :1: because every answer given was right, and the second field counts
        // the questions up from 1.
        assertEquals(Arrays.asList("-1:1:0:1:", "-1:2:1:1:"), answers.subList(0, 2));
        assertEquals(30, preferences().getInt("-1theme1", 0));
        // A different adapter object shows that the home screen rebuilt its sections after the
        // score was saved.
        assertNotSame(sections, pager.getAdapter());
        // Idling lets the rebuilt list lay out its cards before the first one is looked up by
        // position.
        idle();
        RecyclerView cards = home.findViewById(R.id.TlisteTest);
        RatingBar stars = cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.TratingBar);
        assertEquals(5, stars.getRating(), 0);
    }

    @Test
    public void aThemedTestKeepsItsOwnScoreAndLeavesTheStars() {
        Robolectric.setupActivity(HomeActivity.class);
        // A themed test answered with false throughout: how many answers are right depends on the
        // questions, so the score is counted from the entries rather than fixed.
        Intent results = answerAll(startTest(2, 1), R.id.faut);

        ArrayList<String> answers = results.getStringArrayListExtra("Question_number");
        assertEquals(40, answers.size());
        int right = 0;
        for (String answer : answers) {
            // The pattern demands theme 2 in front and a final flag of 0 or 1 in every entry.
            assertTrue(answer, answer.matches("2:\\d+:\\d+:[01]:"));
            right += answer.endsWith(":1:") ? 1 : 0;
        }
        assertEquals(right, preferences().getInt("2theme1", -1));
        // The themed test must write no value under the key "1".
        assertFalse(preferences().contains("1"));
    }

    @Test
    public void aTestRecreatedOnRotationHasOnePageThatTheEndRemoves() {
        // recreate() rebuilds the activity as a rotation would; exactly one fragment afterwards
        // means the page is not added a second time.
        Test_Activity test = testController(-1, 1).recreate().get();
        assertEquals(1, test.getSupportFragmentManager().getFragments().size());

        answerAll(test, R.id.vrai);
        idle();
        assertTrue(test.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void resultsCountTheRightAnswersAndOpenTheReview() {
        // Three answers, of which the second ends in :0:, so two out of three are right, which
        // gives the title "Risultato : 2/3".
        ArrayList<String> answers = new ArrayList<>(Arrays.asList("-1:1:0:1:", "-1:2:1:0:", "-1:3:2:1:"));
        Bundle extras = new Bundle();
        extras.putStringArrayList("Question_number", answers);
        Resulta_Activity results = Robolectric.buildActivity(Resulta_Activity.class,
                intent(Resulta_Activity.class, extras)).setup().get();

        CollapsingToolbarLayout bar = results.findViewById(R.id.collapsing_toolbar_layout);
        assertEquals("Risultato : 2/3", bar.getTitle().toString());
        RecyclerView rows = results.findViewById(R.id.recycleviwe_resulta);
        // The colour of the true_etat drawable is the mark for a right row; only row 1, the wrong
        // one, must have another colour.
        int right = ((GradientDrawable) results.getDrawable(R.drawable.true_etat)).getColor().getDefaultColor();
        for (int i = 0; i < 3; i++) {
            TextView row = rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.Test_number_Resulta);
            assertEquals("Domanda:" + (i + 1), row.getText().toString());
            int colour = ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
            assertEquals(i != 1, colour == right);
        }

        // Tapping the wrong row must hand its entry on unchanged to the review as info_question.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.Test_number_Resulta).performClick();
        Intent review = shadowOf(results).getNextStartedActivity();
        assertEquals(Correction_activity.class.getName(), review.getComponent().getClassName());
        assertEquals("-1:2:1:0:", review.getStringExtra("info_question"));
    }

    @Test
    public void reviewShowsTheQuestionWithItsRightAnswer() {
        Bundle extras = new Bundle();
        extras.putString("info_question", "-1:2:1:0:");
        // The review is built and then recreated, and it must still hold exactly one fragment.
        Correction_activity review = Robolectric.buildActivity(Correction_activity.class,
                intent(Correction_activity.class, extras)).setup().recreate().get();
        assertEquals(1, review.getSupportFragmentManager().getFragments().size());

        assertEquals("Sul bagnato lo spazio di frenata del ciclomotore diminuisce.",
                ((TextView) review.findViewById(R.id.Ttitle_test)).getText().toString());
        // For question 2 the right answer is false, so the title reads "falso" and the false
        // button is the one painted green.
        assertEquals("falso", ((TextView) review.findViewById(R.id.titre)).getText().toString());
        assertEquals("N°:2", ((TextView) review.findViewById(R.id.testnumber)).getText().toString());
        Button right = review.findViewById(R.id.faut);
        Button other = review.findViewById(R.id.vrai);
        assertEquals(Color.GREEN, ((ColorDrawable) right.getBackground()).getColor());
        assertFalse(other.getBackground() instanceof ColorDrawable);
        // Neither button can be clicked, so the review cannot be answered again.
        assertFalse(right.isClickable() || other.isClickable());
    }
}
