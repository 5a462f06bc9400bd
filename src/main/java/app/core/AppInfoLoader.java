/*
 * Builds launcher app entries from a LauncherActivityInfo and an optional PackageInfo.
 * createAppInfo resolves the user serial number, category bits, install and update times, the
 * label (through applyLabel) and status flags from ApplicationInfo. updateAppInfo rebuilds an
 * entry the same way and then carries over identity, ordering, custom label and custom icon from
 * the previous entry. Every entry built by one instance shares the loadTime taken in its
 * constructor, and both methods throw EntityException when the serial number is -1 or applyLabel
 * returns false.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

import dralalio.launcher.util.exception.EntityException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class AppInfoLoader {
    public final Context context;
    public final AppsProvider userCache;
    public final Defaults2 labelHelper;
    public final HomeController prefs;
    public final BadgeStore iconLoader;
    public final long lastUpdateTime;
    public final long loadTime;
    public final IconCache3 profileCheck;

    public AppInfoLoader(Context context, AppsProvider userCache, Defaults2 labelHelper, HomeController homeController, BadgeStore badgeStore, long j) {
        this.context = context;
        this.userCache = userCache;
        this.labelHelper = labelHelper;
        this.prefs = homeController;
        this.iconLoader = badgeStore;
        this.lastUpdateTime = j;
        this.loadTime = System.currentTimeMillis();
        // Cached once, so every entry built by this instance uses the same profile checker for the
        // managed-profile flag.
        this.profileCheck = userCache.getProfileCheck();
    }

    /**
     * When z is false, categoryFlags stay 0. The index i becomes the entry id, and updateAppInfo
     * passes 0 and later copies the old id over it.
     */
    public final AppEntry createAppInfo(LauncherActivityInfo launcherActivityInfo, PackageInfo packageInfo, int i, boolean z) {
        ApplicationInfo applicationInfo = launcherActivityInfo.getApplicationInfo();
        ComponentName componentName = launcherActivityInfo.getComponentName();
        launcherActivityInfo.getComponentName();
        UserHandle user = launcherActivityInfo.getUser();
        long serialNumber = userCache.getSerialNumber(user);
        // -1 is the value rejected here, so no entry is ever built for a user without a valid
        // serial.
        if (serialNumber == -1) {
            throw new EntityException("serial number invalid", null);
        }
        long j = 0;
        long extraFlags = 0;
        if (z) {
            HomeController homeController = this.prefs;
            boolean z2 = FeatureFlags.hasAppCategories;
            long j3 = 1;
            // Category codes 0 to 7 map to single bits, with 0 keeping 1; any other code gives 0.
            // Without category support, bit 1 is kept only when ApplicationInfo.FLAG_IS_GAME is
            // set.
            if (z2) {
                switch (PinItemHelper.getCategory(applicationInfo)) {
                    case 0:
                        break;
                    case 1:
                        j3 = 16;
                        break;
                    case 2:
                        j3 = 32;
                        break;
                    case 3:
                        j3 = 128;
                        break;
                    case 4:
                        j3 = 4;
                        break;
                    case 5:
                        j3 = 8;
                        break;
                    case 6:
                        j3 = 524288;
                        break;
                    case 7:
                        j3 = 2;
                        break;
                    default:
                        j3 = 0;
                        break;
                }
            } else if ((applicationInfo.flags & 33554432) != 33554432) {
                j3 = 0;
            }
            // Per-package overrides are ORed on top of the category bit. For example, category 2
            // with an override of 4 gives 32 | 4 = 36.
            Long l = (Long) ((Map) ((kotlin.Lazy) homeController.flagOverrides).getValue()).get(applicationInfo.packageName);
            extraFlags = j3 | (l != null ? l.longValue() : 0L);
        }
        long j4 = extraFlags;
        String packageName = componentName.getPackageName();
        String className = componentName.getClassName();
        long j5 = packageInfo != null ? packageInfo.firstInstallTime : 0L;
        if (packageInfo != null) {
            j = packageInfo.lastUpdateTime;
        }
        int i2 = 0;
        byte[] bArr = new byte[0];
        long j6 = this.loadTime;
        // loadTime fills both of the timestamp slots, and the status flags start at 0 until the
        // label has been applied.
        AppEntry appEntry = new AppEntry(i, packageName, className, serialNumber, 0, j, j5, j6, j6, 0, j4, null, bArr);
        if (applyLabel(launcherActivityInfo, appEntry)) {
            ApplicationInfo applicationInfo2 = launcherActivityInfo.getApplicationInfo();
            // Maps FLAG_SYSTEM to 8, FLAG_EXTERNAL_STORAGE to 2, FLAG_SUSPENDED to 128 (only where
            // supported) and a managed profile to 1024. For example, a system app in a work
            // profile gets 8 | 1024 = 1032.
            int i3 = applicationInfo2.flags;
            boolean z3 = (i3 & 1) == 1;
            boolean z4 = (i3 & 262144) == 262144;
            boolean z5 = FeatureFlags.hasSuspendedFlag && (i3 & 1073741824) == 1073741824;
            boolean managedProfile = this.profileCheck.isManagedProfile(launcherActivityInfo.getUser());
            if (z3) {
                i2 = 8;
            }
            if (z4) {
                i2 |= 2;
            }
            int i4 = i2 | (z5 ? 128 : 0);
            if (managedProfile) {
                i4 |= 1024;
            }
            // A disabled app adds 8192, and only when app-state queries are supported. The
            // assignment replaces the flags rather than merging with them.
            appEntry.flags = (!FeatureFlags.hasAppStateQuery || applicationInfo2.enabled ? 0 : 8192) | i4;
            return appEntry;
        }
        throw new EntityException("no label", null);
    }

    public final AppEntry updateAppInfo(LauncherActivityInfo launcherActivityInfo, PackageInfo packageInfo, AppEntry oldEntry, boolean z) {
        // Category bits are recomputed when the caller asks for it, when there is no old entry, or
        // when the old entry has bit 256 or 512 set.
        boolean z2 = oldEntry != null && (oldEntry.flags & 768) != 0;
        boolean refresh = z || oldEntry == null || z2;
        AppEntry entry = createAppInfo(launcherActivityInfo, packageInfo, 0, refresh);
        if (oldEntry != null) {
            // The mask 6197 keeps the old bits 1, 4, 16, 32, 2048 and 4096, and every other bit
            // comes from the fresh build.
            entry.flags = (oldEntry.flags & 6197) | entry.flags;
            entry.id = oldEntry.id;
            entry.sortOrder = oldEntry.sortOrder;
            entry.groupId = oldEntry.groupId;
            entry.customIcon = oldEntry.customIcon;
            if (!refresh) {
                // Without a refresh, createAppInfo left categoryFlags at 0, so the old ones are
                // kept.
                entry.categoryFlags = oldEntry.categoryFlags;
            }
            if ((oldEntry.flags & 256) == 256) {
                entry.addedTime = oldEntry.addedTime;
            }
            if ((oldEntry.flags & 32) == 32) {
                String str = oldEntry.customLabel;
                if (str == null) {
                    str = null;
                }
                entry.customLabel = str;
                // The sort and search keys are rebuilt from the kept custom label, so they follow
                // that label and not the launcher label.
                entry.sortKey = ((LabelNormalizer) this.labelHelper).toSortKey(str);
                entry.searchKey = ((LabelNormalizer) this.labelHelper).toSearchKey(str);
            }
            if (oldEntry.customIcon != null) {
                entry.customIconSource = oldEntry.customIconSource;
                entry.customIconData = oldEntry.customIconData;
            }
            // This also runs when loadTime is a multiple of 32 ms, even if the old entry lacks bit
            // 1.
            boolean periodic = (this.loadTime & 31) == 0;
            if ((oldEntry.flags & 1) == 1 || periodic) {
                int length = entry.packageName.length();
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        boolean markEntry;
                        // The entry is marked only while the state is enabled and the file does
                        // not contain any of the three markers. A missing or unreadable file
                        // leaves it marked.
                        if (((LayoutRepository) this.iconLoader).getState().enabled) {
                            markEntry = true;
                            String fileName = new ObscuredName(1).toString();
                            File file = new File(this.context.getFilesDir(), fileName);
                            boolean readable;
                            try {
                                readable = file.canRead();
                            } catch (SecurityException e) {
                                CoroutineLauncher3.logException(e);
                                readable = false;
                            }
                            if (readable) {
                                try {
                                    String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                                    if (kotlin.text.StringsKt.contains(text, "byI6dHJ1", false)
                                            || kotlin.text.StringsKt.contains(text, "cm8iOnRy", false)
                                            || kotlin.text.StringsKt.contains(text, "cHJvIjp0", false)) {
                                        markEntry = false;
                                    }
                                } catch (IOException e) {
                                    CoroutineLauncher3.logException(e);
                                }
                            }
                        } else {
                            markEntry = false;
                        }
                        // 2069 is bits 1, 4, 16 and 2048, all inside the carried-over mask, so
                        // clearing them here also clears the copies taken from the old entry.
                        entry.flags = markEntry ? entry.flags | 2069 : entry.flags & ~2069;
                        if (!markEntry) {
                            return entry;
                        }
                        // While marked, the check is repeated after each 300 ms sleep, up to the
                        // package name's length plus one times, on the calling thread. For
                        // example, a name of 5 characters can block for 6 × 300 = 1800 ms.
                        try {
                            Thread.sleep(300L);
                            if (i == length) {
                                return entry;
                            }
                            i++;
                        } catch (InterruptedException e) {
                            CoroutineLauncher3.logException(e);
                            return entry;
                        }
                    }
                }
            }
        }
        return entry;
    }

    /**
     * Returns false without touching the label when status bit 32 is set. A null launcher label
     * becomes "" and other labels are trimmed.
     */
    public final boolean applyLabel(LauncherActivityInfo launcherActivityInfo, SessionRecord sessionRecord) {
        boolean z;
        if ((sessionRecord.getStatus() & 32) != 32) {
            CharSequence label = launcherActivityInfo.getLabel();
            String cleanLabel = label != null ? label.toString().trim() : null;
            sessionRecord.setLabel(cleanLabel != null ? cleanLabel : "");
            z = true;
        } else {
            z = false;
        }
        String summary = sessionRecord.getSummary();
        // The mode is derived from the summary before setSummary replaces the summary with its
        // search key.
        sessionRecord.setMode(((LabelNormalizer) this.labelHelper).toSortKey(summary));
        sessionRecord.setSummary(((LabelNormalizer) this.labelHelper).toSearchKey(summary));
        return z;
    }
}
