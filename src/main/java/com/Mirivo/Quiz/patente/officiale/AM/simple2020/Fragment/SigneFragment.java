/*
 * Shows the categories from DataHelper as cards in a two-column grid and opens Series for the
 * tapped card. onCreate loads the list before onCreateView hands it to the adapter, so the adapter
 * gets the loaded list rather than the empty one. Each card shows the category name in an asset
 * font and a drawable found by the category's image name. A tap sends the name and the 1-based
 * position, using an explode and shared-element transition on Android 5.0 and later.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data.DataHelper;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.Series;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Categorie;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.RecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SigneFragment extends Fragment {

  /**
   * Replaced by the database list in onCreate; the adapter keeps whichever list it receives in
   * onCreateView.
   */
  private ArrayList<Categorie> cards = new ArrayList<>();

   private RecyclerCardViewAdapter Fcardrecycler;

    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView textcard;

        ImageView Imagecard;

        public cardeSigneView(View itemView, TextView textCard, ImageView Image) {
            super(itemView);


            this.textcard = textCard;

            Imagecard = Image;

        }

        public cardeSigneView(final View itemView) {
            super(itemView);


            textcard = itemView.findViewById(R.id.textcard);
            Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/dubai-medium.ttf");
            textcard.setTypeface(myfont);

            Imagecard = itemView.findViewById(R.id.imagecard);

        }

        public void Cardefull(Categorie cartelist) {
            textcard.setText(cartelist.getName());

            // getIdentifier looks the image name up among this package's drawables and returns 0
            // when no drawable has that name.
            int idImg = getContext().getResources().getIdentifier(cartelist.getImage(), "drawable", getContext().getPackageName());


            // Glide's SOURCE strategy caches the original data on disk, not the resized result.
            Glide.with(Imagecard.getContext())
                    .load(idImg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE) // set disk caching strategy
                    .into(Imagecard);


        }

        /**
         * Never registered as a listener here; taps go through the RecyclerView touch listener set
         * in onCreateView.
         */
        @Override
        public void onClick(View view) {

        }

        @Override
        public String toString() {
            return super.toString();
        }



    }


    public class RecyclerCardViewAdapter extends RecyclerView.Adapter<cardeSigneView> {
        List<Categorie> list;

        private int lastPosition = -1;
        private Context context;

        public RecyclerCardViewAdapter(List<Categorie> cartelist, Context context) {
            this.list = cartelist;
            this.context = context;

        }

        @Override
        public cardeSigneView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.signe_card_view, parent, false);

           CardView cardos= itemView.findViewById(R.id.cardos);
           // Turns off the extra inner padding that CardView adds before Android 5.0 to keep
           // content clear of rounded corners.
           cardos.setPreventCornerOverlap(false);
            Log.v("----------->", "" + parent.getContext().toString());


            return new cardeSigneView(itemView);
        }

        @Override
        public void onBindViewHolder(final cardeSigneView holder, int position) {


            holder.Cardefull(list.get(position));


            setAnimation(holder.itemView, position);

        }


        private void setAnimation(View itemView, int position) {
            // Animates only positions beyond the highest one already animated, so scrolling back
            // up replays nothing.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }

        }


        @Override
        public int getItemCount() {
            return list.size();
        }


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signefragment, container, false);

        RecyclerView reccyclecardvaw = view.findViewById(R.id.Rlistecard);


        Fcardrecycler = new RecyclerCardViewAdapter(cards, getActivity());
        reccyclecardvaw.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        reccyclecardvaw.setAdapter(Fcardrecycler);


        reccyclecardvaw.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), reccyclecardvaw, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The name sent on is read back from the tapped card's own text view.
                        TextView Views = view.findViewById(R.id.textcard);


                        Intent intent = new Intent(getActivity(), Series.class);

                        Bundle b = new Bundle();

                        b.putString("desc", Views.getText().toString());

                        // 1-based, so the first card sends 1.
                        b.putInt("position", position + 1);

                        intent.putExtras(b);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Explode explod = new Explode();


                            // Sets the explode as the enter transition on this activity's window.
                            getActivity().getWindow().setEnterTransition(explod);
                        }

                        View sharedView = view.findViewById(R.id.textcard);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Pairs the tapped card's text view with the transition name "card"
                            // for the shared-element animation.
                            ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), sharedView, "card");

                            startActivity(intent, transitionActivityOptions.toBundle());

                        } else {

                            // Versions before 5.0 start Series with no scene transition.
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                })
        );

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        DataHelper dbhelp = new DataHelper(getActivity());


        // The database is opened before getAllCategorie reads the categories from it.
        dbhelp.openDataBase();

        cards = dbhelp.getAllCategorie();


    }
}
