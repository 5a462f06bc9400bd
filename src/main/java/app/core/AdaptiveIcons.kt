package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.Canvas
import org.koin.core.context.GlobalContext

// The launcher icon of a shortcut item's activity as a bitmap drawable; badged adds the profile badge. Null when unresolved.
fun IconPackSpec.mapToAdaptiveIconResult(item: ShortcutItem, src: Boolean): GrayableBitmapDrawable? {
    val context = GlobalContext.get().get<Context>(Context::class)
    val apps = context.getSystemService(LauncherApps::class.java) ?: return null
    val info = apps.resolveActivity(Intent().setComponent(item.packageInfo.component), item.packageInfo.user) ?: return null
    val drawable = (if (src) info.getBadgedIcon(0) else info.getIcon(0)) ?: return null
    val w = drawable.intrinsicWidth.coerceAtLeast(1)
    val h = drawable.intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, w, h)
    drawable.draw(Canvas(bitmap))
    return GrayableBitmapDrawable(bitmap)
}
