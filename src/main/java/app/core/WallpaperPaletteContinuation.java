/*
 * Suspend lambda that works out the wallpaper's color palette, trying the platform WallpaperColors
 * first and, failing that, sampling colors from a drawable: a static wallpaper image, a live
 * wallpaper's thumbnail, or one live wallpaper's current artwork read from a content provider. Its
 * inputs come from a shared WallpaperPaletteSource holding the current and saved wallpaper id and
 * reference color, a force flag, the manager, context and preferences. When nothing has changed,
 * or no palette can be found, it returns null. Otherwise it returns a PaletteUpdate saying which
 * input changed, and it stores the current id and reference color for the next comparison.
 */
package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;

import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.ArrayList;

public final class WallpaperPaletteContinuation extends SuspendLambda implements BinaryFunction {
    public final WallpaperPaletteSource state;

    public WallpaperPaletteContinuation(WallpaperPaletteSource state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object scope) {
        return new WallpaperPaletteContinuation(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        WallpaperPaletteSource source = this.state;
        int savedReferenceColor = source.savedReferenceColor;
        int savedWallpaperId = source.savedWallpaperId;
        int referenceColor = source.referenceColor;
        // A wallpaperId of -1 always triggers a recompute. For example, with id 7, saved id 7,
        // equal reference colors and no force, the method returns null and writes nothing.
        int wallpaperId = source.wallpaperId;
        // Recompute only when forced or when the wallpaper or the reference color changed.
        if(source.forceUpdate || wallpaperId != savedWallpaperId || wallpaperId == -1 || savedReferenceColor != referenceColor) {
            WallpaperColors wallpaperColors = source.wallpaperColors;
            WallpaperColorPalette palette = null;
            if(SdkChecks.supportsWallpaperColors) {
                WallpaperManager wallpaperManager = source.wallpaperManager;
                try {
                    Color tertiaryColor = null;
                    if(wallpaperColors == null) {
                        // System wallpaper colors are fetched only when the source did not already
                        // supply a WallpaperColors.
                        wallpaperColors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                    }
                    if(wallpaperColors != null) {
                        // The mask keeps the RGB bits and forces full alpha, so for example
                        // 0x80123456 becomes 0xFF123456; the secondary and tertiary colors get the
                        // same treatment.
                        int primary = wallpaperColors.getPrimaryColor().toArgb() & 0xFFFFFF | 0xFF000000;
                        Color secondaryColor = wallpaperColors.getSecondaryColor();
                        Integer secondary = secondaryColor == null ? null : secondaryColor.toArgb() & 0xFFFFFF | 0xFF000000;
                        Color candidate = wallpaperColors.getTertiaryColor();
                        if(candidate != null) {
                            tertiaryColor = candidate;
                        }
                        Integer tertiary = tertiaryColor == null ? null : tertiaryColor.toArgb() & 0xFFFFFF | 0xFF000000;
                        int colorHints = 0;
                        try {
                            // If hints can't be read, 0 is used, so a palette is still built.
                            colorHints = ColorHintsCompat.getColorHints(wallpaperColors);
                        }
                        catch(Exception exception) {
                            CoroutineLauncher3.logMessage(exception, "getColorHints not available");
                        }
                        palette = new WallpaperColorPalette(primary, secondary, tertiary, colorHints);
                    }
                }
                catch(SecurityException securityException) {
                    CoroutineLauncher3.logThrowable(securityException);
                }
            }
            // Reached when the platform lacks WallpaperColors, no colors were returned, or reading
            // them threw.
            if(palette == null) {
                WallpaperManager wallpaperManager = source.wallpaperManager;
                WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
                Drawable drawable;
                // With no WallpaperInfo the wallpaper is static, and its drawable is read only
                // when WallpaperColors is unsupported; otherwise drawable stays null and the
                // method returns null.
                if(wallpaperInfo == null) {
                    drawable = null;
                    if(!SdkChecks.supportsWallpaperColors) {
                        try {
                            drawable = wallpaperManager.getDrawable();
                        }
                        catch(Exception exception) {
                            drawable = null;
                        }
                    }
                }
                else {
                    String packageName = wallpaperInfo.getPackageName();
                    Context context = source.context;
                    if(!java.util.Objects.equals(packageName, "net.nurik.roman.muzei")) {
                        // Any other live wallpaper contributes just its thumbnail image.
                        drawable = wallpaperInfo.loadThumbnail(context.getPackageManager());
                    }
                    else {
                        // Live wallpaper from Muzei: read the current artwork from its content provider.
                        try {
                            Uri uri = ArtworkContract.contentUri;
                            // The check throws on the main thread; the catch below turns that into
                            // a null drawable, so this branch yields colors only from a background
                            // thread.
                            if(java.util.Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                                throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
                            }
                            Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(ArtworkContract.contentUri));
                            if(bitmap != null) {
                                Resources resources = context.getResources();
                                drawable = new BitmapDrawable(resources, bitmap);
                            }
                            else {
                                drawable = null;
                            }
                        }
                        catch(Throwable throwable) {
                            drawable = null;
                        }
                    }
                }
                // The drawable may come from the static wallpaper, a thumbnail, or decoded
                // artwork, and the same extraction applies to each.
                if(drawable != null) {
                    ExtractedColors extracted = null;
                    if(drawable instanceof BitmapDrawable) {
                        // A recycled bitmap can't be read, so it is skipped and extracted stays
                        // null.
                        if(!((BitmapDrawable)drawable).getBitmap().isRecycled()) {
                            try {
                                extracted = ExtractedColors.fromBitmap(((BitmapDrawable)drawable).getBitmap());
                            }
                            catch(Exception exception) {
                                extracted = null;
                            }
                        }
                    }
                    else {
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        // Drawables without an intrinsic size are rendered at a small fixed size.
                        if(width <= 0 || height <= 0) {
                            width = 112;
                            height = 112;
                        }
                        // The drawable is drawn onto a temporary ARGB_8888 bitmap sized by
                        // ExtractedColors.scaledSize, so any Drawable type can be sampled.
                        Size size = ExtractedColors.scaledSize(width, height);
                        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        drawable.draw(canvas);
                        extracted = ExtractedColors.fromBitmap(bitmap);
                        // The temporary bitmap is recycled once extraction has run.
                        bitmap.recycle();
                    }
                    if(extracted != null) {
                        ArrayList list = extracted.colors;
                        // The first extracted color is required; the second and third are optional
                        // and become null when the list is shorter.
                        int primary = (((Integer)list.get(0)).intValue()) & 0xFFFFFF | 0xFF000000;
                        Integer secondary;
                        if(list.size() < 2) {
                            secondary = null;
                        }
                        else {
                            Integer value = (Integer)list.get(1);
                            secondary = value == null ? null : value & 0xFFFFFF | 0xFF000000;
                        }
                        Integer tertiary;
                        if(list.size() < 3) {
                            tertiary = null;
                        }
                        else {
                            Integer value = (Integer)list.get(2);
                            tertiary = value == null ? null : value & 0xFFFFFF | 0xFF000000;
                        }
                        palette = new WallpaperColorPalette(primary, secondary, tertiary, extracted.colorHints);
                    }
                }
                // Returning here leaves the stored id and reference color unchanged, so the next
                // run compares against the old values again and retries.
                if(palette == null) {
                    return null;
                }
            }
            boolean wallpaperChanged = wallpaperId != savedWallpaperId;
            // The two flags record separately whether the reference color changed and whether the
            // wallpaper id changed; a forced run can have both false.
            PaletteUpdate update = new PaletteUpdate(palette, savedReferenceColor != referenceColor, wallpaperChanged);
            SharedPreferences.Editor editor = source.preferences.edit();
            editor.putInt("dralalio.launcher.key.WALLPAPER_ID", wallpaperId);
            // Stored so the next run can compare against these values; apply writes them in the
            // background.
            editor.putInt("dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", referenceColor);
            editor.apply();
            return update;
        }
        return null;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
        // Builds a fresh instance bound to the continuation and runs its body at once with a Unit
        // result.
        return ((WallpaperPaletteContinuation)this.create(((kotlin.coroutines.Continuation)continuation), coroutineScope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
