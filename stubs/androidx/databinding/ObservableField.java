/*
 * Stand-in for androidx.databinding.ObservableField from databinding-runtime, which no registry
 * serves: a value that tells its observers (property id 0) when set to another value.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
