// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/** A drop-down list of strings that raises <eventName>_itemclick(position, item) when one is picked. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected Spinner newView(Context context) {
        return new Spinner(context);
    }

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        ArrayAdapter<String> items = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item);
        items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getObject().setAdapter(items);
        if (eventName.length() > 0)
            getObject().setOnItemSelectedListener(new ItemPicker(ba, eventName));
    }

    /** Reports a selection only when it differs from the one the code made last. */
    private static class ItemPicker implements AdapterView.OnItemSelectedListener {
        private final BA ba;
        private final String eventName;
        int selectedByCode;

        ItemPicker(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == selectedByCode)
                return;
            selectedByCode = position;
            ba.raiseEvent(parent, eventName + "_itemclick", position, parent.getItemAtPosition(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @SuppressWarnings("unchecked")
    public void Add(String item) {
        ((ArrayAdapter<String>) getObject().getAdapter()).add(item);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        if (getObject().getOnItemSelectedListener() instanceof ItemPicker)
            ((ItemPicker) getObject().getOnItemSelectedListener()).selectedByCode = index;
        getObject().setSelection(index);
    }
}
