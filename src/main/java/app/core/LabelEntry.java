/*
 * Holds one resolved icon lookup as four fixed fields: resource id, pack package, the key looked
 * up and an app id that may be absent.
 */
package app.core;

/** An icon entry found for a key: its drawable resource in the pack, the pack's package and the app id if any. */
public final class LabelEntry {
    public final int resId;
    public final String packageName;
    public final String key;
    public final String appId;

    public LabelEntry(int resId, String packageName, String key, String appId) {
        this.resId = resId;
        this.packageName = packageName;
        this.key = key;
        this.appId = appId;
    }
}
