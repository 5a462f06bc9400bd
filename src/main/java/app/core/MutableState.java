/*
 * With no argument the holder has no value, so getValue returns null until the first set or post.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * Observable value holder: a {@link MutableLiveData} that can start out with a value. The starting
 * value is set like any other, so a holder given one must be built on the main thread.
 */
public class MutableState<T> extends MutableLiveData<T> {

    public MutableState() {
    }

    public MutableState(T initialValue) {
        setValue(initialValue);
    }
}
