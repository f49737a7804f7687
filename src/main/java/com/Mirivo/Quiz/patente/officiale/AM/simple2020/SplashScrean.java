/*
 * Shows a splash screen with a custom font and a progress bar, prepares app data, then opens
 * HomeActivity. onCreate first constructs DataHelper, then seeds default preferences on the first
 * launch. It then starts Mobile Ads initialization and, last, the progress task. When that task
 * completes, it starts HomeActivity and finishes the splash.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data.DataHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashScrean extends AppCompatActivity {
    private int Scounter =0;
    private ProgressBar Sprogressbar;
    TextView AppsName;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);
        Typeface face=Typeface.createFromAsset(getAssets(),"fonts/dubai-medium.ttf");
        AppsName  = findViewById(R.id.textView);

        new DataHelper(this);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults are written only when no "test_number" key exists yet: test_number is set from
        // config.alltest_number (51) and more_test to false. Later launches keep the stored
        // values.
        if(sharedPreferences.contains("test_number")== false){
            sharedPreferences.edit().putInt("test_number" , config.alltest_number).apply();
            sharedPreferences.edit().putBoolean("more_test", false).apply();
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AppsName.setTypeface(face);
        Sprogressbar = findViewById(R.id.progressBar);
        Sprogressbar.setProgress(Scounter);
        new progress().execute();
    }


    /**
     * Raises Scounter by 10 after each 500 ms sleep until it reaches 100. Starting from 0, that
     * takes ten steps, about five seconds. onPostExecute then starts HomeActivity and finishes
     * this activity, so back does not return here. An interrupted sleep is printed and skips that
     * step's increment.
     */
    public class progress extends AsyncTask <Void, Void, Void>{
        @Override
        protected void onPostExecute(Void aVoid) {
            Intent i = new Intent(SplashScrean.this, HomeActivity.class);
            startActivity(i);
            finish();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            while (Scounter < 100) {
                try {
                    Thread.sleep(500);
                    Scounter=Scounter+10;
                    Sprogressbar.setProgress(Scounter);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

    }

}
