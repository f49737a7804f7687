/*
 * Lists the tests of one theme with each test's saved score and star rating, and opens
 * Test_Activity when a test is tapped. onCreate reads the theme ID from the arguments and loads
 * that category row through DataHelper for its title and test count. It then builds one
 * CardTestInfo per test from the default SharedPreferences key "<theme>theme<i>". onResume
 * rebuilds that list from the same keys and sets a new adapter, so a score saved by a finished
 * test shows on return. The inner TTrecycleAdapter binds each entry to a TTviweHolder and slides
 * rows in as they first appear.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data.DataHelper;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Test_Activity;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.CardTestInfo;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Categorie;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

    /**
     * A fragment representing a list of Items.
     */
    public class ItemFragment extends Fragment {
        Toolbar mToolbar;
        private String Titre;
        /**
         * Filled from Number_test_them; only element 0 is read.
         */
        private ArrayList<Categorie> cards = new ArrayList<>();
        /**
         * One entry per test. The same list object is handed to each adapter, so onResume rebuilds
         * it in place.
         */
        private List<CardTestInfo> QAList= new ArrayList<>();
        private TTrecycleAdapter TAadpter;
        // The theme ID, kept in the arguments so that each fragment has its own.
         public int postion;

         int numberTest;
        private int alltest_number;
        private RecyclerView Trecycleviwe;
        SharedPreferences Score;
        boolean rating;



        /**
         * Mandatory empty constructor for the fragment manager to instantiate the
         * fragment (e.g. upon screen orientation changes).
         */
        public ItemFragment() {
        }

        public static Fragment getInstance( int Position) {
            ItemFragment itemFragment = new ItemFragment();
            Bundle args = new Bundle();
            args.putInt("position", Position);
            itemFragment.setArguments(args);
            return  itemFragment;

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
                // getArguments is only set when the fragment comes from getInstance; the key read
                // here is the one getInstance writes.
                postion = getArguments().getInt("position");
                DataHelper dh= new DataHelper(getActivity());
                // Must come before Number_test_them, which queries the static db that openDataBase
                // opens and then closes it.
                dh.openDataBase();
                cards=dh.Number_test_them(postion);

                Log.v("--------------->potion",postion+"");

                // Needs a category row with this ID; an unknown ID leaves cards empty, and get(0)
                // throws IndexOutOfBoundsException.
                numberTest=cards.get(0).getNumber();
                Titre=cards.get(0).getName();



                // Tests are numbered from 1. Theme 3 with NUMBER 2 reads the keys "3theme1" and
                // "3theme2", and a key never saved reads 0.
                for ( int i = 1 ; i <= numberTest ; i++ ){

                    Score= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                    int Res = Score.getInt(postion+"theme"+i,0);
                    Log.v("-------------------->",""+Res*4);
                    // Integer division turns the score into stars: 40 gives 5, 20 gives 2 and
                    // anything under 8 gives 0. Here the third argument is 0, while onResume
                    // passes Res.
                    QAList.add(new CardTestInfo(i,Res/8,0));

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
            // Clearing first keeps the list from growing by numberTest entries on each resume.
            QAList.clear();

            for ( int i = 1 ; i <= numberTest ; i++ ){


                Score= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                int Res = Score.getInt(postion+"theme"+i,0);
                Log.v("-------------------->",""+Res+"");
                QAList.add(new CardTestInfo(i,Res/8,Res));

            }


            // Trecycleviwe is set in onCreateView, which runs before onResume. A new adapter
            // starts lastPosition at -1 again, so rows slide in anew on every resume.
            Trecycleviwe.setAdapter(new TTrecycleAdapter(QAList,getActivity()));
            Trecycleviwe.invalidate();


        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_item_list, container, false);
            Trecycleviwe= view.findViewById(R.id.list);

            Trecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
            TAadpter = new TTrecycleAdapter(QAList,getActivity());
            Trecycleviwe.setAdapter(TAadpter);
            mToolbar=  view.findViewById(R.id.catoolbarweb);

            TextView canme =view.findViewById(R.id.titre);
            canme.setText(Titre);

            int color1 = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
            int color2 = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
            mToolbar.setBackgroundColor(color1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from API 21, hence the version check.
                getActivity().getWindow().setStatusBarColor(color2);
            }

            Trecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), Trecycleviwe ,new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {


                    Intent intent = new Intent(getActivity(),Test_Activity.class);
                    Bundle b = new Bundle();
                    // The adapter position counts from 0, while tests and their score keys count
                    // from 1, so row 0 opens test 1.
                    b.putInt("position",position+1);



                    // Carries the theme ID so the test saves under the same key prefix that is
                    // read here.
                    b.putInt("Theme",postion); //get ThemePostion




                    // The title is the test_number string followed by the same number counted from
                    // 1.
                    b.putString("title",getString(R.string.test_number)+(position+1));




                    intent.putExtras(b);




                    startActivity(intent);

                }

                @Override public void onLongItemClick(View view, int position) {
                }
            }));
            
            return view;
        }

        //VIewHoder Class
        public class TTviweHolder extends RecyclerView.ViewHolder {

            /**
             * The one-argument constructor, which onCreateViewHolder uses, fills all four views.
             * The three-argument one sets only Tnum and TRating.
             */
            CardView mRootLayout;
            TextView Tnum;
            TextView test;
            RatingBar TRating;


            public void clearAnimation() {

                mRootLayout.clearAnimation();

            }

            public TTviweHolder(View itemView, TextView Tnum, RatingBar tRating) {

                super(itemView);
                this.Tnum = Tnum;
                TRating = tRating;

            }


            public TTviweHolder(View itemView) {
                super(itemView);

                mRootLayout = itemView.findViewById(R.id.cardTest);
                mRootLayout.setPreventCornerOverlap(false);
                Tnum = itemView.findViewById(R.id.Tnum);
                test = itemView.findViewById(R.id.TAquestion);
                TRating = itemView.findViewById(R.id.TratingBar);



            }


            public void Cardefull(final CardTestInfo qa, final int position) {



                // With DB_VERSION 1 the maximum is 1 * 4 * 10 = 40, so a score of 24 shows
                // "Risultato: 24/40".
                test.setText("Risultato: "+qa.getScore()+"/"+((DataHelper.DB_VERSION*4)*10));
                mRootLayout.setCardBackgroundColor(Color.WHITE);
                Tnum.setTextColor(Color.WHITE);
                test.setTextColor(Color.DKGRAY);
                Tnum.setText(qa.getTnum()+"");
                TRating.setRating(qa.getTratingbar());

            }

            @Override
            public String toString() {
                return super.toString();
            }
        }

        //Adapter Class
        public  class TTrecycleAdapter extends RecyclerView.Adapter<TTviweHolder> {
            List<CardTestInfo> list;
            private Context context;
            /**
             * Starts at -1 so that row 0 is animated too. Rows at or below the highest position
             * already shown are not animated again when scrolled back into view.
             */
            private int lastPosition=-1;


            /**
             *
             * @param list the data
             * @param context   the activity
             */
            public TTrecycleAdapter( List<CardTestInfo> list,  Context context) {

                this.list = list;
                this.context = context;
            }


            /**
             * This method inflate the viwe and pass it to the viewholder
             * @param parent   the list conatiner
             * @param viewType the view type
             * @return new holder to populate
             */
            @Override
            public TTviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_item, parent, false);
                Log.v("----------->QA",parent.getContext().toString());

                return new TTviweHolder(view);
            }

            /**
             *
             * @param holder clear aniamtion
             */
            @Override
            public void onViewDetachedFromWindow(TTviweHolder holder) {
                // Stops an unfinished slide-in on a row leaving the window, so the recycled view
                // does not carry it into its next binding.
                holder.clearAnimation();
            }

            @Override
            public void onBindViewHolder(final TTviweHolder TTviw, int position) {

                // Get the qa object in the specified position
                TTviw.Cardefull(list.get(position),position);

                setAnimation(TTviw.itemView,position);


            }

            /**
             *
             * @param viewToAnimate the view that need to animate

             * @param position      view position
             */
            private void setAnimation(View viewToAnimate, int position) {
                // If the bound view wasn't previously displayed on screen, it's animated
                if (position > lastPosition) {
                    Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                    viewToAnimate.startAnimation(animation);
                    lastPosition = position;
                }
            }


            @Override
            public int getItemCount() {
                return list.size();
            }
        }






}
