package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * As the pager scrolls, raises the card coming in toward MAX_ELEVATION_FACTOR times the base
 * elevation (and, with scaling on, grows it a little) while the card going out does the reverse.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_GROWTH = 0.1f;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The card at position goes out as the offset grows and the next one comes in.
        if (position + 1 < mAdapter.getCount()) {
            lift(mAdapter.getCardViewAt(position), 1 - positionOffset);
            lift(mAdapter.getCardViewAt(position + 1), positionOffset);
        }
    }

    /**
     * Raises a card by its share, 0 (flat) to 1 (in front); a card not yet built is skipped.
     */
    private void lift(CardView card, float share) {
        if (card == null) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * share);
        if (mScalingEnabled) {
            card.setScaleX(1 + SCALE_GROWTH * share);
            card.setScaleY(1 + SCALE_GROWTH * share);
        }
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
