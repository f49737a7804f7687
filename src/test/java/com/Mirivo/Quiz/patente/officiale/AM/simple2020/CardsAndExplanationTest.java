/*
 * Robolectric tests that open the sign-card pager for a category and the explanation screen for a
 * question, then check what each shows. The card test drags the pager by hand and compares card
 * elevation and scale with what the pager's shadow effect should give at quarter and three-quarter
 * offsets. The explanation test waits for Glide's background picture load and taps the toolbar's
 * navigation button. The expected texts and counts come from the shipped database and resources.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.idle;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.intent;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.newGlide;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.pictureShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.CardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign cards of a category, and the explanation of a question.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsAndExplanationTest {

    /**
     * Starts CardPageView with the given extras and drains the main looper, so the pages exist
     * before the pager is returned.
     */
    static ViewPager cards(Bundle extras) {
        CardPageView screen = Robolectric.buildActivity(CardPageView.class, intent(CardPageView.class, extras)).setup().get();
        idle();
        return screen.findViewById(R.id.caviewpager);
    }

    @Test
    public void cardsOfACategoryRiseAsTheyScrollIn() {
        Bundle extras = new Bundle();
        extras.putInt("position", 2);
        extras.putString("desc", "Precedenza");
        // position is the category id; desc is the heading expected above the cards.
        ViewPager pager = cards(extras);

        assertEquals("Precedenza", ((TextView) pager.getRootView().findViewById(R.id.categoriecard)).getText().toString());
        CardAdapter adapter = (CardAdapter) pager.getAdapter();
        // Category 2 holds two cards, the same count DataHelperTest expects from getAllFlags(2).
        assertEquals(2, adapter.getCount());
        CardView first = adapter.getCardViewAt(0);
        CardView second = adapter.getCardViewAt(1);
        assertEquals("Fermarsi e dare la precedenza: obbligo di arresto all'incrocio.",
                ((TextView) first.findViewById(R.id.FtextSigne)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.FiamgeSigne)).getDrawable());

        // The 5 in the expected values is MAX_ELEVATION_FACTOR - 1 as these assertions assume it,
        // since elevation = base + base * 5 * share. At a quarter drag the outgoing card keeps a
        // share of 0.75, giving base * 4.75, and the incoming card gets 0.25, giving base * 2.25.
        float base = adapter.getBaseElevation();
        pager.beginFakeDrag();
        // A negative drag moves the content left, toward the next page, so a quarter of the width
        // gives an offset of 0.25 on page 0.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(base * (1 + 5 * 0.75f), first.getCardElevation(), 0.01f);
        assertEquals(base * (1 + 5 * 0.25f), second.getCardElevation(), 0.01f);
        // A scale of 1 + 0.1 * 0.25 = 1.025 shows that scaling is enabled on this pager's
        // transformer.
        assertEquals(1.025f, second.getScaleX(), 0.001f);
        // A further half width brings the total to three quarters: a share of 0.25 for the first
        // card, and 0.75 with a scale of 1.075 for the second.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        assertEquals(base * (1 + 5 * 0.25f), first.getCardElevation(), 0.01f);
        assertEquals(1.075f, second.getScaleY(), 0.001f);
    }

    @Test
    public void withoutACategoryEveryCardShows() {
        // Without a position extra, all seven cards are listed, the same count DataHelperTest gets
        // from getAllFlags(6).
        assertEquals(7, cards(new Bundle()).getAdapter().getCount());
    }

    @Test
    public void explanationShowsTitlePictureAndText() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("Questionnum", "Domanda 3");
        extras.putString("explicationImage", "spiegazione1");
        // The bold tag must not appear in the shown text, so the description is expected to be
        // rendered as HTML with its markup dropped.
        extras.putString("explicationdesc", "Il casco va <b>sempre</b> allacciato.");
        // A fresh Glide is set up before the screen starts, so its picture load does not wait
        // behind one left over from an earlier test.
        newGlide();
        Explication screen = Robolectric.buildActivity(Explication.class, intent(Explication.class, extras)).setup().get();

        assertEquals("Domanda 3", ((TextView) screen.findViewById(R.id.titre)).getText().toString());
        TextView text = screen.findViewById(R.id.text_dialog);
        assertEquals("Il casco va sempre allacciato.", text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
        assertTrue(pictureShown((ImageView) screen.findViewById(R.id.image)));

        Toolbar bar = screen.findViewById(R.id.catoolbarweb);
        // The navigation button has no id of its own, so it is found as the toolbar's ImageButton
        // child.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }
}
