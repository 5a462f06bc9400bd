package app.core;

/**
 * The type under which the app's memory manager (MemoryManagerImpl) is bound in the container
 * and handed to the components that need it; no caller uses a member through this type.
 */
public interface Dispatcher {

    /** Closes the list dialog the holder belongs to. */
    static void dispatch(DialogHolder holder) {
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
    }
}
