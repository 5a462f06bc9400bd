/*
 * Both methods follow the same order: create the builder, run configure on it, then pass it to
 * SheetDialog.show and return what that shows. Callers keep the returned value to dismiss it
 * later. configure must finish setting everything before show is reached.
 */
package app.core;

/**
 * Opens the launcher's dialogs and sheets over one activity: each call makes a fresh builder,
 * lets the given function fill it in and shows the result.
 */
public final class DialogManager {
    public final BaseLauncherActivity activity;

    public DialogManager(BaseLauncherActivity activity) {
        this.activity = activity;
    }

    /** The function gets a DialogBuilder; the dialog shows as an AlertDialog. */
    public final SheetDialog showDialog(ObjectFunction configure) {
        // Each dialog gets its own HostHolder along with this manager.
        DialogBuilder builder = new DialogBuilder(new HostHolder(), this.activity, this);
        configure.apply(builder);
        return SheetDialog.show(builder);
    }

    /**
     * The function gets a BottomSheet; the sheet shows as a BottomSheetDialog. Its loader carries
     * the same function and receives the answer when the sheet closes.
     */
    public final SheetDialog showSheet(ObjectFunction configure) {
        // configure is both stored in the ContentLoader and applied here once before show.
        BottomSheet sheet = new BottomSheet(new ContentLoader(null, configure), this.activity, null);
        configure.apply(sheet);
        return SheetDialog.show(sheet);
    }
}
