package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the app's preferences, intents with extras, and a finger on a list row.
 */
class Screens {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    static Intent intent(Class<?> screen, Bundle extras) {
        return new Intent(context(), screen).putExtras(extras);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Brings the row at position on screen and taps its middle, as a finger would.
     */
    static View tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return row;
    }
}
