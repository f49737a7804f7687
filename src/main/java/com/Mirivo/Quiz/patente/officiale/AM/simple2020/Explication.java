/*
 * Shows the explanation of one quiz question: a title, an image from the app's assets and
 * HTML-formatted text, with a banner ad below. onCreate reads three intent extras and binds the
 * views. It then colours and installs the toolbar, starts the ad library and loads the banner.
 * Last it calls showDetail, which needs both the extras and the views to be ready.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Explication extends AppCompatActivity {
        TextView ExpliCATION;
        String Titre;
        String id, explication;
        ImageView imgPreviewDetail ;
        InterstitialAd interstitial;
        AdRequest adRequest2;
        TextView viewTitre;
        Toolbar mToolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication);


        // The title, the asset image name and the HTML explanation are all passed in as string
        // extras.
        Titre = getIntent().getStringExtra("Questionnum");
        id = getIntent().getStringExtra("explicationImage");
        explication = getIntent().getStringExtra("explicationdesc");

        imgPreviewDetail = findViewById(R.id.image);
        ExpliCATION = findViewById(R.id.text_dialog);
        mToolbar = findViewById(R.id.catoolbarweb);
        viewTitre = findViewById(R.id.titre);
        // Joining with an empty string shows "null" when the title extra is absent.
        viewTitre.setText(""+Titre);


        int colorPri = ResourcesCompat.getColor(getResources(),R.color.tab2_colorPrimary, null);
        int colorDark = ResourcesCompat.getColor(getResources(),R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(colorPri);
        // The toolbar must become the action bar before the getSupportActionBar() calls below.
        setSupportActionBar(mToolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorDark);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled (true);
        getSupportActionBar().setDisplayShowHomeEnabled (true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The ad library is initialised with the app id string before the banner requests an ad.
        MobileAds.initialize(this, getString(R.string.idapp));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        adRequest2 = new AdRequest.Builder()
                .build();


        // Runs after the extras and views are set, because it reads id, explication and both
        // views.
        showDetail();
    }

    public void showDetail() {

        try {
            Glide.with(this).load(Uri.parse("file:///android_asset/"+id+".jpeg")).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgPreviewDetail);

        } catch (Exception e) {

        }

        // fromHtml renders the markup as styled text, and the movement method lets long
        // explanations scroll inside the TextView.
        ExpliCATION.setText(Html.fromHtml(""+explication));
        ExpliCATION.setMovementMethod(new ScrollingMovementMethod());
    }

}
