/*
 * Stand-in for androidx.databinding.ObservableBoolean from databinding-runtime, which no registry
 * serves: a boolean that tells its observers (property id 0) when it changes.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
