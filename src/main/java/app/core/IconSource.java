package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Source that loads icons for requests.
 */
public interface IconSource {

    /**
     * resolve a resource request.
     *
     * @param request res request
     * @return result obj
     */
    Object resolve(ResourceRequest request);

    /**
     * whether this source can load the requested icon.
     *
     * @param request req
     * @return bool
     */
    boolean canHandle(AbstractIconItem request);

    /**
     * load icon by request obj.
     *
     * @param context       context
     * @param request       req
     * @param defaultIcon   default icon
     * @param themeColor    colors
     * @param showDrawable  is show
     * @param continuation  continuation
     * @return result obj
     */
    Object loadIcon(Context context, AbstractIconItem request, IconProvider defaultIcon, int themeColor, boolean showDrawable, kotlin.coroutines.Continuation continuation);

    /**
     * get icon name
     *
     * @return name
     */
    String getName();

    /**
     * fetch thumbnail for an activity query.
     *
     * @return result obj
     */
    Object fetchThumbnail(ActivityQuery activityQuery, IconProvider setDrawable, int resId, boolean load, Continuation continuation);

    /**
     * apply icon badge.
     *
     * @param badgeOptions  options
     * @param drawable      drawable
     * @param themeColor    colors
     * @param load          is load
     * @param resolveIcon   resolve func
     * @return result obj
     */
    Object applyBadge(BadgeInfo badgeOptions, Drawable drawable, int themeColor, boolean load, kotlin.coroutines.Continuation resolveIcon);

    /**
     * @return bool
     */
    boolean isCached();

    /**
     * @return bool
     */
    boolean isVisible();
}
