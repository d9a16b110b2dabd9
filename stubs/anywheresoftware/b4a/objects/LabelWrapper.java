// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    /** A label made in code has white text until it is given a colour, as on the sheet's dark headings. */
    @Override
    protected TextView newView(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        return label;
    }
}
