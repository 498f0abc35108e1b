/*
 * One pending flag gates delivery: setting a value raises it, and the first wrapped observer to
 * run lowers it and receives the value.
 */
package event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData for one-off events: each value set is delivered once, so an observer that
 * comes back (a recreated screen) does not receive it again.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Every observer shares the one flag, so with two attached only the first to be called
        // receives a given value.
        super.observe(owner, value -> {
            if (this.pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue dispatches, so the wrappers see it set when
        // they run.
        this.pending.set(true);
        super.setValue(value);
    }

    /**
     * Sends an event from the main thread, as the screens call it.
     */
    public void post(T value) {
        // Calls setValue on the caller's thread, which LiveData only accepts on the main thread.
        setValue(value);
    }
}
