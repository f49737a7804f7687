/*
 * Lists the videos in YouTubeContent.ITEMS, each with its title and a thumbnail loaded through
 * Picasso, and plays the tapped one in the YouTube standalone player. The adapter's count and the
 * click handler index that same static list by position, so a row's position picks the video it
 * plays. Before launching, the click handler checks that the YouTube API service is available and
 * shows the library's error dialog if it is not.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.CardTestInfo;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Config;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.RecyclerItemClickListener;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.YouTubeContent;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YoutubeFragment extends Fragment    {

    private RecyclerView Yrecycleviwe;
    private YrecycleAdapter YAadpter;

    private List<CardTestInfo> QAList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_youtube_recycle, container, false);
        YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
        Yrecycleviwe = root.findViewById(R.id.YlisteTest);
        Yrecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        YAadpter = new YrecycleAdapter(getActivity());

        Yrecycleviwe.setAdapter(YAadpter);
        // Keeps up to 20 off-screen rows bound before recycling, so scrolling back does not rebind
        // them and reload thumbnails.
        Yrecycleviwe.setItemViewCacheSize(20);
        Yrecycleviwe.setDrawingCacheEnabled(true);

        Yrecycleviwe.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);



        Yrecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), Yrecycleviwe, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
                // Any result other than SUCCESS, such as a missing or outdated YouTube app, shows
                // the library's error dialog with request code 0 instead.
                if (result != YouTubeInitializationResult.SUCCESS) {
                    result.getErrorDialog(getActivity(), 0).show();
                } else {
                    // Starts the video at 0 ms with autoplay and lightbox mode both on, so it
                    // plays in a smaller player shown over this screen.
                    startActivity(YouTubeStandalonePlayer.createVideoIntent(getActivity(),
                            Config.YOUTUBE_API_KEY,
                            YouTubeContent.ITEMS.get(position).id, 0, true, true));
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        return root;
    }


    /**
     * Rows come from YouTubeContent.ITEMS by position; the stored context is used for the slide-in
     * animation and for Picasso.
     */
    public class YrecycleAdapter extends RecyclerView.Adapter<YviweHolder> {
        List<CardTestInfo> list;
        public  Context Ycontext;

        /**
         * This is the highest position animated so far; it only rises, so rows scrolled back into
         * view do not slide in again.
         */
        private int lastPosition = -1;

        public YrecycleAdapter( Context context) {
            Ycontext = context;
        }

        @NonNull
        @Override
        public YviweHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_youtub_viewholder, parent, false);
            return new YviweHolder(itemView);
        }



        @Override
        public void onBindViewHolder(@NonNull YviweHolder holder, int position) {
            // Ycontext, the activity passed in at construction, is the context Picasso loads the
            // thumbnail with.
            holder.Cardefull(YouTubeContent.ITEMS.get(position),Ycontext);
            setAnimation(holder.itemView, position);
        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(Ycontext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return YouTubeContent.ITEMS.size();
        }

    }

    /**
     * Static, unlike the test card holder, because it needs no fragment state; the context arrives
     * through Cardefull.
     */
    public static class YviweHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView title;

        public YviweHolder(View itemView, ImageView thumb, TextView title) {
            super(itemView);
            this.thumb = thumb;
            this.title = title;
        }

        public YviweHolder(View itemView) {
            super(itemView);

            thumb = itemView.findViewById(R.id.imageView_thumbnail);
            title = itemView.findViewById(R.id.textView_title);


        }

        public void Cardefull(YouTubeContent.YouTubeVideo yvideo, Context context) {

            // The shown title is whatever the video's toString() returns.
            title.setText(yvideo.toString() + "");
            // Builds the thumbnail URL from the video id; fit() waits until the ImageView is
            // measured and scales the image to its size.
            Picasso.with(context)
                    .load("http://img.youtube.com/vi/" + yvideo.id + "/maxresdefault.jpg")
                    .fit()
                    .into(thumb);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    }
