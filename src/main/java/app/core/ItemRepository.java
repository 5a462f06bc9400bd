/*
 * Holds the launcher's items in memory in three stores, all filled by initFromData during
 * construction. The first is an array of installed items indexed by key value. The second is a
 * list of pinned click items that insertPinnedItem keeps in positionComparator order. The third is
 * a list of shortcuts that the database can back up. Lookups pick a store by the PackedId kind and
 * may fall back to the database or the widget loader. getSortedVisibleItems merges installed items
 * with flagged shortcuts into a cached sorted list, which invalidateCachedItems clears. Most
 * public methods synchronize on the instance; findItemUnlocked does no locking itself and is
 * reached from the synchronized findItem and findItems.
 */
package app.core;

import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Looper;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ItemRepository implements NotificationSettings, Marker2, HostComponent, ItemSource, ShortcutRepository {
   public static final RepositoryCompanion Companion = new RepositoryCompanion();
   /**
    * Result of getSortedVisibleItems; null means the next call rebuilds it.
    */
   public ArrayList cachedItems;
   public final IconConfig iconConfig;
   public final ConfigStore2 channelUpdater;
   public final ItemConverter converter;
   public final AppsProvider iconLoader;
   public final KeyProvider keyProvider;
   public final SharedPreferences preferences;
   /**
    * Binary searched by insertPinnedItem with positionComparator, so that method relies on this
    * order.
    */
   public ArrayList pinnedItems;
   public final PositionComparator positionComparator;
   public final ChangeQueue pendingChanges;
   public final SlidingWindowLimiter changeLimiter;
   public final Database database;
   public final Object lock;
   public final AppStore settings;
   /**
    * Installed items indexed by itemKey.value, with null for empty slots; initFromData sizes it to
    * count + 1 and putItem grows it.
    */
   public ShortcutItem[] slots;
   public ArrayList shortcutItems;
   public final WidgetSource widgetLoader;
   // Told about package changes (PackageChangeListener).
   public final EventBus observers = new EventBus();
   // Told about batches of item info changes (ChangeListener).
   public final ListenerList<ChangeListener> listeners = new ListenerList<>();

   public ItemRepository(ItemSnapshot data, IconConfig iconConfig, ItemConverter converter, KeyProvider keyProvider, WidgetSource widgetLoader, AppStore settings, ConfigStore2 channelUpdater, Database database, SharedPreferences preferences, AppsProvider iconLoader, ProviderHolder provider) {
      this.iconConfig = iconConfig;
      this.converter = converter;
      this.keyProvider = keyProvider;
      this.widgetLoader = widgetLoader;
      this.settings = settings;
      this.channelUpdater = channelUpdater;
      this.database = database;
      this.preferences = preferences;
      this.iconLoader = iconLoader;
      this.lock = new Object();
      this.changeLimiter = new SlidingWindowLimiter(provider.source, 30);
      this.positionComparator = new PositionComparator(18);
      this.pendingChanges = new ChangeQueue();
      // Runs last because it fills slots, shortcutItems and pinnedItems and passes this repository
      // to channelUpdater.update, so every field it reads must already be assigned.
      this.initFromData(data);
   }

   /**
    * Returns the cached list object itself rather than a copy. The SMART_SORT preference defaults
    * to true when unset and picks the comparator.
    */
   public final synchronized List getSortedVisibleItems() {
      ArrayList cached = this.cachedItems;
      if (cached != null) {
         return cached;
      }

      ArrayList installed = this.getInstalledItems();
      ArrayList shortcuts = this.getShortcuts();
      ArrayList combined = new ArrayList<>(installed.size() + shortcuts.size());
      combined.addAll(installed);

      for (DatabaseShortcutItem shortcut : (ArrayList<DatabaseShortcutItem>) shortcuts) {
         // Only shortcuts passing hasFlag200 are merged with the installed items.
         if (shortcut.hasFlag200()) {
            combined.add(shortcut);
         }
      }

      SharedPreferences preferences = this.preferences;
      Collections.sort(combined,
            preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true)
            ? AbstractIconItem.SMART_SORT_COMPARATOR
            : AbstractIconItem.DEFAULT_COMPARATOR);
      this.cachedItems = combined;
      return combined;
   }

   public final synchronized void putItem(ShortcutItem item) {
      int index = item.itemKey.value;
      // Grows with spare room past the needed index. For example, index 20 in a 15-slot array
      // gives a new length of 31, and the added entries start as null.
      if (index >= this.slots.length) {
         this.slots = Arrays.copyOf(this.slots, index + 11);
      }

      this.slots[index] = item;
   }

   /**
    * Later puts overwrite the value for an equal key but keep that key's first position, so a
    * pinned item replaces a slot item with the same key and a database entry replaces both. The
    * database query runs while holding this instance's monitor.
    */
   public final synchronized LinkedHashMap getItemMap() {
      LinkedHashMap map = new LinkedHashMap<>();
      ShortcutItem[] slots = this.slots;
      int length = slots.length;

      for (int i = 0; i < length; i++) {
         AbstractIconItem slotItem = slots[i];
         if (slotItem != null) {
            map.put(slotItem.itemKey, slotItem);
         }
      }

      Iterator pinnedIterator = this.pinnedItems.iterator();

      while (pinnedIterator.hasNext()) {
         AbstractIconItem pinned = (ClickEvent) pinnedIterator.next();
         map.put(pinned.itemKey, pinned);
      }

      for (ShortcutEntity entity : (ArrayList<ShortcutEntity>) this.database.dao().getAll()) {
         AbstractIconItem stored = this.converter.fromEntity(entity);
         map.put(stored.itemKey, stored);
      }

      return map;
   }

   /** Builds the sorted item list if it is not cached yet. */
   public final void ensureLoaded() {
      getSortedVisibleItems();
   }

   public final synchronized void invalidateCachedItems() {
      this.cachedItems = null;
   }

   public final synchronized AbstractIconItem findItem(PackedId packedId, boolean requireEnabled) {
      return this.findItemUnlocked(packedId, requireEnabled);
   }

   /**
    * The kind selects the store: 0 indexes slots, 1 scans pinnedItems, 2 scans shortcutItems and
    * then the database, and 6 asks the widget loader for non-zero values. Any other kind finds
    * nothing.
    */
   public final AbstractIconItem findItemUnlocked(PackedId packedId, boolean requireEnabled) {
      int kind = packedId.kind;
      int value = packedId.value;
      AbstractIconItem found;
      if (kind != 0) {
         if (kind == 1) {
            found = null;
            for (ClickEvent pinned : (ArrayList<ClickEvent>) this.pinnedItems) {
               if (pinned.itemKey.value == value) {
                  found = pinned;
                  break;
               }
            }
         } else if (kind == 2) {
            found = null;
            for (DatabaseShortcutItem shortcut : (ArrayList<DatabaseShortcutItem>) this.shortcutItems) {
               if (shortcut.itemKey.value == value) {
                  found = shortcut;
                  break;
               }
            }

            if (found == null) {
               Looper mainLooper = Looper.getMainLooper();
               // The database is not queried from the main thread
               if (Equality.areEqual(Looper.myLooper(), mainLooper)) {
                  found = null;
               } else {
                  ShortcutEntity entity;
                  try {
                     // A SQLException is logged and treated as not found instead of propagating.
                     entity = this.database.dao().findById(value);
                  } catch (SQLException e) {
                     CoroutineLauncher3.logError(e);
                     entity = null;
                  }

                  if (entity == null) {
                     found = null;
                  } else {
                     found = this.converter.fromEntity(entity);
                  }
               }
            }
         } else if (kind == 6 && value != 0) {
            found = this.widgetLoader.getWidget(value);
         } else {
            found = null;
         }
      } else {
         // A value past the array length gives null instead of throwing.
         found = value >= this.slots.length ? null : this.slots[value];
      }

      // A found item that is not drag-enabled is returned when requireEnabled is false and becomes
      // null when it is true.
      return found != null && (found.isDragEnabled() || !requireEnabled) ? found : null;
   }

   /**
    * Keys that resolve to nothing are skipped, so the result can be shorter than keys while
    * keeping their order.
    */
   public final synchronized ArrayList findItems(ArrayList keys, boolean requireEnabled) {
      ArrayList result = new ArrayList<>();
      Iterator iterator = keys.iterator();

      while (iterator.hasNext()) {
         AbstractIconItem item = this.findItemUnlocked((PackedId) iterator.next(), requireEnabled);
         if (item != null) {
            result.add(item);
         }
      }

      return result;
   }

   public final synchronized void insertPinnedItem(ClickEvent item) {
      int index = Lookup.binarySearch(this.pinnedItems, item, this.positionComparator);
      // An equal position replaces the existing entry instead of adding a second one.
      if (index >= 0) {
         this.pinnedItems.set(index, item);
      } else {
         // A missing element's insertion point is encoded as -(point + 1)
         if (index < 0) {
            // Example: index -3 gives insertion point 2.
            index = -(index + 1);
         }

         this.pinnedItems.add(index, item);
      }
   }

   /**
    * Clears the slot without shrinking the array; ids at or beyond its length are ignored.
    */
   public final synchronized void removeItem(int id) {
      if (id < this.slots.length) {
         this.slots[id] = null;
      }
   }

   public final synchronized ArrayList getPinnedItems() {
      // Returns a shallow copy, so later changes to either list do not affect the other.
      return new ArrayList<>(this.pinnedItems);
   }

   public final Object loadAsync(kotlin.coroutines.Continuation continuation) {
      kotlinx.coroutines.Dispatchers dispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
      // Runs an ItemLoader bound to this repository on the default dispatcher, suspending through
      // the given continuation.
      return CoroutineLauncher3.launch(kotlinx.coroutines.Dispatchers.getDefault(), new ItemLoader(this, null), continuation);
   }

   public final synchronized void removePinnedItem(int id) {
      CollectionUtils.sortWith(this.pinnedItems, new IndexPredicate(id, 7), true);
   }

   public final AbstractIconItem resolveItem(AbstractIconItem item) {
      // Looks up by the item's own key without the enabled check. When the lookup finds nothing it
      // falls back to the given item, so a non-null argument never yields null.
      AbstractIconItem found = this.findItem(item.itemKey, false);
      if (found == null) {
         return item;
      }

      return found;
   }

   public final Object runAsync(int id, ObjectFunction action, SaveContinuation continuation) {
      // Hands id and action to a VariantHolder wrapping this repository and returns its suspending
      // save result.
      return new VariantHolder(16, this).saveAllSuspending(id, action, continuation);
   }

   public final synchronized ArrayList getInstalledItems() {
      ShortcutItem[] slots = this.slots;
      ArrayList result = new ArrayList<>();
      int length = slots.length;

      for (int i = 0; i < length; i++) {
         ShortcutItem item = slots[i];
         // Skips empty slots, items that are not drag-enabled, and items whose component name
         // equals ConfigureDefaults.value.
         if (item != null && item.isDragEnabled()
               && !Equality.areEqual(item.info.componentName, ConfigureDefaults.value)) {
            result.add(item);
         }
      }

      return result;
   }

   public final synchronized ArrayList getShortcuts() {
      return new ArrayList<>(this.shortcutItems);
   }

   @Override
   public final boolean isEnabledFor(NoticeKind noticeKind) {
      // Returns true for every notice kind.
      return true;
   }

   @Override
   public final SlotViewItem createTutorial(NoticeKind noticeKind, TipRequest request) {
      StringBuilder sb = new StringBuilder();
      ShortcutItem[] slots = this.slots;

      // Only the first 30 slots feed the hash. Empty slots among those are skipped.
      for (ShortcutItem item : (List<ShortcutItem>) kotlin.collections.CollectionsKt.take(kotlin.collections.ArraysKt.asList(slots), 30)) {
         if (item == null) {
            continue;
         }
         // Each non-empty slot appends three numbers: the id's hash, then the absolute hashes of
         // the profile handle and of info.
         sb.append(item.id.hashCode());
         sb.append(Math.abs(item.profile.handle.hashCode()));
         sb.append(Math.abs(item.info.hashCode()));
      }

      ChannelCallback callback = new ChannelCallback(27);
      // The collected string and a new ChannelCallback go to FeatureA.create together with the
      // request's feature.
      return FeatureA.create((FeatureA) request.feature, request, 0, sb, 0, 0, callback, 234);
   }

   /**
    * Replaces all three stores. Because slots is sized count + 1, each feed item's id has to lie
    * between 0 and data.count.
    */
   public final void initFromData(ItemSnapshot data) {
      int count = data.count;
      int defaultMultiplier = 1;
      this.slots = new ShortcutItem[count + 1];
      FeedItem[] feedItems = data.feedItems;
      int step = 0;
      int channelTotal = 0;

      for (FeedItem feedItem : feedItems) {
         int index = feedItem.id;
         IconConfig iconConfig = this.iconConfig;
         this.slots[index] = new ShortcutItem(feedItem, iconConfig.width, iconConfig.height);
         int flags = feedItem.getStatus();
         // Only ids of feed items with bit 0x10 set and no bit of 0x300 set are summed.
         if ((flags & 0x10) == 16 && (flags & 0x300) == 0) {
            channelTotal += feedItem.id;
         }
      }

      Long multiplier = this.settings.getLong("channel_multiplier");
      // Example: if ids 2 and 5 qualify and channel_multiplier is 3, repeat is 21 and update runs
      // 21 times. With no stored multiplier it is 7. The stored Long is cast to int.
      int repeat = channelTotal * (multiplier != null ? (int) multiplier.longValue() : defaultMultiplier);

      for (; step < repeat; step++) {
         NoticeKind kind = NoticeKind.CHANNEL_VERSION;
         this.channelUpdater.update(kind, this);
      }

      ArrayList jobs = data.jobs;
      ArrayList shortcuts = new ArrayList<>();

      for (JobSpec spec : (ArrayList<JobSpec>) jobs) {
         shortcuts.add(this.converter.fromSpec(spec));
      }

      this.shortcutItems = shortcuts;
      ArrayList clicks = data.clicks;
      ArrayList pinned = new ArrayList<>();

      for (ClickSpec spec : (ArrayList<ClickSpec>) clicks) {
         KeyProvider keyProvider = this.keyProvider;
         // Every pinned item is built with the key provider's current key.
         pinned.add(new ClickEvent(spec, keyProvider.key));
      }

      this.pinnedItems = pinned;
   }

   /**
    * Same slot lookup and enabled check as kind 0 in findItemUnlocked, but typed as ShortcutItem.
    */
   public final synchronized ShortcutItem getItemById(int index, boolean requireEnabled) {
      ShortcutItem item;
      if (index >= this.slots.length) {
         item = null;
      } else {
         item = this.slots[index];
      }

      return item != null && (item.isDragEnabled() || !requireEnabled) ? item : null;
   }

   public final synchronized void removeShortcut(int id) {
      CollectionUtils.sortWith(this.shortcutItems, new IndexPredicate(id, 6), true);
   }

   /**
    * Scans only slots, so pinned items and shortcuts are never included; matching compares each
    * item's key field with user.
    */
   public final synchronized ArrayList getItemsForUser(ProfileQuery user) {
      ArrayList result = new ArrayList<>(4);
      ShortcutItem[] slots = this.slots;
      int length = slots.length;

      for (int i = 0; i < length; i++) {
         AbstractIconItem item = slots[i];
         if (item != null && Equality.areEqual(item.key, user)) {
            result.add(item);
         }
      }

      return result;
   }
}
