/*
 * Opens HomeActivity again before each test, moves its ViewPager to the theory page or the video
 * page, and taps rows of the list that page holds. A theory row must start a page screen that
 * keeps its title and loads an HTML asset named after the position, and that asset file must
 * exist. A video row shows an alert while the YouTube package is absent, and once the package is
 * installed on the shadow package manager it starts an intent aimed at that app.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.idle;
import static com.Mirivo.Quiz.patente.officiale.AM.simple2020.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.YouTubeContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The theory topics with their pages, and the videos.
 */
@RunWith(RobolectricTestRunner.class)
public class TheoryAndVideosTest {
    HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    /**
     * Switches the pager to the given page and idles so that the page's list is created and laid
     * out before it is looked up by id in the home activity.
     */
    RecyclerView section(int page, int list) {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(page);
        idle();
        return home.findViewById(list);
    }

    @Test
    public void aTopicOpensItsPageUnderItsTitle() throws Exception {
        // Page 2 holds the 15 theory topics.
        RecyclerView topics = section(2, R.id.recycleviwe_Qand_answer);
        assertEquals(15, topics.getAdapter().getItemCount());
        View row = tap(topics, 3);
        String title = ((TextView) row.findViewById(R.id.QAquestion)).getText().toString();
        assertEquals("CONDITION DU CONDUCTEUR ", title);

        Intent topic = shadowOf(home).getNextStartedActivity();
        // Row 3 is passed on as position 4, one higher than its index.
        assertEquals(4, topic.getIntExtra("position", 0));
        Web_View_page_Avtivity page = Robolectric.buildActivity(Web_View_page_Avtivity.class, topic).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        assertEquals(title, ((TextView) page.findViewById(R.id.titre)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The page loads the asset named after the position, here pages/4.html.
        assertEquals("file:///android_asset/pages/4.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset fails with an exception if the file is missing, which proves that the
        // loaded page exists.
        page.getAssets().open("pages/4.html").close();
    }

    @Test
    public void aVideoPlaysInTheYouTubeAppOrTellsItIsMissing() {
        RecyclerView videos = section(3, R.id.YlisteTest);
        // Page 3 lists 9 videos.
        assertEquals(9, videos.getAdapter().getItemCount());
        View row = tap(videos, 0);
        assertEquals(YouTubeContent.ITEMS.get(0).title,
                ((TextView) row.findViewById(R.id.textView_title)).getText().toString());
        // With no YouTube package installed, the tap starts nothing and shows an alert dialog
        // instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        // With the package installed, the availability check finds it, so the next tap starts
        // playback rather than showing the dialog.
        shadowOf(home.getPackageManager()).installPackage(youtube);
        tap(videos, 1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.youtube", play.getPackage());
        // The player intent's data is vnd.youtube: followed by the video's id, so it ends with the
        // id of row 1.
        assertTrue(play.getDataString().endsWith(YouTubeContent.ITEMS.get(1).id));
    }
}
