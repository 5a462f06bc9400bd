/*
 * ViewModel subclass that holds one repository reference, typed as Object, for its whole lifetime.
 */
package app.core;

import androidx.lifecycle.ViewModel;

/**
 * View model that owns a repository; its suspend lambdas load their data through it.
 */
public class ViewModelOwner extends ViewModel {
    public final Object repository;

    public ViewModelOwner(Object repository) {
        this.repository = repository;
    }
}
