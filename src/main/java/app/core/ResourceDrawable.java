/*
 * Icon item backed by a drawable resource inside an icon pack's Resources. Identity is the pair of
 * pack resources and resource id, used the same way by equals and hashCode, and loading a drawable
 * is a direct resource lookup whose failures yield null.
 */
package app.core;

import android.content.res.Resources;

public final class ResourceDrawable extends BaseIconItem {
    public static final ResourceDrawableFactory Companion = new ResourceDrawableFactory();
    public final IconPackResources context;
    public final int resId;

    public ResourceDrawable(IconPackResources iconPackResources, String str, int i, String str2, String str3) {
        super(str, iconPackResources.packageName, str2, str3);
        this.context = iconPackResources;
        this.resId = i;
    }

    @Override
    public final int hashCode() {
        // Example: a context hash of 10 and resId 5 give 10 * 31 + 5 = 315.
        return (this.context.hashCode() * 31) + this.resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceDrawable)) {
            return false;
        }
        ResourceDrawable resourceDrawable = (ResourceDrawable) obj;
        return this.resId == resourceDrawable.resId && ObjectUtils.equal(this.context, resourceDrawable.context);
    }

    @Override
    public final Object loadDrawable(final Object cacheKey, final ObjectFunction objectFunction, final int size, IconKey iconKey, boolean ignoreAdaptive, Continuation continuation) {
        try {
            ThreadLocal local = ResourcesHelper.threadLocal;
            // Only resId is used; the theme is null and the other parameters are ignored.
            return this.context.resources.getDrawable(this.resId, null);
        } catch (Resources.NotFoundException e) {
            // A missing resource returns null without going to the exception handler.
            return null;
        } catch (Exception e2) {
            CoroutineLauncher3.handleException(e2);
            return null;
        }
    }

    @Override
    public final String getCacheKey(Object cacheKey) {
        // Throws ClassCastException unless the key is a LaunchController.
        return ((LaunchController) cacheKey).getIconPackPackage();
    }
}
