/*
 * Hosts an ItemFragment for the series chosen by the "position" intent extra. After recreation the
 * fragment manager has already restored the fragment into R.id.Series, so a new one is created and
 * added only when none is found there. getTest returns whichever instance is current.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.ItemFragment;

public class Series extends AppCompatActivity {
    FragmentManager fragmentManager;
    ItemFragment Test;
    int postion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_layout);
        postion = getIntent().getExtras().getInt("position");
        fragmentManager = getSupportFragmentManager();
        Test = (ItemFragment) fragmentManager.findFragmentById(R.id.Series);
        if (Test == null) {
            Test = (ItemFragment) ItemFragment.getInstance(postion);
            fragmentManager.beginTransaction().add(R.id.Series,Test ).commit();
        }
    }
    public ItemFragment getTest() {
        return Test;
    }
}
