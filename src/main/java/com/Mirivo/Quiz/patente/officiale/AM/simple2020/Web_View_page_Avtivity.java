/*
 * Hosts a web_view_fragment built from the "position" and "titre" intent extras, reusing the
 * test_activity layout and its R.id.headcontianre container. A new fragment is added only when
 * none is there already, so a recreated activity keeps the restored one.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment.web_view_fragment;

public class Web_View_page_Avtivity extends AppCompatActivity {

    FragmentManager fragmentManager;
    web_view_fragment Test;
    int postion;
    String titre;
    Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        postion = getIntent().getExtras().getInt("position");
        titre = getIntent().getExtras().getString("titre");
        fragmentManager = getSupportFragmentManager();
        Test = (web_view_fragment) fragmentManager.findFragmentById(R.id.headcontianre);
        if (Test == null) {
            Test = (web_view_fragment) web_view_fragment.newInstance(postion, titre);
            fragmentManager.beginTransaction().add(R.id.headcontianre, Test).commit();
        }

    }
}
