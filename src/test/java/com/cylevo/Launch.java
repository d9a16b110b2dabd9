package com.cylevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as Android launches it, and prints what the
 * first screen shows and the options menu's titles: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** A new process with external storage mounted, main created and resumed, its first layout run. */
    static main start() {
        return launch(Environment.MEDIA_MOUNTED).get();
    }

    static ActivityController<main> launch(String storageState) {
        ShadowEnvironment.setExternalStorageState(storageState);
        main.isFirst = true;
        ActivityController<main> activity = Robolectric.buildActivity(main.class).setup();
        idle();
        return activity;
    }

    /** Runs what the main looper has due, such as WaitForLayout's 5 ms polls. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void run() {
        main activity = start();
        System.out.println("Screen:");
        printTexts(activity.layout);
        System.out.println("Options menu:");
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++)
            System.out.println("  " + menu.getItem(i).getTitle());
    }

    private static void printTexts(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
