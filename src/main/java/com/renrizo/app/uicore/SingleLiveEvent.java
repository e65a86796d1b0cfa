/*
 * setValue raises a pending flag before dispatching. Each observer registered through observe is
 * wrapped so that it runs only if it can clear that flag.
 */
package com.renrizo.app.uicore;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData for one-off events: each value set reaches a lifecycle observer once, so an
 * observer that starts again, after a configuration change for example, does not get the last
 * event a second time.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            // compareAndSet clears the flag in one step, and the flag is shared, so with several
            // observers only the first one run receives each value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
