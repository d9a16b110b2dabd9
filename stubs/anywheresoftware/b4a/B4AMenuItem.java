// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options menu item: its title, icon and the event name its click raises. */
public class B4AMenuItem {
    public final String title;
    public final Drawable drawable;
    public final String eventName;

    public B4AMenuItem(String title, Drawable drawable, String eventName) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
    }
}
