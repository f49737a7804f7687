/*
 * Shows a scrolling list of numbered test cards, each with a star rating read from the default
 * shared preferences, and opens Test_Activity for a tapped card. The card list is built in
 * onCreate and rebuilt in onResume. onResume then sets a fresh TrecycleAdapter, so onCreateView
 * must already have assigned Trecycleviwe. Cards at list positions 20 and above are unlocked only
 * when the "more_test" preference is true. The same rule sets a card's colours in
 * TviweHolder.Cardefull and decides whether a tap starts the test or shows ViewDialog.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Test_Activity;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.ViewDialog;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.config;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.CardTestInfo;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TestFragment_card extends Fragment    {
    private RecyclerView Trecycleviwe;
    private TrecycleAdapter TAadpter;
    SharedPreferences sharedPreferences;
    /**
     * Read from the "test_number" preference, falling back to config.alltest_number; the loops
     * stop one short of it, so a value of 5 gives cards 1 to 4.
     */
    private int alltest_number;

    /**
     * The adapters keep this same list reference, so onResume clears and refills the list they
     * read from.
     */
    private List<CardTestInfo> QAList = new ArrayList<>();
    /**
     * When false, positions 20 and up are locked; it defaults to true when the key is absent.
     */
    boolean moreTest;

    public TestFragment_card() {
        // Required empty public constructor
    }

    public static Fragment getInstance() {
        return new TestFragment_card();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences mprefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        moreTest = mprefs.getBoolean("more_test", true);
        alltest_number = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getInt("test_number", config.alltest_number);


        // Test numbers start at 1, and each rating is stored under its number as a string key,
        // such as "3", with 0.0 when none has been saved.
        for (int i = 1; i < alltest_number; i++) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

            float rating = sharedPreferences.getFloat(i+"", 0.0f);
            Log.v("-------------------->", "" + rating);
            QAList.add(new CardTestInfo(i, rating));

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("-------------------->","pose");
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences mprefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        moreTest = mprefs.getBoolean("more_test", true);
        alltest_number = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getInt("test_number", config.alltest_number);
        // Clearing first keeps the list from doubling on each resume, and re-reading picks up
        // ratings changed while the fragment was paused.
        QAList.clear();
        for (int i = 1; i < alltest_number; i++) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            float rating = sharedPreferences.getFloat(i+"", 0.0f);
            Log.v("-------------------->",""+rating);
            QAList.add(new CardTestInfo(i, rating));

        }
        // A new adapter is set instead of notifying the old one, which also resets lastPosition so
        // the cards slide in again.
        Trecycleviwe.setAdapter(new TrecycleAdapter(QAList, getActivity()));
        Trecycleviwe.invalidate();
        Log.v("-------------------->","onResume");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_test_recycle, container, false);
        Trecycleviwe = root.findViewById(R.id.TlisteTest);
        Trecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        TAadpter = new TrecycleAdapter(QAList, getActivity());
        Trecycleviwe.setAdapter(TAadpter);

        Trecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), Trecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Positions are zero-based while tests count from 1: position 0 opens test 1, and
                // position 20 (test 21) opens only when moreTest is true.
                if ((position >= 20 && moreTest) || position < 20)  {
                    Intent pass = new Intent(getActivity(), Test_Activity.class);
                    Bundle b = new Bundle();
                    b.putInt("position", position+1);
                    b.putInt("Theme", -1);
                    b.putString("title", getString(R.string.test_number) + (position+1));
                    pass.putExtras(b);
                startActivity(pass);
                }
                else{
                    // A locked card shows the ViewDialog with the dialog title and this app's
                    // package name instead of starting the test.
                    ViewDialog alert = new ViewDialog();
                    alert.showDialog(getActivity(), getResources().getString(R.string.title_dialog),getContext().getPackageName());
                    Log.e("ppppppppppppp",""+moreTest);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        return root;
    }


    /**
     * Binds CardTestInfo entries to card views and slides each row in the first time its position
     * comes up.
     */
    public class TrecycleAdapter extends RecyclerView.Adapter<TviweHolder> {
        List<CardTestInfo> list;
        private Context context;

        /**
         * This is the highest position animated so far; starting at -1 lets position 0 animate.
         */
        private int lastPosition = -1;

        public TrecycleAdapter(List<CardTestInfo> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public TviweHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_test_viewholder, parent, false);
            Log.v("----------->QA", parent.getContext() + "");
            return new TviweHolder(itemView);
        }

        @Override
        public void onViewDetachedFromWindow(TviweHolder holder) {
            // Stops a slide-in still running when the view leaves the window, so a recycled holder
            // does not carry it to its next position.
            holder.clearAnimation();
        }

        @Override
        public void onBindViewHolder(@NonNull TviweHolder holder, int position) {

            holder.Cardefull(list.get(position),position);
            setAnimation(holder.itemView, position);
        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                // lastPosition only rises, so rows scrolled back into view skip the animation.
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    /**
     * Inner, not static, because Cardefull reads the fragment's moreTest flag and resources.
     */
    public class TviweHolder extends RecyclerView.ViewHolder {
        CardView mRootLayout;
        TextView Tnum;
        TextView test;

        RatingBar TRating;

        public void clearAnimation()
        {
            mRootLayout.clearAnimation();
        }

        public TviweHolder(View itemView, TextView tnum, RatingBar TRating) {
            super(itemView);
            this.Tnum = tnum;
            this.TRating = TRating;
        }

        public TviweHolder(View itemView) {
            super(itemView);

            mRootLayout = itemView.findViewById(R.id.cardTest);
            mRootLayout.setPreventCornerOverlap(false);
            Tnum = itemView.findViewById(R.id.Tnum);
            test = itemView.findViewById(R.id.TAquestion);
            TRating = itemView.findViewById(R.id.TratingBar);

        }

        public void Cardefull(CardTestInfo cardTestInfo,int position) {

            // This is the same unlock rule as the click handler. Unlocked cards get a white
            // background with black text, and locked ones the ButtonTest colour with white text;
            // both show the number and rating.
            if ((position >= 20 && moreTest) || position < 20) {
                mRootLayout.setCardBackgroundColor(Color.WHITE);
                Tnum.setTextColor(Color.BLACK);
                test.setTextColor(Color.BLACK);
                Tnum.setText(cardTestInfo.getTnum() + "");
                TRating.setRating(cardTestInfo.getTratingbar());} else {
                Tnum.setText(cardTestInfo.getTnum() + "");
                Tnum.setTextColor(Color.WHITE);
                test.setTextColor(Color.WHITE);
                TRating.setRating(cardTestInfo.getTratingbar());
                mRootLayout.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.ButtonTest, null)); }
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

}
