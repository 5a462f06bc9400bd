package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen session node: the items shown on the home screen, the tip cards added to and
 * removed from them, the floating button's item and the most-used apps controller.
 */
public final class HomeFragment extends ItemListViewModel implements PackageChangeListener {
    public final BluetoothAudioMonitor mostUsedController;
    public final FeatureA colorScheme;
    public final NoticeBus eventBus = new NoticeBus();
    /** The items of the home screen, in order. */
    public final ArrayList items2 = new ArrayList();
    /** Whether the last applyItemChange reached the shown list. */
    public boolean itemApplied;
    public boolean showMostUsedTutorial;
    /** The widget slot waiting to be filled, or null. */
    public Object pendingWidgetSlot;
    /** The widget slot placed on home, or null. */
    public Object widgetSlot;
    /** The item of the floating button, or null when it is hidden. */
    public HeaderItem widgetPalette;

    public HomeFragment(EditorScope editorScope, BluetoothAudioMonitor mostUsedController, FeatureA colorScheme) {
        super(editorScope, ScreenType.HOME, new int[0], false, null, 0);
        this.mostUsedController = mostUsedController;
        this.colorScheme = colorScheme;
        this.showMostUsedTutorial = this.preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }

    @Override
    public Object loadItems(kotlin.coroutines.Continuation continuation) {
        return getItems();
    }

    /** The home items, then the repository's apps as rows, then the music section's items. */
    @Override
    public java.util.List getItems() {
        ArrayList shown = new ArrayList(this.items2);
        ItemFactory factory = (ItemFactory) org.koin.core.context.GlobalContext.INSTANCE.get().get(TypeKeys.of(ItemFactory.class), null, null);
        for (AbstractIconItem app : SectionCallsKt.queryItems(this)) {
            shown.add(factory.map(new StatefulMapper(0, app, SectionKey.NONE)));
        }
        for (Object child : this.mostUsedController.getChildren()) {
            BaseListItem item = this.mostUsedController.resolve((AbstractIconItem) child);
            if (item != null) {
                shown.add(item);
            }
        }
        return shown;
    }

    /** Apps installed, changed or removed: the shown list follows on the main thread. */
    @Override
    public void onPackagesUpdated(java.util.Set items, java.util.Set previousItems, java.util.Set removedItems) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (isAttached()) {
                getSharedState().submitList(getItems(), false);
            }
        });
    }

    @Override
    public HeaderItem getHeaderItem() {
        return this.widgetPalette;
    }

    /**
     * Adds item at the top (mode 1) or removes it (mode 2); the shown list follows while this
     * screen is the current one, which itemApplied then tells.
     */
    public final void applyItemChange(Object item, int mode) {
        if (mode == 1) {
            this.items2.add(0, item);
        } else {
            this.items2.remove(item);
        }
        this.itemApplied = isAttached();
        if (this.itemApplied) {
            getSharedState().submitList(getItems(), false);
        }
    }

    /** Places the widget on top of the home screen. */
    public final void placeWidget(ClickEvent widget) {
        this.widgetSlot = new HomeWidgetItem(widget);
        applyItemChange(this.widgetSlot, 1);
    }

    /** Redraws the shown items whose ids are among ids, passing payload to the list. */
    public final void updateItemsByIds(Object payload, List ids) {
        ListDiffer differ = getSharedState().listDiffer;
        for (Object id : ids) {
            long packed = ((PackedId) id).packedValue();
            for (int i = 0; i < differ.items.size(); i++) {
                if (((ActionView) differ.items.get(i)).id == packed) {
                    differ.callback.onChanged(i, 1, payload);
                }
            }
        }
    }
}
