/*
 * Three-argument action that shows a dialog in the settings' dialog host, handing a
 * DialogActionHandler the manager, code 11 and the file. It takes no account of its host and view
 * arguments and returns Unit at once, without suspending.
 */
package app.core;

import java.io.File;

// Long press on a custom font file: asks to confirm its removal.
public final class FontRemoveAction implements SuspendFunction {
    public final FontSettings settings;
    public final FontManager fontManager;
    public final File file;
    public final int id;

    public FontRemoveAction(FontSettings settings, FontManager fontManager, File file, int id) {
        this.settings = settings;
        this.fontManager = fontManager;
        this.file = file;
        this.id = id;
    }

    @Override
    public Object invoke(Object host, Object view, Object continuation) {
        DialogPopup.showDialog(settings.dialogs, new DialogActionHandler(fontManager, 11, file));
        return kotlin.Unit.INSTANCE;
    }
}
