/*
 * Hosts one quiz page fragment in R.id.headcontianre, built from the "position", "title" and
 * "Theme" intent extras. The fragment can end the test through onFragmentSuicide. That call
 * removes the fragment, refreshes the home list through HomeActivity.setAdapter, and closes this
 * activity.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.Page_Test_fragment;

public class Test_Activity extends AppCompatActivity  implements Page_Test_fragment.SuicidalFragmentListener {
    FragmentManager fragmentManager;
    Page_Test_fragment Test;
    int postion;
    int teme;
    /**
     * A one-element array starting at -1, passed to the fragment only when a new one is created.
     */
    int[] cheked ={-1};
    String title;

    @Override
    public void onFragmentSuicide() {
        fragmentManager.beginTransaction().remove(Test).commit();
        HomeActivity.setAdapter();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        postion = getIntent().getExtras().getInt("position");
        title= getIntent().getExtras().getString("title");
        teme= getIntent().getExtras().getInt("Theme");
        fragmentManager = getSupportFragmentManager();
        // After a rotation the fragment manager has already restored the page.
        Test = (Page_Test_fragment) fragmentManager.findFragmentById(R.id.headcontianre);
        if (Test == null) {
            Test = (Page_Test_fragment) Page_Test_fragment.getInstance(teme,postion,-1,-1,cheked,title);
            fragmentManager.beginTransaction().add(R.id.headcontianre, Test).commit();
        }

    }
}
