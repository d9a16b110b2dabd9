// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.HashMap;

/** The activity's own layout, its layouts, options menu and closing. */
public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /**
     * Adds the views of res/layout/NAME.xml, puts each view with an id into the activity's field
     * _ID with its events raised under its tag, or else its id, then runs the layout's
     * designer script LS_NAME.LS_general.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        ViewGroup layout = getObject();
        Context context = ba.context;
        int first = layout.getChildCount();
        LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier(layoutFile, "layout", context.getPackageName()), layout, true);
        HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
        for (int i = first; i < layout.getChildCount(); i++)
            bind(layout.getChildAt(i), ba, views);
        Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile)
                .getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layout.getWidth(), layout.getHeight(), BALayout.deviceScale);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, BA ba, HashMap<String, ViewWrapper<?>> views) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            Field field = ba.activity.getClass().getField("_" + name);
            ViewWrapper<View> wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(view);
            String eventName = view.getTag() instanceof String ? (String) view.getTag() : name;
            wrapper.innerInitialize(ba, eventName.toLowerCase(BA.cul));
            field.set(ba.activity, wrapper);
            views.put(name, wrapper);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                bind(group.getChildAt(i), ba, views);
        }
    }

    /** Adds an options menu item whose click raises <eventName>_click. */
    public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
        ((B4AActivity) ba.activity).addMenuItem(
                new B4AMenuItem(title, new BitmapDrawable(ba.context.getResources(), bitmap), eventName));
        ba.activity.invalidateOptionsMenu();
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void OpenMenu() {
        ba.activity.openOptionsMenu();
    }

    public void CloseMenu() {
        ba.activity.closeOptionsMenu();
    }
}
