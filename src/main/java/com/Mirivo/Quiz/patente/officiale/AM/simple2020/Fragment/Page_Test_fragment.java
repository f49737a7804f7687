/*
 * Runs a true/false quiz over a question list loaded from DataHelper, or shows one question with
 * its answer for review. onCreate must run before onCreateView, because it loads ListTest or
 * Question from the arguments that getInstance stored. Each tap scores the question on screen
 * through resulta, then SetTest shows the next one. After the last question, the score is saved to
 * SharedPreferences and the per-question results go to Resulta_Activity. Banner and interstitial
 * ads load in onCreateView, and a scheduler started in onResume and stopped in onPause or onStop
 * offers the interstitial every two minutes.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data.DataHelper;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Resulta_Activity;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Test;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shows a quiz one question at a time, or a single question in review mode when Question_number is
 * not -1. getInstance keeps its arguments in the fragment's arguments, which onCreate reads back,
 * so each instance has its own and they survive the fragment's recreation.
 */
public class Page_Test_fragment extends Fragment implements View.OnClickListener {
    /**
     * -1 means unset. A Question_number other than -1 selects review mode, and then NumberTest is
     * the question ID passed to getQuestion instead of a test number.
     */
    int NumberTest = -1, QuestionClike = -1, Question_number = -1;
    TextView Title, Testnumber, TITRETextView;
    PhotoView imgTest;
    AdRequest adRequest, adRequest2;
    /**
     * Count of correct answers so far; resulta increments it and the last tap saves it.
     */
    int Resulta = 0;
    /**
     * 1-based number of the question on screen, so cpt - 1 is its index in ListTest.
     */
    int cpt = 1;
    /**
     * Gets one "theme:id:index:correct:" entry per answered question, in answer order, and is sent
     * to Resulta_Activity.
     */
    ArrayList<String> ResultaList = new ArrayList<>();
    String answercheked;
    Button vrai, faut, Approved;
    ArrayList<Test> ListTest;
    Test Question;
    SharedPreferences sharedPreferences;
    SuicidalFragmentListener suicideListener;
    int theme;
    /**
     * Static, so each getInstance call overwrites it for every instance.
     */
    static int[] Answerchekd;
    Toolbar mToolbar;
    String Titre;
    private InterstitialAd mInterstitialAd;
    private ScheduledExecutorService scheduler;
    /**
     * True between onResume and onPause or onStop; the scheduled task shows an interstitial only
     * while it is true.
     */
    private boolean isVisible;
    private AdView mAdView;

    @Override
    public void onClick(View view) {

        // The tags come from onCreateView, and any tag other than "vrai" counts as the false
        // answer. These strings are compared with the trimmed stored answer in resulta.
        if (view.getTag().equals("vrai")) {
            answercheked = "Vero";
        } else {
            answercheked = "falso";
        }


        // With 10 questions, the first tap has cpt 1: it scores index 0, shows index 1 and sets
        // the counter to "2/10". The tap made while cpt is 10 takes the else branch.
        if (cpt < ListTest.size()) {

            resulta(cpt - 1, ListTest.get(cpt - 1).getID(), answercheked);

            SetTest(ListTest.get(cpt));

            cpt++;

            Testnumber.setText(cpt + "/" + ListTest.size());


            Log.v("le compteur------>", Resulta + "/10");

        } else {
            // The last question is on screen (cpt equals the list size), so this scores index size
            // - 1 and ends the quiz.
            resulta(cpt - 1, ListTest.get(cpt - 1).getID(), answercheked);

            Intent intent = new Intent(getActivity(), Resulta_Activity.class);

            Bundle b = new Bundle();

            // For theme 2 and test 5 the key is "2theme5". For a numbered test, 9 correct answers
            // store 9 / 6f = 1.5 under "5".
            sharedPreferences.edit().putInt(theme + "theme" + NumberTest, Resulta).apply();
            // A numbered test (theme -1) also keeps its stars, which TestFragment_card reads.
            if (theme == -1) sharedPreferences.edit().putFloat("" + NumberTest, Resulta / 6f).apply();

            Log.v("<----->" + sharedPreferences.getFloat("" + NumberTest, 0) + "<---------", NumberTest + "-" + Resulta / 6f);

            b.putStringArrayList("Question_number", ResultaList);


            intent.putExtras(b);


            startActivity(intent);
            // Hands control to the host activity through the listener set in onAttach, after the
            // result screen has been started.
            suicideListener.onFragmentSuicide();
        }

    }


    /**
     * Arguments go into the fragment's Bundle, which onCreate reads back. Only the answer array
     * stays in a static field.
     */
    public static Fragment getInstance(int theme, int numero, int Question_numer, int QuetionClike, int[] Answercheked, String Titre) {
        Page_Test_fragment pf = new Page_Test_fragment();
        Bundle args = new Bundle();
        args.putInt("NumberTest", numero);
        args.putInt("theme", theme);
        args.putInt("Question_number", Question_numer);
        args.putInt("QuestionClike", QuetionClike);
        Page_Test_fragment.Answerchekd = Answercheked;
        args.putString("Titre", Titre);
        pf.setArguments(args);
        return pf;
    }


