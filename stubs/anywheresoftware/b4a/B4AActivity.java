// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a;

/** An activity that keeps the options menu items its subs add. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
