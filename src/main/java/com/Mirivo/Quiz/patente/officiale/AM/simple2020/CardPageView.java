/*
 * Shows a swipeable deck of cards for one category that the caller picks. The category number and
 * its label come from the launching intent. The cards for that category are read from the local
 * database through DataHelper and handed to CardPageViewAdapter. A ShadowTransformer built on that
 * same adapter scales and shadows the cards as they slide. The adapter must exist before the
 * transformer, and both must be attached to the ViewPager.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data.DataHelper;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.FlagsSinge;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.ShadowTransformer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CardPageView extends AppCompatActivity {
    private int categorie;
    private Toolbar Ctoolbar;
    private ViewPager CviewPager;
    private CardPageViewAdapter mCustomPagerAdapter;
    private ArrayList<FlagsSinge> cards;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView ;
    AdRequest adRequest;
    AdRequest adRequest2;

    /**
     * Closes the screen after the default back handling, the same way the toolbar's up arrow does
     * below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_page_view);

        Ctoolbar = findViewById(R.id.catoolbar);
        // The getSupportActionBar() calls that follow depend on this toolbar having been installed
        // as the action bar first.
        setSupportActionBar(Ctoolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Ctoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        CviewPager = findViewById(R.id.caviewpager);

        TextView cate = findViewById(R.id.categoriecard);
        // Joining with an empty string shows the text "null" when the "desc" extra is missing,
        // instead of passing null.
        cate.setText(""+this.getIntent().getStringExtra("desc"));

        // Falls back to category 6 when the intent carries no "position" extra.
        categorie = this.getIntent().getIntExtra("position", 6);

        int colorPri = ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null);
        int colorDark = ResourcesCompat.getColor(getResources(),R.color.colorPrimaryDark, null);
        Ctoolbar.setBackgroundColor(colorPri);
        // setStatusBarColor only exists from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorDark);
        }

        DataHelper dbHelper = new DataHelper(this);
        // The database has to be opened before getAllFlags can query it.
        dbHelper.openDataBase();

        cards = dbHelper.getAllFlags(categorie);

        // The base elevation is 2dp converted to pixels; for example, a density of 3.0 gives 6px.
        CardPageViewAdapter adapter = new CardPageViewAdapter(getSupportFragmentManager(), dpToPixels(2, this), cards, getApplicationContext());

        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(this.CviewPager, adapter);
        mCardShadowTransformer.enableScaling(true);

        CviewPager.setAdapter(adapter);
        CviewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one attached, so their fragments
        // stay alive while swiping.
        CviewPager.setOffscreenPageLimit(3);
    }
    /**
     * Scales dp by the screen density; for example, 2dp at density 2.625 gives 5.25px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }
}
