package app.core

import android.os.Build

/** Platform features by SDK level. */
object SdkVersions {
    /** Android 10: shared storage is scoped, writing Downloads needs no permission. */
    @JvmField val hasScopedStorage = Build.VERSION.SDK_INT >= 29
    /** Android 9: TypefaceSpan takes a Typeface. */
    @JvmField val supportsTypefaceSpan = Build.VERSION.SDK_INT >= 28
    /** Android 13: install source info has the package source. */
    @JvmField val supportsPackageSource = Build.VERSION.SDK_INT >= 33
}
