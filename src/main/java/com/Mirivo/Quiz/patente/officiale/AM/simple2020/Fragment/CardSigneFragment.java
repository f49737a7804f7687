/*
 * Shows one sign card. getInstance stores a drawable resource id and a description in the
 * arguments under "img" and "desc", and onCreateView puts them on the inflated card's image and
 * text. The card's maximum elevation is set to its current elevation times
 * CardAdapter.MAX_ELEVATION_FACTOR. getCardView returns null until onCreateView has run.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.CardAdapter;

public class CardSigneFragment extends Fragment {
    private CardView cardView;

    public static Fragment getInstance(int img , String description){
        CardSigneFragment fragment= new CardSigneFragment();
        Bundle bundle2=new Bundle();
        bundle2.putInt("img",img);
        bundle2.putString("desc",description);

        fragment.setArguments(bundle2);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.card_fragment_deatil, container, false);
        cardView = view.findViewById(R.id.cardView);
        cardView.setMaxCardElevation(cardView.getCardElevation()*CardAdapter.MAX_ELEVATION_FACTOR);
        TextView textSigne = view.findViewById(R.id.FtextSigne);
        ImageView imgSigne = view.findViewById(R.id.FiamgeSigne);
        imgSigne.setImageResource(getArguments().getInt("img"));
        textSigne.setText(getArguments().getString("desc"));


        return view;
    }


    public CardView getCardView() {
        return cardView;
    }

}
