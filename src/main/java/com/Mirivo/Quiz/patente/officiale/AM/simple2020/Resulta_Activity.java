/*
 * Shows the result of a finished quiz: a collapsing-toolbar title with the score, and a list with
 * one tappable row per question. It also shows a banner ad and an interstitial ad. The entries
 * arrive as a string list in the "Question_number" intent extra; each entry is colon-separated,
 * and its fourth field equals 1 when the answer was right. onCreate counts those entries for the
 * score, hands the same list to RrecycleAdapter, and only then builds the title, which needs both
 * the count and the list size. Tapping a row opens Correction_activity with the matching entry.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.Correction_activity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class Resulta_Activity extends AppCompatActivity {
    ArrayList<String> TmpList;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    RrecycleAdapter RAadpter;
    RecyclerView resultaresycleview;
    AdView mAdView;
    /**
     * Number of entries whose fourth field is 1; it is set in onCreate before initInstancesDrawer
     * reads it.
     */
    int Resultafinal;
    AdRequest adRequest;
    AdRequest adRequest2;
    FragmentTransaction fragmentTransaction;
    private InterstitialAd mInterstitialAd;
    private ScheduledExecutorService scheduler;
    /**
     * Set true in onResume and false in onPause or on back, so the interstitial is only shown while
     * this screen is in front.
     */
    boolean isVisible;

    public Resulta_Activity() {
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isVisible=false;
        finish();
    }
    @Override
    public void onPause() {
        super.onPause();
        isVisible=false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isVisible=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resulta_recycler);

        // The score count, the adapter and the row click handler all read this one list, so they
        // see the same entries in the same order.
        TmpList =getIntent().getStringArrayListExtra("Question_number");
        Resultafinal = get_Question_info(TmpList);
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.


            }
            // Every failure is retried at once with a fresh request.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.loadAd(new AdRequest.Builder().build());
                System.out.println("Ad failed: ------------>"+errorCode);

            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }


            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (mInterstitialAd.isLoaded() && isVisible==true) {
                    // The ad is shown only if this screen is resumed when loading finishes; an ad
                    // that loads while paused is not shown later by anything here.
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
            // A failed interstitial load is retried at once with a new request.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }


            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });


        // Window.setStatusBarColor exists from Lollipop on, so older versions keep the default
        // status bar colour.
        int colour = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop all the way.
            getWindow().setStatusBarColor(colour);
        }
        resultaresycleview = findViewById(R.id.recycleviwe_resulta);
        resultaresycleview.setLayoutManager(new LinearLayoutManager(this));
        RAadpter = new RrecycleAdapter(TmpList);
        resultaresycleview.setAdapter(RAadpter);
        initInstancesDrawer();
    }
    /**
     * Must run after Resultafinal and TmpList are set; for three entries with two correct the
     * title reads "Risultato : 2/3".
     */
    private void initInstancesDrawer(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitle("Risultato : " + Resultafinal+"/"+TmpList.size());
    }
    //return number of correct questions
    private int get_Question_info(ArrayList<String> String_info){

        // Each entry is split on ':' and field 3 is parsed as an integer, so "x:4:y:1" counts and
        // "x:4:y:0" does not. An empty list gives 0, while an entry with fewer than four fields or
        // a non-numeric field 3 throws.
        int final_resulta=0;
        for(int i = 0; i<String_info.size(); i++) {
            String T[] = String_info.get(i).split(":");
            if(new Integer(T[3])==1){
                final_resulta++;
            }
        }
        return final_resulta;
    }

    /**
     * Row holder for one question. The one-argument constructor makes the label its own click
     * listener; the two-argument constructor only stores the given label and registers no click
     * handling.
     */
    public  class RviweHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        TextView ResultaText;
        TextView Reponse;

        public RviweHolder(View itemView, TextView resultaText)
        {
            super(itemView);
            this.ResultaText  = resultaText;

        }
        public RviweHolder(View itemView) {
            super(itemView);
            ResultaText  = itemView.findViewById(R.id.Test_number_Resulta);
            ResultaText.setOnClickListener(this);
        }
        /**
         * The background is reset to resulta_etat first because holders are recycled; without the
         * reset, a row that earlier showed a correct answer would keep true_etat. The label is the
         * Question resource text plus the one-based position, so position 0 shows 1.
         */
        public void Cardefull(String str, int info) {

            ResultaText.setBackground(getResources().getDrawable(R.drawable.resulta_etat));
            ResultaText.setText(getResources().getString(R.string.Question) + (info+1));
            if(GetInfo(str)==1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On Lollipop and later the Activity's own getDrawable is used; older versions
                    // go through the resources call.
                    ResultaText.setBackground(getDrawable(R.drawable.true_etat));
                }
                else {
                    ResultaText.setBackground(getResources().getDrawable(R.drawable.true_etat));
                    }

            }

        }

        /**
         * Returns field 3 of a colon-separated entry as an int; Cardefull treats 1 as correct.
         */
        private int GetInfo(String string_info){
            String T[] = string_info.split(":");

            return  new Integer(T[3]);
        }
        /**
         * Parses field 1 of the given text and subtracts one to get a zero-based index, so a field
         * of 5 returns 4.
         */
        private int GetInfotext(String string_info){
            String T[] = string_info.split(":");
            return (new Integer(T[1])-1);
        }

        @Override
        public void onClick(View v) {
            Intent q = new Intent(getBaseContext(), Correction_activity.class);
            Bundle b= new Bundle();
            // The index comes from the row's displayed label, not from the adapter position. The
            // label text must therefore split on ':' with the one-based number as field 1. The
            // chosen entry is sent as "info_question".
            b.putString("info_question",TmpList.get(GetInfotext(ResultaText.getText().toString())));

            q.putExtras(b);
            startActivity(q);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Binds each entry to a row by position and passes the position along so that row labels count
     * from 1.
     */
    public   class  RrecycleAdapter extends RecyclerView.Adapter <RviweHolder> {
        List<String> list;
        public RrecycleAdapter(List<String> l) {
            this.list = l;
        }

        @Override
        public RviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.resulta_vew_holder, parent, false);
            return new RviweHolder(view);
        }

        @Override
        public void onBindViewHolder(RviweHolder holder, int position) {
            holder.Cardefull(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