    public interface SuicidalFragmentListener {
        void onFragmentSuicide();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement SuicidalFragmentListener fails here at attach time
            // rather than at the last answer.
            suicideListener = (SuicidalFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(getActivity().getClass().getSimpleName() + " must implement the suicide listener to use this fragment", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View PFview = inflater.inflate(R.layout.page_test_fragment, container, false);

        Title = PFview.findViewById(R.id.Ttitle_test);

        Testnumber = PFview.findViewById(R.id.testnumber);

        imgTest = PFview.findViewById(R.id.TimageView3);


        vrai = PFview.findViewById(R.id.vrai);
        faut = PFview.findViewById(R.id.faut);


        MobileAds.initialize(getActivity(),
                getString(R.string.idapp));


        mAdView = PFview.findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        // Loads the first interstitial so the scheduled task started in onResume has one to show.
        prepareAd();

        mToolbar = PFview.findViewById(R.id.catoolbarweb);


        TITRETextView = PFview.findViewById(R.id.titre);

        TITRETextView.setText("" + Titre);


        int color = ResourcesCompat.getColor(getResources(),
                R.color.colorPrimary,
                null);


        int colorstutb = ResourcesCompat.getColor(getResources(),
                R.color.colorPrimaryDark,
                null);


        // The casts below need an AppCompatActivity host, and this toolbar becomes its support
        // action bar.
        mToolbar.setBackgroundColor(color);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);


        // The status bar color can only be set on Android 5.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(colorstutb);
        }


        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);


        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Up navigation closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Review mode takes no answers: the buttons get no listener and are made unclickable. The
        // title view shows the answer, and the counter view shows the title.
        if (Question_number != -1) {
            vrai.setClickable(false);
            faut.setClickable(false);
            TITRETextView.setText(Question.getAnswer());
            Testnumber.setText("" + Titre);

            SetTest(Question);
            // Any stored answer other than "Vero", after trimming, highlights the false button.
            if (Question.getAnswer().trim().equals("Vero")) {
                vrai.setBackgroundColor(Color.GREEN);
            } else {
                faut.setBackgroundColor(Color.GREEN);
            }

        } else {

            // Needs at least one question, since get(0) throws on an empty list.
            SetTest(ListTest.get(0));
            Testnumber.setText("1/" + ListTest.size());

            vrai.setOnClickListener(this);
            vrai.setTag("vrai");

            faut.setOnClickListener(this);
            faut.setTag("faut");
        }


        return PFview;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // show an interstitial every two minutes, first one after 100 seconds
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate
                    (new Runnable() {
                        public void run() {
                            Log.i("hello", "world");
                            // The task runs on the scheduler thread, so the ad calls are posted to
                            // the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    if (mInterstitialAd.isLoaded() && isVisible) {
                                        mInterstitialAd.show();
                                    } else {
                                        Log.d("TAG", " Interstitial not loaded");

                                    }
                                    // A new interstitial is requested after every tick, whether
                                    // one was shown or not.
                                    prepareAd();
                                }
                            });
                        }
                    }, 100, 120, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending ticks. Setting it to null lets the next onResume create a fresh
        // scheduler.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;


    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is not nulled here; the isShutdown check in onResume still creates a new
        // scheduler.
        scheduler.shutdownNow();
        isVisible = false;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the values that getInstance stored, so the fragment has to be created through
        // getInstance.
        NumberTest = getArguments().getInt("NumberTest");
        theme = getArguments().getInt("theme");
        Question_number = getArguments().getInt("Question_number");
        QuestionClike = getArguments().getInt("QuestionClike");
        Titre = getArguments().getString("Titre");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        DataHelper db = new DataHelper(getActivity());


        db.openDataBase();

        // Review mode fetches a single question by ID. Quiz mode fetches the question list for the
        // theme and test number.
        if (Question_number != -1) {
            Question = db.getQuestion(NumberTest);
        } else {
            Log.i("choiw", theme + "--->" + NumberTest);
            ListTest = db.getAllQuestionpTheme(theme, NumberTest);

            db.close();
        }
    }


    public void SetTest(Test test) {

        Title.setText("" + test.getP1());

        Log.i("ID--->", "" + test.getID());


        try {
            Glide.with(getActivity()).load(Uri.parse("file:///android_asset/" + test.getIDimg() + ".jpg"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // no cache
                    .into(imgTest);
        } catch (Exception exception) {
        }
    }

    /**
     * num_Q is the 0-based index into ListTest, and questionId is the question's ID. For example,
     * theme 2, ID 57, index 0 answered correctly gives "2:57:0:1:" and Resulta + 1.
     */
    public void resulta(int num_Q, int questionId, String answerCH) {

        String Resultat;
        // The stored answer is trimmed and must then equal "Vero" or "falso" exactly, case
        // included.
        if (ListTest.get(num_Q).getAnswer().trim().equals("" + answerCH)) {
            Resulta++;
            Resultat = theme + ":" + questionId + ":" + num_Q + ":1:";

        } else {
            Resultat = theme + ":" + questionId + ":" + num_Q + ":0:";

        }

        System.out.println("*******>" + Resultat);

        ResultaList.add(Resultat);
    }

    public void prepareAd() {
        // Each call replaces the previous instance, so the scheduled task always checks the newest
        // request.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));

        adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


}
