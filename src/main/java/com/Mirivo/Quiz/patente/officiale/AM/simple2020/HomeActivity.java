/*
 * Shows four tabbed pages in a ViewPager tied to a TabLayout. The adapter maps tab indexes to a
 * test-list fragment, a category fragment, a theory fragment and a video fragment, and takes each
 * label from its titles array. onCreate stores the activity in the static home field before
 * setAdapter runs, because setAdapter and getPageTitle reach the pager and the strings only
 * through that field. The HomeActivity created last is the one that gets refreshed.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.QandAnswerFragment;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.SigneFragment;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.TestFragment_card;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.YoutubeFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Home screen: the numbered tests, the categories, the theory topics and the videos as tabbed
 * pages.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Static so that Test_Activity can refresh the pages through setAdapter when a test ends.
     */
    static HomeActivity home;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // This must be assigned before setAdapter below, which reaches the pager only through this
        // static field.
        home = this;
        viewPager = findViewById(R.id.viewpager);
        setAdapter();
        TabLayout tabs = findViewById(R.id.tabs);
        // The tabs are linked after the adapter is set, so setupWithViewPager can take the tab
        // count and labels from getCount and getPageTitle.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * A fresh adapter makes the pages show what a finished test changed.
     */
    public static void setAdapter() {
        // Needs onCreate to have run on some HomeActivity first, otherwise home is null.
        home.viewPager.setAdapter(new SectionsAdapter(home.getSupportFragmentManager()));
    }

    static class SectionsAdapter extends FragmentPagerAdapter {
        /**
         * The length of this array fixes getCount at 4, and getPageTitle indexes it directly, so
         * positions must stay within 0 to 3.
         */
        private final int[] titles = {R.string.tab_test, R.string.tab_categorie, R.string.tab_teoria, R.string.tab_video};

        SectionsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position above 2 falls through to the video page. Position 0 returns whatever
            // getInstance gives, while the other pages are created anew on each call.
            switch (position) {
                case 0:
                    return TestFragment_card.getInstance();
                case 1:
                    return new SigneFragment();
                case 2:
                    return new QandAnswerFragment();
                default:
                    return new YoutubeFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels are resolved through the static home rather than a context of the adapter's
            // own, so they come from the last created HomeActivity.
            return home.getString(titles[position]);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
