/*
 * Hosts a single Page_Test_fragment page for one question. onCreate parses the "info_question"
 * extra into theme, question ID, question index and state, then adds the page to the headcontianre
 * container with the label "N°:" plus the index counted from 1. The activity serves as the page's
 * SuicidalFragmentListener, whose callback does nothing here, and pressing back finishes it.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;

public class Correction_activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener{
    //-----------------Question
    int theme;
    int questionId;
    int Question;
    FragmentManager fragmentManager ;
    String Question_info;
    int Question_etat;
    Page_Test_fragment Test;
    int [] cheked;
    int [] Answer;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();


    }

    //-------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_activity);


        //Get data from the intent
        Bundle bunle=this.getIntent().getExtras();
        // Colon-separated string whose fields 0 to 3 are theme, question ID, question index and
        // state, all integers; "2:5:0:1" gives theme 2, question ID 5, question index 0.
        Question_info=bunle.getString("info_question");
        theme= GetInfo(Question_info,0);
        questionId=GetInfo(Question_info,1);
        Question=GetInfo(Question_info,2);
        Question_etat=GetInfo(Question_info,3);
        //Get field manager
        fragmentManager= getSupportFragmentManager();
        // After a rotation the fragment manager has already restored the page.
        if (savedInstanceState == null) {
            FragmentTransaction transaction= fragmentManager.beginTransaction();
            //Show the test fragment
            Page_Test_fragment testFragment = (Page_Test_fragment) Page_Test_fragment.getInstance(theme,questionId,Question,Question_etat,cheked,"N°:"+(Question+1));
            transaction.add(R.id.headcontianre,testFragment);
            transaction.commit();
        }


    }
    //Get chekbox

    private int [] getcheked(String data_reponse) {

        // Field 4 of the string is split on "/" into at most four integers, and empty pieces leave
        // 0: "2:5:0:1:1//3" gives {1, 0, 3, 0}. More than four pieces throw
        // ArrayIndexOutOfBoundsException.
        String[] separated = data_reponse.split(":");
        String[] cheked_b=separated[4].split("/");

        System.out.print("--------->"+cheked_b[0]);



        int [] chekedInt=new int[4];
        for (int j = 0 ; j < cheked_b.length ; j++){
            if (cheked_b[j].equals("")){;}
            else {
                chekedInt[j] = new Integer(cheked_b[j]);

                System.out.print("--------->" + chekedInt[j]);


            }



        }
        System.out.println("<--------->"+chekedInt.length);

        return chekedInt;



    }

    //Get Résultat
    private int [] getres (String data_reponse) {


        String[] separated = data_reponse.split(":");
        String[] res_=separated[5].split("@");



        int [] resInt=new int[4];
        for (int j = 0 ; j < separated.length ; j++){
            if (separated[j].equals("")){;}
            else {
                resInt[j] = new Integer(separated[j]);

                System.out.print("--------->" + resInt[j]);


            }



        }

        return resInt;



    }
    //Get AR
    private int  GetInfo(String info, int n) {
        // Returns field n of the colon-separated string as an int. A missing field throws
        // ArrayIndexOutOfBoundsException and non-numeric text throws NumberFormatException.
        String[] separated = info.split(":");
        for (int i = 0; i<separated.length;i++){
            Log.v("njjjnjnjn",""+separated[i]);
        }

        return new Integer(separated[n]);


    }

    @Override
    public void onFragmentSuicide() {
    }
}
