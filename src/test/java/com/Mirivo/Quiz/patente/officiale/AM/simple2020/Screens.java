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
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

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
     * Glide is one per process, but Robolectric empties the main looper between tests and so drops
     * the end of a load that an earlier test left running; a new load of that picture would wait
     * for it for ever. A test that looks at a picture starts with a new Glide.
     */
    static void newGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /**
     * Whether the picture that Glide loads in the background is in view within about five seconds.
     * The main looper's clock moves on too, so that frames are laid out and Glide learns the size.
     */
    static boolean pictureShown(ImageView view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return view.getDrawable() != null;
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
