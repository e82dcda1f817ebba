/*
 * The options live in one private NPOptions that callers never receive; reads and notifications
 * get copies made under the instance lock.
 */
package kr.co.callalin.npaccount.setting;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the SDK options for the process. Listeners are told after every setOptions, with a copy of
 * the options as they stand after the change.
 */
public class NPOptionManager {

    public interface OptionChangeListener {
        void onChange(@NonNull NPOptions options);
    }

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile NPOptionManager instance;

    private final NPOptions options = new NPOptions();
    /**
     * Copy-on-write, so setOptions iterates a snapshot and a listener may add or remove listeners
     * during onChange.
     */
    private final List<OptionChangeListener> listeners = new CopyOnWriteArrayList<>();

    private NPOptionManager() {
    }

    @NonNull
    public static NPOptionManager getInstance() {
        if (instance == null) {
            synchronized (NPOptionManager.class) {
                if (instance == null) {
                    instance = new NPOptionManager();
                }
            }
        }
        return instance;
    }

    /**
     * A copy, so changing the returned object does not change the options in force.
     */
    @NonNull
    public synchronized NPOptions getOptions() {
        return options.copy();
    }

    public void setOptions(@NonNull NPOptions newOptions) {
        NPOptions current;
        synchronized (this) {
            options.merge(newOptions);
            current = options.copy();
        }
        // Listeners run after the lock is released, on the thread that called setOptions, and all
        // of them get the same copy object.
        for (OptionChangeListener listener : listeners) {
            listener.onChange(current);
        }
    }

    public void addOptionChangeListener(@NonNull OptionChangeListener listener) {
        // Matched by equals, so adding a listener again leaves one entry, and it is told once per
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOptionChangeListener(@NonNull OptionChangeListener listener) {
        listeners.remove(listener);
    }
}
