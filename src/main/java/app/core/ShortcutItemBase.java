/*
 * Minimal shortcut view that ShortcutIconSource.loadShortcutIcon takes.
 */
package app.core;

/** A shortcut whose icon the resolver draws: 3 marks a folder target, 4 a link, others a package. */
public interface ShortcutItemBase {
    String getPackageName();

    int getPackageNameCheck();

    String getId();
}
