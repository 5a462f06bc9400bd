/*
 * Builds and fills the tile header of a sheet in a RecyclerView. createViewHolder makes either a
 * no-selection holder or a horizontal tile row, styles the row's header views from a themed
 * context, and wires the row to one shared TileBinder through a TileSheetBinder. updateTiles
 * writes into that same TileBinder's tileList. It adds one TileUpdate per update, or a single
 * placeholder TileState when there are no updates. themedContext is built once at construction, so
 * the header backgrounds and the placeholder icons use the same colors.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException

class TileSheetAdapter(
    private val context: BaseLauncherActivity,
    private val selectionState: SortScope,
    private val callbacks: IconSyncManager,
    themeSource: IconCache,
    private val settings: IconPackInfo,
    private val tileFactory: Messenger,
    private val presenter: Downloader,
    private val source: TileSource,
    private val errorReporter: ErrorReporter,
    private val visibilityHost: VisibilityHost,
    sheetHost: SheetHost,
) : ItemClickCallback(
    SheetTileItem::class.java,
) {
    /**
     * The theme source must be a ThemeManager, or this cast throws during construction; the themed
     * context is created with its darkText setting.
     */
    private val themedContext = (themeSource as ThemeManager).let { it.createThemedContext(it.darkText) }
    /**
     * Only one TileBinder exists per adapter: updateTiles writes into its tileList, and each
     * TileSheetBinder made in createViewHolder receives this same instance.
     */
    private val tileBinder = TileBinder(themedContext, selectionState, sheetHost.binder)

    suspend fun updateTiles(
        revision: StackNavigator,
        cache: AbstractIconItem,
        sink: Drawable,
        resource: Collection<Update>,
        dispatch: DispatchFunction,
    ) {
        // source is cast to LaunchController; when it reports no icon pack package, resolver stays
        // null and is passed as null to every TileUpdate.
        val resolver = (source as LaunchController).getIconPackPackage()
            ?.let { source.loadIconPackCached(it) }
        // Tile indices continue from the list's startIndex: with startIndex 4 and three updates,
        // the tiles get indices 4, 5 and 6.
        val startIndex = tileBinder.tileList.startIndex
        val iconKey = cache.asIconKey()
        val empty = resource.isEmpty()
        // With an empty collection the list receives one placeholder state instead of items.
        if (!empty) {
            tileBinder.tileList.setItems(
                resource.mapIndexed { index: Int, update: Update ->
                    TileUpdate(
                        update = update,
                        tileIndex = startIndex + index,
                        onDownload = DispatchCallback(dispatch, 8, update),
                        tileFactory = tileFactory,
                        presenter = presenter,
                        source = source,
                        resolver = resolver,
                        errorDrawable = sink,
                        iconKey = iconKey,
                    )
                }
            )
        } else {
            (
            if ((settings as IconPackSource).isProhibited) {
                // settings is cast to IconPackSource; when it is prohibited, the placeholder shows
                // the prohibit icon and has no click callback.
                TileState(
                    startIndex,
                    getTintedIcon(R.drawable.ic_ip_act_prohibit),
                    null,
                )
            } else {
                // Otherwise the placeholder shows the pen tool icon and carries a callback built
                // from this adapter and revision.
                TileState(
                    startIndex,
                    getTintedIcon(R.drawable.ic_ip_act_pen_tool),
                    DispatchCallback(this, 9, revision),
                )
            }
            )
                .let { setState ->
                    tileBinder.tileList.setState(setState)
                }
        }
    }

    /**
     * Loads the drawable and tints it with the themed onWallpaperColor; the !! throws if
     * getDrawable returns null.
     */
    fun getTintedIcon(i: Int) = context.getDrawable(i)!!.let { res ->
        DrawableCompat.setTint(
            res,
            themedContext.resolveColor(R.attr.onWallpaperColor),
        )
        // The tinted drawable is wrapped with a fixed scale of 0.6666667.
        WidgetResult(
            widget = res,
            scale = 0.6666667f,
        )
    }

    override fun getContext(): Context {
        return context
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun createViewHolder(view: View, i: Int): BaseViewHolder2 = when(i) {
        R.layout.dialog_sheet_tile_no_selection_indicator -> NoSelectionHolder(
            this,
            view,
        )
        // The horizontal row's holder is created first, and its header views are then looked up
        // inside the inflated view.
        R.layout.dialog_tile_recycler_view_horizontal -> TileSheetHolder(view, 3)
            .also {
                val rubberBand = view.findViewById<RubberBandLayout>(R.id.iconPackDetailHeaderContainer)

                val tileList = rubberBand.findViewById<RecyclerView>(R.id.iconPackDetailHeaderRecycler)

                val errorIndicator = view.findViewById<View>(R.id.iconPackDetailHeaderErrorTile)

                val slotIndicator = errorIndicator.findViewById<AppCompatImageView>(R.id.iconPackDetailHeaderProgressIndicator)

                // The backgrounds and the indicator tint come from the themed context rather than
                // the activity, so they follow the theme's darkText choice.
                themedContext.run {
                    rubberBand.background = getDrawable(R.drawable.box_rounded_primary_gradient)
                    errorIndicator.background = getDrawable(R.drawable.box_rounded_neutral)
                    slotIndicator.imageTintList = ColorStateList.valueOf(resolveColor(R.attr.onWallpaperColor))
                }

                // The binder is not stored here; also returns the TileSheetHolder itself.
                TileSheetBinder(
                    tileList = tileList,
                    tileBinder = tileBinder,
                    selectionState = selectionState,
                    headerContainer = rubberBand,
                    progressIndicator = errorIndicator,
                    visibilityHost = visibilityHost,
                )
            }
        else -> throw SwitchCaseException(i)
    }
}
