/*
 * Lists fifteen fixed topics in a vertical RecyclerView and opens Web_View_page_Avtivity for the
 * tapped one. onCreate fills QAList before onCreateView builds the adapter around it. Each row
 * shows only the entry's question text, in a font loaded from assets, and slides in the first time
 * it appears. A tap passes the 1-based position and that row's question text as Intent extras.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Web_View_page_Avtivity;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.QandA;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QandAnswerFragment extends Fragment {


    private RecyclerView QArecycleviwe;


    /**
     * Filled in onCreate and shared with the adapter, which reads its rows from it.
     */
    private List<QandA> QAList = new ArrayList<>();

    private QArecycleAdapter QAadpter;

    public class QAviweHolder extends RecyclerView.ViewHolder {


        TextView Question;

        /**
         * Uses the views passed in; the answer argument is not kept.
         */
        public QAviweHolder(View itemView, TextView question, TextView answer) {
            super(itemView);

            Question = question;

        }

        public QAviweHolder(final View itemView) {
            super(itemView);


            Question = itemView.findViewById(R.id.QAquestion);

            // The font is loaded from assets each time a holder is made, through getActivity(), so
            // the fragment must be attached.
            Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/dubai-medium.ttf");
            Question.setTypeface(myfont);


        }

        public void Cardefull(QandA Qandlist, int position) {
            Question.setText(Qandlist.getQuestion());


        }

        @Override
        public String toString() {
            return super.toString();
        }


    }

    public class QArecycleAdapter extends RecyclerView.Adapter<QAviweHolder> {

        List<QandA> list;

        /**
         * Highest position animated so far; starting at -1 lets position 0 animate.
         */
        private int lastPosition = -1;
        private Context context;

        public QArecycleAdapter(List<QandA> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public QAviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.qandanswer_viewholder, parent, false);

            Log.v("----------->QA", "" + parent.getContext().toString());


            return new QAviweHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final QAviweHolder holder, int position) {

            holder.Cardefull(list.get(position), position);


            setAnimation(holder.itemView, position);

        }


        private void setAnimation(View itemView, int position) {
            // After scrolling down to position 5, going back to position 3 plays nothing, because
            // 3 is not greater than 5.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }

        }


        @Override
        public int getItemCount() {
            // Counts the fragment's QAList rather than list. They are the same object, because
            // onCreateView passes QAList to the constructor.
            return QAList.size();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the first string of each pair is displayed and sent on a tap.
        QAList.add(new QandA(" PERMIS À POINTS", "ا"));
        QAList.add(new QandA("ACCIDENT", "ج"));
        QAList.add(new QandA("ENVIRONNEMENT ", "ا"));
        QAList.add(new QandA("CONDITION DU CONDUCTEUR ", "ا"));
        QAList.add(new QandA("CIRCULATION", "خ"));
        QAList.add(new QandA("LA VITESSE", "أ"));
        QAList.add(new QandA("ARRÊT ET STATIONNEMENT", "خ"));
        QAList.add(new QandA("L'AUTOROUTE", "أ"));
        QAList.add(new QandA("LE VEHICULE", "خ"));
        QAList.add(new QandA("LES RÈGLES DE PRIORITÉS", "أ"));
        QAList.add(new QandA("LES FEUX", "خ"));
        QAList.add(new QandA("croisement et dépassement", "أ"));
        QAList.add(new QandA(" Les intersections", "خ"));
        QAList.add(new QandA("Les carrefours à l’indonésienne", "أ"));
        QAList.add(new QandA("carrefour à sens giratoire", "خ"));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.qandanswer, container, false);

        QArecycleviwe = itemView.findViewById(R.id.recycleviwe_Qand_answer);
        QArecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        QAadpter = new QArecycleAdapter(QAList, getActivity());
        QArecycleviwe.setAdapter(QAadpter);


        QArecycleviwe.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), QArecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {


                        Intent intent = new Intent(getActivity(), Web_View_page_Avtivity.class);

                        Bundle b = new Bundle();
                        // 1-based, so tapping the first row sends 1.
                        b.putInt("position", position + 1);
                        // The title is taken from the list at the tapped position, not from the
                        // row's view.
                        b.putString("titre", QAList.get(position).getQuestion());

                        intent.putExtras(b);

                        startActivity(intent);
                    }

                    // A long press does nothing.
                    @Override
                    public void onLongItemClick(View view, int position) {


                    }
                })
        );


        return itemView;
    }
}
