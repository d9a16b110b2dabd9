// Stand-in for the anywheresoftware.b4a runtime, which no registry serves: written from this app's
// calls, not from the runtime maker's code.
package anywheresoftware.b4a;

/** Holds the Android object that a wrapper works on. */
public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    /** Puts object into wrapper and returns the wrapper. */
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(object);
        return wrapper;
    }
}
