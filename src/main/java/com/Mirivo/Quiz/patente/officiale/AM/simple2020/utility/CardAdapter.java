/*
 * Exposes a card count, a base elevation and the CardView at each position.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 6;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
