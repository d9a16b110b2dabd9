// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A view and the events it raises under its event name. */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The last id given to a view made in code; the activity resets it when it is created. */
    public static int lastId;

    /** Makes a new view that raises its events under eventName. */
    public void Initialize(BA ba, String eventName) {
        T view = newView(ba.context);
        view.setId(++lastId);
        setObject(view);
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected abstract T newView(Context context);

    /** Raises <eventName>_click when the view is tapped; an empty name raises nothing. */
    protected void innerInitialize(BA ba, String eventName) {
        if (eventName.length() > 0)
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) {
            parent.removeView(getObject());
            parent.addView(getObject(), 0);
        }
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    /** The width that was set, before any layout pass has measured it. */
    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    /** The height that was set, before any layout pass has measured it. */
    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /** Takes the view out of its parent. */
    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }
}
