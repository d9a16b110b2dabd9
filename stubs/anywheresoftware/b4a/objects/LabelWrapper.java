// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls (shared/RUNTIME.md), not from the runtime maker's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView newView(Context context) {
        return new TextView(context);
    }
}
