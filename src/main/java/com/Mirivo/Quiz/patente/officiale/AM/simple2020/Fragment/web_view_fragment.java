/*
 * Builds a fragment from a position and a title that newInstance packs into its arguments. When
 * the view is created, the title goes into a custom toolbar, and that toolbar becomes the
 * activity's action bar with an up arrow that finishes the hosting activity. The numbered page
 * from the app's assets is then loaded into a WebView. The host must be an AppCompatActivity,
 * because the fragment casts its activity to that type.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.R;

/**
 * Shows one theory topic: its title in the toolbar and its page, assets/pages/<position>.html.
 */
public class web_view_fragment extends Fragment {

    /**
     * The values travel in the arguments Bundle rather than in fields, so they survive when the
     * system recreates the fragment through its no-argument constructor.
     */
    public static Fragment newInstance(int position, String titre) {
        web_view_fragment fragment = new web_view_fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("titre", titre);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);

        Toolbar mToolbar = view.findViewById(R.id.catoolbarweb);
        TextView titre = view.findViewById(R.id.titre);
        titre.setText(getArguments().getString("titre"));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
        // The built-in title is hidden, so only the TextView set above shows the title.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up finishes the whole hosting activity instead of popping this fragment from a
                // back stack.
                getActivity().finish();
            }
        });

        WebView webView = view.findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/pages/" + getArguments().getInt("position") + ".html");
        return view;
    }
}
