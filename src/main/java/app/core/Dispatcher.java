/*
 * Provides two helpers under one type. A static helper closes a holder's list dialog, and a
 * default method runs a section of work while holding this instance's monitor.
 */
package app.core;

/**
 * The type under which the app's memory manager (MemoryManagerImpl) is bound in the container
 * and handed to the components that need it; it closes list dialogs and guards sections of work.
 */
public interface Dispatcher {

    /** Closes the list dialog the holder belongs to. */
    static void dispatch(DialogHolder holder) {
        // A holder with no dialog is left alone.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
    }

    /** Runs the section's work while holding this guard, and gives its result. */
    default Object dispatch(IconSizeCallback section) {
        // Sections run through the same instance never overlap; sections run through different
        // instances do not wait for each other.
        synchronized (this) {
            return section.get();
        }
    }
}
