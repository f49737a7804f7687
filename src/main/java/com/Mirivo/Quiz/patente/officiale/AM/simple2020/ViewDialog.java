/*
 * Shows a message dialog that cannot be cancelled, with two buttons. One button only closes it;
 * the other opens the store page for the given package and stores "more_test" as true in default
 * preferences. showDialog keeps the activity and package in fields that launchMarket reads, so
 * launchMarket must run only after showDialog.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ViewDialog {
    Activity activity;
    String pkg;
    SharedPreferences sharedPreferences;
    public void showDialog(final Activity activity , String msg, String pack){

        final Dialog dialog = new Dialog(activity);
        this.activity = activity;
        this.pkg = pack;
        dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        // Because the dialog cannot be cancelled, back and outside taps do nothing; only one of
        // the two buttons closes it.
        dialog.setCancelable (false);
        dialog.setContentView (R.layout.dialoge_view);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        TextView text  = dialog.findViewById (R.id.text_dialog);
        text.setText(msg);

        Button dialogButton = dialog.findViewById (R.id.btn_dialog_rating);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss ();
            }
        });
        Button dialogButton2 = dialog.findViewById (R.id.btn_dialog_pasmnt);
        dialogButton2.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // launchMarket runs before the flag is written. If both store intents fail, the
                // exception propagates and more_test stays unchanged.
                launchMarket();
                sharedPreferences.edit().putBoolean("more_test", true).apply();
                dialog.dismiss ();
            }
        });

        dialog.show ();
    }
    public void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Tries the store app's market URI first; if no app handles it, falls back to a web page
        // for the same package.
        try {
            activity.startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/ereview?docId=" + pkg)));

        }
    }

}
