/*
 * Pages one CardSigneFragment per FlagsSinge, and also serves the CardView of each page to the
 * shadow transformer through CardAdapter. The constructor fills the list with one placeholder per
 * card, and that list size is the page count. getItem builds the real fragment from the card's
 * drawable name and description. instantiateItem then replaces the placeholder with whichever
 * fragment the FragmentManager actually attached.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.CardSigneFragment;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.CardAdapter;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.FlagsSinge;

import java.util.ArrayList;
import java.util.List;

class CardPageViewAdapter extends FragmentPagerAdapter implements CardAdapter {
    private List<CardSigneFragment> fragments;
    private float baseElevation;
    ArrayList <FlagsSinge> allFlags;
    Context con;

    public CardPageViewAdapter(FragmentManager fm, float baseElevation, ArrayList<FlagsSinge> allflags, Context cont) {
        super(fm);
        this.con = cont;
        fragments = new ArrayList<CardSigneFragment>();
        this.baseElevation = baseElevation;
        this.allFlags = allflags;
        // One placeholder per card; replaced by the real fragment in instantiateItem
        for (int i = 1; i <= allflags.size(); i++) {
            addCardFragment(new CardSigneFragment());
        }

    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    /**
     * Until a page has been instantiated, this returns the view of its placeholder fragment from
     * the constructor.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // getIdentifier turns the card id into a drawable resource id by name, and gives 0 when no
        // drawable has that name.
        return CardSigneFragment.getInstance(con.getResources().getIdentifier(allFlags.get(position).getCardId(), "drawable", con.getPackageName()),
                allFlags.get(position).getDescription());

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored by the FragmentManager without calling
        // getItem, so recording it here keeps the list in step in both cases.
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, (CardSigneFragment) fragment);
        return fragment;
    }

    /**
     * Each call adds one page to getCount.
     */
    public void addCardFragment(CardSigneFragment fragment) {
        fragments.add(fragment);
    }

}
