// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;

import java.util.ArrayList;

/** The message boxes of Common.Msgbox: a title, a message and OK. */
public class Msgbox {
    /** True while dismiss closes the boxes, not the user. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void show(String message, String title, BA ba) {
        open.add(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show());
    }

    /** Closes the boxes left open. */
    public static void dismiss(boolean dismissing) {
        isDismissing = dismissing;
        for (Dialog d : open)
            d.dismiss();
        open.clear();
    }
}
