// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A vertical scroll view holding one panel. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView newView(Context context) {
        return new ScrollView(context);
    }

    /** Makes the scroll view with an empty panel of the given height. */
    public void Initialize(BA ba, int height) {
        Initialize(ba, "");
        getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    /** The scroll view's panel. Initialize on it puts a new, empty panel in its place. */
    public PanelWrapper getPanel() {
        final ScrollView scrollView = getObject();
        PanelWrapper panel = new PanelWrapper() {
            @Override
            public void Initialize(BA ba, String eventName) {
                ViewGroup.LayoutParams lp = getObject().getLayoutParams();
                super.Initialize(ba, eventName);
                scrollView.removeAllViews();
                scrollView.addView(getObject(), lp);
            }
        };
        panel.setObject((ViewGroup) scrollView.getChildAt(0));
        return panel;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
