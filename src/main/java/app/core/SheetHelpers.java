/*
 * Static helpers for several separate jobs: filling a BottomSheet's item list with rows, headers,
 * messages and buttons; running callables against a database store either in place or on a
 * coroutine dispatcher; continuation plumbing; building node trees of blocks, choices and text;
 * pinning match-parent widgets in a constraint solver; and escaping, hashing, map lookup and
 * process-name lookup. Each row is appended to sheet.items with its position set to the list size
 * before the append, so positions follow call order. Most row helpers pass through addItem, which
 * picks the layout and falls back to a callback from sheet.host. Mask arguments are bit sets in
 * which each set bit drops or forces one parameter, and the wrappers pass fixed masks to addItem
 * to force more. The process id and name are cached in static fields across calls.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import dralalio.launcher.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only static members, so nothing here depends on an instance.
 */
public abstract class SheetHelpers {
   /**
    * Pid used by getProcessName before API 28; 0 means it has not been read yet.
    */
   public static int cachedPid;
   /**
    * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
    */
   public static String cachedProcessName;
   public static Boolean defaultFlag;
   public static final boolean[] flags = new boolean[3];

   /**
    * Mask bits: 4 drops the subtitle, 8 drops the icon, 0x20 drops the click action, 0x80
    * forces enabled, and 0x100 turns emphasis off. The item is always added as type 4.
    */
   public static void addActionItem(BottomSheet sheet, Object key, CharSequence title, CharSequence subtitle, Object icon, Object onClick, boolean enabled, int mask) {
      CharSequence summary = (mask & 4) != 0 ? null : subtitle;
      Object clickAction = (mask & 8) != 0 ? null : icon;
      Object suspendAction;
      if((mask & 0x20) != 0) {
         suspendAction = null;
      }
      else {
         suspendAction = onClick;
      }

      boolean itemEnabled = (mask & 0x80) != 0 ? true : enabled;
      boolean emphasized = (mask & 0x100) == 0;
      // Mask 2080 is 0x800 | 0x20, and addItem only acts on the 0x800 bit, which drops the
      // callback. Since type 4 is not 2, addItem then uses sheet.host.failureTrigger. The icon
      // fills addItem's click slot, and onClick is wrapped in a LambdaDispatcher and fills the
      // long-click slot.
      addItem(sheet, 4, key, title, summary, clickAction,
            suspendAction != null ? new LambdaDispatcher(7, suspendAction) : null, null, false, itemEnabled, emphasized, null, null,
            2080);
   }

   public static void addCancelButton(BottomSheet sheet) {
      // The button gets the cancel label and no action.
      sheet.addSecondaryButton(sheet.context.getText(R.string.button_cancel), null);
   }

   /**
    * The 0x80 bit drops the content, 0x200 forces enabled, 0x400 turns off emphasis, 0x800 drops
    * the callback and 0x1000 drops the bind function. The wrappers can pass other bits, such as
    * 0x20, which this method ignores.
    */
   public static void addItem(BottomSheet sheet, int type, Object key, CharSequence title, CharSequence subtitle, Object onClick, Object onLongClick, ObjectFunction content, boolean checked, boolean enabled, boolean emphasized, ItemCallback callback, ObjectFunction onBind, int mask) {
      ObjectFunction itemContent = (mask & 0x80) != 0 ? null : content;
      boolean itemEnabled = (mask & 0x200) != 0 ? true : enabled;
      boolean itemEmphasized = (mask & 0x400) != 0 ? false : emphasized;
      ItemCallback itemCallback;
      if((mask & 0x800) != 0) {
         itemCallback = null;
      }
      else {
         itemCallback = callback;
      }

      ObjectFunction itemOnBind = (mask & 0x1000) != 0 ? null : onBind;
      int layout;
      // Any type that TileTypes maps outside 0 to 3 fails with NoWhenBranchMatchedException before
      // anything is added.
      switch(TileTypes.resolveType(type)) {
         case 0: {
            layout = R.layout.dialog_sheet_tile_switch;
            break;
         }
         case 1: {
            layout = R.layout.dialog_sheet_tile_radio_button;
            break;
         }
         case 2: {
            layout = R.layout.dialog_sheet_tile_checkbox;
            break;
         }
         case 3: {
            layout = R.layout.dialog_sheet_tile_no_selection_indicator;
            break;
         }
         default: {
            throw new NoWhenBranchMatchedException();
         }
      }

      // Only type 2 counts as single choice. It decides which default callback is used, and a
      // supplied callback must agree with it.
      boolean singleChoice = type == 2;
      if(itemCallback != null) {
         // A supplied callback must have isSecondary equal to the single-choice flag, or an
         // IllegalArgumentException is thrown and no item is added.
         if(itemCallback.isSecondary != singleChoice) {
            throw new IllegalArgumentException("Failed requirement.");
         }
      }
      else {
         ContentLoader loader = sheet.host;
         // With no callback, type 2 rows get the host's successTrigger and all other types get its
         // failureTrigger.
         itemCallback = singleChoice ? loader.successTrigger : loader.failureTrigger;
      }

      ArrayList items = sheet.items;
      // Taking the size before the add makes each item's position equal its index, as long as
      // items are only ever appended.
      int position = items.size();
      items.add(new SheetItem(title, subtitle, onClick, onLongClick, itemContent, position, key, checked, layout, itemCallback, itemEnabled, itemEmphasized, itemOnBind));
   }

   public static void addMessage(BottomSheet sheet, CharSequence message, int mask) {
      // A clear bit 2 gives the centered layout and a clear bit 4 leaves the text selectable, so a
      // mask of 0 gives centered, selectable text.
      boolean centered = (mask & 2) == 0;
      boolean selectable = (mask & 4) == 0;
      int layout = centered ? R.layout.dialog_sheet_message_centered : R.layout.dialog_sheet_message;
      ArrayList items = sheet.items;
      int position = items.size();
      items.add(new BaseItem2(message, selectable, position, layout, 2));
   }

   public static void addMessageWithAction(BottomSheet sheet, CharSequence message, SuspendFunction action, int mask) {
      // The message becomes the label of a primary button rather than a list item. Bit 4 adds the
      // button with no action.
      sheet.addPrimaryButton(message, null, (mask & 4) != 0 ? null : action);
   }

   /**
    * A row with a switch. Mask bits: 4 drops the subtitle, 8 the icon and 0x10 the change action,
    * which gets the shown sheet, the row and the new state.
    */
   public static void addSwitchItem(BottomSheet sheet, Object key, CharSequence title, CharSequence subtitle, Object icon, Object onChange, boolean checked, int mask) {
      CharSequence summary = (mask & 4) != 0 ? null : subtitle;
      Object rowIcon = (mask & 8) != 0 ? null : icon;
      Object action = (mask & 0x10) != 0 ? null : onChange;
      ArrayList items = sheet.items;
      int position = items.size();
      // The row is always enabled and never emphasized, and it uses the host's failureTrigger,
      // which is the same default addItem gives non-type-2 rows.
      items.add(new SheetItem(title, summary, rowIcon, action, null, position, key, checked, R.layout.dialog_sheet_tile_switch, sheet.host.failureTrigger, true, false, null));
   }

   /**
    * A choice row with a check mark, added as type 2. Mask bits: 4 drops the subtitle, 8 the
    * icon, 0x10 the click action, 0x20 the content, 0x40 the checked state, 0x80 the emphasis,
    * 0x100 the callback and 0x200 the bind function.
    */
   public static void addCheckboxItem(BottomSheet sheet, Object key, CharSequence title, CharSequence subtitle, Object icon, Object onClick, Object content, boolean checked, boolean emphasized, Object callback, Object onBind, int mask) {
      CharSequence summary = (mask & 4) != 0 ? null : subtitle;
      Object rowIcon = (mask & 8) != 0 ? null : icon;
      Object action = (mask & 0x10) != 0 ? null : onClick;
      Object itemContent = (mask & 0x20) != 0 ? null : content;
      // The row is checked only when bit 0x40 is clear and checked is true.
      boolean itemChecked = (mask & 0x40) == 0 && checked;
      boolean itemEmphasized = (mask & 0x80) == 0 && emphasized;
      // A null callback also falls back to the host's successTrigger, so the row always gets a
      // callback.
      Object itemCallback = (mask & 0x100) != 0 || callback == null ? sheet.host.successTrigger : callback;
      Object itemOnBind = (mask & 0x200) != 0 ? null : onBind;
      ArrayList items = sheet.items;
      int position = items.size();
      items.add(new SheetItem(title, summary, rowIcon, action, itemContent, position, key, itemChecked, R.layout.dialog_sheet_tile_checkbox, itemCallback, true, itemEmphasized, itemOnBind));
   }

   /** Empty space below the last row. */
   public static void addBottomSpacing(BottomSheet sheet) {
      sheet.addCustomItem(R.layout.dialog_sheet_bottom_spacing, null);
   }

   public static void addHeader(BottomSheet sheet, CharSequence title) {
      ArrayList items = sheet.items;
      int position = items.size();
      // Headers get no second text, and their position follows the same append order as the other
      // rows.
      items.add(new HeaderItem2(title, null, position));
   }

   public static void addOptionItem(BottomSheet sheet, Object key, CharSequence title, CharSequence subtitle, SuspendFunction onClick, SuspendFunction onLongClick, ObjectFunction content, boolean checked, boolean emphasized, ItemCallback callback, ObjectFunction onBind, int mask) {
      CharSequence summary = (mask & 4) != 0 ? null : subtitle;
      SuspendFunction clickAction = (mask & 8) != 0 ? null : onClick;
      SuspendFunction longClickAction = (mask & 0x10) != 0 ? null : onLongClick;
      ObjectFunction itemContent = (mask & 0x20) != 0 ? null : content;
      boolean itemChecked = (mask & 0x40) != 0 ? false : checked;
      boolean itemEmphasized = (mask & 0x80) != 0 ? false : emphasized;
      ItemCallback itemCallback = (mask & 0x100) != 0 ? null : callback;
      ObjectFunction itemOnBind = (mask & 0x200) != 0 ? null : onBind;
      // Mask 544 is 0x200 | 0x20, so addItem forces the row enabled even though false is passed.
      // Since the type is 2, a kept callback must have isSecondary true, and a null one becomes
      // successTrigger.
      addItem(sheet, 2, key, title, summary, clickAction, longClickAction, itemContent, itemChecked, false, itemEmphasized, itemCallback, itemOnBind, 544);
   }

   public static void addRadioItem(BottomSheet sheet, Object key, CharSequence title, CharSequence subtitle, SuspendFunction onClick, SuspendFunction onLongClick, boolean checked, int mask) {
      CharSequence summary = (mask & 4) != 0 ? null : subtitle;
      SuspendFunction clickAction = (mask & 8) != 0 ? null : onClick;
      SuspendFunction longClickAction = (mask & 0x10) != 0 ? null : onLongClick;
      boolean emphasized = (mask & 0x80) == 0;
      // Mask 2592 is 0x800 | 0x200 | 0x20, so the row is always enabled and any callback is
      // dropped, which means the type 1 row gets failureTrigger.
      addItem(sheet, 1, key, title, summary, clickAction, longClickAction, null, checked, false, emphasized, null, null, 2592);
   }

   public static void addTitledItem(BottomSheet sheet, Object key, CharSequence title, CharSequence subtitle, Object icon, int mask) {
      CharSequence summary = (mask & 4) != 0 ? null : subtitle;
      Object clickAction = (mask & 8) != 0 ? null : icon;
      // Unlike the other helpers, checked defaults to true here, and bit 0x40 turns it off.
      boolean checked = (mask & 0x40) == 0;
      // The same mask 2592 forces the row enabled and gives it the host's failureTrigger. Emphasis
      // is always off.
      addItem(sheet, 3, key, title, summary, clickAction, null, null, checked, false, false, null, null, 2592);
   }

   public static void addVideoItem(BottomSheet sheet, VideoSource source, OnItemClick onClick) {
      // The video row is a custom layout whose handler holds both the click listener and the
      // source.
      sheet.addCustomItem(R.layout.dialog_sheet_video, new ActionHandler2(onClick, 12, source));
   }

   /**
    * Returns a hash-table capacity that holds expectedSize entries under a 0.75 load factor. For
    * example, 12 gives ceil(12 / 0.75) = 16, 2 gives 3, and negative sizes throw.
    */
   public static int capacityFor(int expectedSize) {
      if(expectedSize < 3) {
         if (expectedSize < 0) {
            throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
         }
         return expectedSize + 1;
      }

      if(expectedSize < 1073741824) {
         // The 2^30 bound keeps the division result within int range; from 2^30 up,
         // Integer.MAX_VALUE is returned instead.
         return (int) Math.ceil(expectedSize / 0.75);
      }

      return Integer.MAX_VALUE;
   }

   public static final InputStreamSource openFileSource(File file) {
      try {
         Logger logger = SourceLogging.logger;
         // Opening the file can throw a checked FileNotFoundException, and rethrow passes it to
         // the caller unwrapped without a throws clause.
         return new InputStreamSource(new FileInputStream(file), 1, SourceTimeout.NONE);
      }
      catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final InputStreamSource openStreamSource(InputStream stream) {
      Logger logger = SourceLogging.logger;
      // Unlike openFileSource, this wraps a caller-supplied stream and gives it a fresh
      // SourceTimeout rather than SourceTimeout.NONE.
      return new InputStreamSource(stream, 1, new SourceTimeout());
   }

   /**
    * Looks up key in a map whose keys are kept in parallel with a sorted hashes array. It returns
    * the key's index, or a negative value encoding where it would be inserted.
    */
   public static final int findIndex(HashArrayMap map, Object key, int hash) {
      int size = map.size;
      if(size == 0) {
         return -1;
      }

      int index;
      try {
         // If size is larger than the hashes array, because the map changed during the call, the
         // search overflows the array, and that is reported as a ConcurrentModificationException.
         index = ComparisonUtils.binarySearchInts(size, hash, map.hashes);
      }
      catch(IndexOutOfBoundsException e) {
         throw new ConcurrentModificationException();
      }

      // A negative index means the hash is absent and is returned as-is. Otherwise the binary
      // search may land anywhere in a run of equal hashes, so the neighbours are scanned next.
      if(index < 0 || ObjectUtils.equal(key, map.keys[index])) {
         return index;
      }

      int end;
      // Scans forward through the run. end is left one past the run so it can serve as the
      // insertion point.
      for(end = index + 1; end < size && map.hashes[end] == hash; end++) {
         if(ObjectUtils.equal(key, map.keys[end])) {
            return end;
         }
      }

      // Then scans backward through the part of the run before the first hit.
      for(int i = index - 1; i >= 0 && map.hashes[i] == hash; i--) {
         if(ObjectUtils.equal(key, map.keys[i])) {
            return i;
         }
      }

      // Not found: encode the insertion point after the run of equal hashes.
      return ~end;
   }

   public static final boolean flagToBoolean(int value, int flag) {
      // True only when every bit of flag is set in value. For example, value 6 with flag 2 gives
      // true, with flag 3 gives false, and flag 0 always gives true.
      return (value & flag) == flag;
   }

   /**
    * Returns the continuation as wrapped by the dispatcher in its context. Any continuation that
    * is not a ContinuationImpl is returned unchanged.
    */
   public static kotlin.coroutines.Continuation getTickContinuation(kotlin.coroutines.Continuation continuation) {
      ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;

      if(impl != null) {
         // An already-intercepted continuation is reused, so interceptContinuation runs at most
         // once per ContinuationImpl.
         continuation = impl.intercepted;
         if(continuation == null) {
            kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) impl.getContext().get(Interceptors.KEY);
            kotlin.coroutines.Continuation result;
            if(element != null) {
               CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
               result = dispatcher.interceptContinuation(impl);
            }
            else {
               // With no interceptor in the context, the continuation acts as its own intercepted
               // form.
               result = impl;
            }

            // Cache the intercepted continuation for later calls.
            impl.intercepted = result;
            return result;
         }
      }

      return continuation;
   }

   /**
    * Finds an extension registry by loading a generated loader class by name and handing a new
    * instance to RegistryLoaders.
    */
   public static RegistryLite loadExtensionRegistry() {
      ClassLoader classLoader = SheetHelpers.class.getClassLoader();
      String loaderName;
      if(!RegistryLite.class.equals(RegistryLite.class)) {
         if(!RegistryLite.class.getPackage().equals(SheetHelpers.class.getPackage())) {
            throw new IllegalArgumentException(RegistryLite.class.getName());
         }

         loaderName = RegistryLite.class.getPackage().getName() + ".BlazeGenerated" + RegistryLite.class.getSimpleName() + "Loader";
      }
      else {
         loaderName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
      }

      try {
         // The class is initialized on load, using this class's loader.
         Class<?> loaderClass = Class.forName(loaderName, true, classLoader);
         try {
            // The loader needs a public no-argument constructor. Each reflection failure is
            // wrapped in an IllegalStateException.
            RegistryLoaders.accept(loaderClass.getConstructor().newInstance());
         }
         catch(NoSuchMethodException e) {
            throw new IllegalStateException(e);
         }
         catch(InstantiationException e) {
            throw new IllegalStateException(e);
         }
         catch(IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
         catch(InvocationTargetException e) {
            throw new IllegalStateException(e);
         }
      }
      catch(ClassNotFoundException e) {
         // Without a generated loader, fall back to the (empty) list of registered loaders.
         Iterator iterator;
         try {
            iterator = Arrays.asList(new SheetHelpers[0]).iterator();
         }
         catch(Throwable thrown) {
            // A failure while building the iterator is reported as a ServiceConfigurationError.
            throw new ServiceConfigurationError(thrown.getMessage(), thrown);
         }

         ArrayList registries = new ArrayList<>();
         while(iterator.hasNext()) {
            try {
               if(iterator.next() != null) {
                  throw new ClassCastException();
               }
            }
            catch(ServiceConfigurationError error) {
               // A ServiceConfigurationError from one element is logged at SEVERE and skipped, so
               // the remaining elements are still tried.
               Logger.getLogger(RegistryLoader.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(RegistryLite.class.getSimpleName()), error);
               continue;
            }

            throw null;
         }

         // A single registry is returned directly, none gives null, and two or more are merged
         // through RegistryLite's static combine method, found by reflection.
         if(registries.size() == 1) {
            return (RegistryLite) registries.get(0);
         }

         if(registries.size() == 0) {
            return null;
         }

         try {
            return (RegistryLite) RegistryLite.class.getMethod("combine", Collection.class).invoke(null, registries);
         }
         catch(NoSuchMethodException e1) {
            throw new IllegalStateException(e1);
         }
         catch(IllegalAccessException e1) {
            throw new IllegalStateException(e1);
         }
         catch(InvocationTargetException e1) {
            throw new IllegalStateException(e1);
         }
      }

      throw null;
   }

   public static int mixHash(int value) {
      // Murmur3 mixing step.
      int rotated = Integer.rotateLeft((int) (value * -862048943L), 15);

      return (int) (rotated * 461845907L);
   }

   public static String getProcessName() {
      if(cachedProcessName == null) {
         // From API 28 the platform reports the name directly; older versions read it from /proc.
         if(Build.VERSION.SDK_INT >= 28) {
            cachedProcessName = android.app.Application.getProcessName();
         }
         else {
            int pid = cachedPid;
            if(pid == 0) {
               pid = android.os.Process.myPid();
               cachedPid = pid;
            }

            String name = null;
            if(pid > 0) {
               BufferedReader reader = null;
               try {
                  String path = "/proc/" + pid + "/cmdline";
                  // Disk reads are allowed only while the reader is opened, and the previous
                  // policy is restored in finally even if opening fails.
                  StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                  try {
                     reader = new BufferedReader(new FileReader(path));
                  }
                  finally {
                     StrictMode.setThreadPolicy(policy);
                  }

                  String line = reader.readLine();
                  // cmdline separates arguments with NUL bytes. trim removes every leading and
                  // trailing character at or below a space, NUL included, so a trailing terminator
                  // is dropped.
                  name = line.trim();
               }
               catch(IOException e) {
                  // The process name stays unknown.
               }
               finally {
                  // The reader is closed whether or not reading succeeded, and an error on close
                  // is ignored.
                  if(reader != null) {
                     try {
                        reader.close();
                     }
                     catch(IOException e) {
                     }
                  }
               }
            }

            cachedProcessName = name;
         }
      }

      return cachedProcessName;
   }

   public static final String getTextString(EditText editText) {
      return editText.getText().toString();
   }

   public static Object resolveFileAccessPermission(SuspendBlock block, Object receiver, kotlin.coroutines.Continuation continuation) {
      kotlin.coroutines.CoroutineContext context = continuation.getContext();
      // The DEFAULT context gets a plain wrapper. Any other context is handed to LazyContinuation
      // along with the continuation.
      SuspendLambda wrapped = context == StartOption.DEFAULT
            ? new DirectContinuation(continuation) : new LazyContinuation(continuation, context);
      return block.transform(receiver, wrapped);
   }

   public static int resolveResourceId(Context context, int attr) {
      // Only one attribute is requested, so its value is at index 0, and -1 comes back when it
      // does not resolve to a resource.
      TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
      int resourceId = array.getResourceId(0, -1);
      // TypedArray must be recycled after use, so the id is read first.
      array.recycle();
      return resourceId;
   }

   public static boolean mapEquals(Map map, Object other) {
      if(map == other) {
         return true;
      }

      if(other instanceof Map) {
         Map otherMap = (Map) other;
         // Two maps are equal when their entry sets are equal, whatever their classes. A null or
         // non-Map argument gives false.
         return map.entrySet().equals(otherMap.entrySet());
      }

      return false;
   }

   public static final Object runInTransaction(RoomStore db, Callable callable, kotlin.coroutines.Continuation continuation) {
      try {
         // Inside an open transaction the callable runs on the calling thread and returns
         // directly. Switching threads here would run it outside the current transaction.
         if(db.isOpen() && db.inTransaction()) {
            return callable.call();
         }

         // A context element from an enclosing transaction supplies its own dispatcher, so nested
         // calls stay on the same one.
         CoroutineElement element = (CoroutineElement) continuation.getContext().get(CoroutineElement.Key);
         kotlin.coroutines.CoroutineContext.Element dispatcher;
         if(element != null) {
            dispatcher = element.dispatcher;
         }
         else {
            Map cache = db.dispatcherCache;
            Object cached = cache.get("TransactionDispatcher");
            // The dispatcher built from the transaction executor is created on first use and then
            // stored under a fixed key in the store's cache, so later calls reuse it.
            if(cached == null) {
               TransactionExecutor executor = db.transactionExecutor;
               cached = CoroutineBuilders.fromExecutor(executor);
               cache.put("TransactionDispatcher", cached);
            }

            dispatcher = (CoroutineDispatcher) cached;
         }

         // Any exception from the callable or the dispatch reaches the caller unwrapped through
         // rethrow.
         return CoroutineBuilders.withContext(dispatcher, new CallableBody(callable, null), continuation);
      }
      catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final Object runOnDispatcher(RoomStore db, CancellationSignal signal, Callable callable, kotlin.coroutines.Continuation continuation) {
      try {
         if(db.isOpen() && db.inTransaction()) {
            return callable.call();
         }

         CoroutineElement element = (CoroutineElement) continuation.getContext().get(CoroutineElement.Key);
         // Without a transaction element, the store's default dispatcher is used, and the result
         // is not cached here.
         kotlin.coroutines.CoroutineContext.Element dispatcher = element != null ? element.dispatcher : DispatcherProvider.defaultDispatcher(db);
         // The task resumes the caller through its intercepted continuation, so the result is
         // delivered on the caller's dispatcher.
         CancellableTask task = new CancellableTask(1, getTickContinuation(continuation));
         task.start();
         // The body runs in GlobalScope, not as a child of the caller, so the job is tied to the
         // caller only through the cancel handler registered next.
         kotlinx.coroutines.Job job = CoroutineBuilders.launch(kotlinx.coroutines.GlobalScope.INSTANCE, dispatcher, new CoroutineBody(callable, task, null), 2);
         // Cancelling the caller cancels the query as well.
         task.invokeOnCancel(new CancelHandler(signal, 1, job));
         // Returns the task's result, which is either the value itself or a marker that the caller
         // is suspended until the job completes.
         return task.getResult();
      }
      catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Builds the changelog list in ascending id order, from 450 to 1300. Only the first two entries
    * take the highlighted flag.
    */
   public static List streamExtra(boolean highlighted, AppStore appStore, SharedPreferences preferences) {
      ChangelogItem weatherUpdate = new ChangelogItem(450, R.string.changelog_weather_update_2_title, R.drawable.ic_ip_act_sun, R.string.changelog_weather_update_2_message, highlighted, R.raw.weather_update_2, "https://medium.com/p/16f6b084f32c", false, null, 1696);
      ChangelogItem popUpUpdate = new ChangelogItem(460, R.string.changelog_pop_up_date_title, R.drawable.ic_ip_act_pop_up, R.string.changelog_pop_up_date_message, highlighted, R.raw.pop_up_animation, "https://medium.com/p/4a5d3522df2d", false, null, 1696);
      ChangelogItem wellbeingUpdate = new ChangelogItem(470, R.string.digital_wellbeing_initiative, R.drawable.ic_ip_act_sapling, R.string.changelog_wellbeing_update_message, false, R.raw.wellbeing_update, "https://medium.com/p/2c99e87651be", false, null, 1696);
      ChangelogItem unfoldedUpdate = new ChangelogItem(480, R.string.changelog_unfolded_update_title, R.drawable.ic_ip_act_foldable_device, R.string.changelog_unfolded_update_message, false, R.raw.fold_update, "https://medium.com/p/928606673609", false, null, 1584);
      ChangelogItem android12Update = new ChangelogItem(490, R.string.changelog_android_12_title, R.drawable.ic_ip_act_twelve, R.string.changelog_android_12_message, false, R.raw.android_12_animation, "https://medium.com/p/e3bb1bddfb74", false, null, 1712);
      ChangelogItem springUpdate = new ChangelogItem(500, R.string.changelog_spring_update_22_title, R.drawable.ic_ip_act_tulip, R.string.changelog_spring_update_22_message, false, R.raw.spring_update, "https://medium.com/p/889e58d60708", true, null, 1072);
      ChangelogItem iconicUpdate = new ChangelogItem(600, R.string.changelog_iconic_update_title, R.drawable.ic_ip_act_pen_tool, R.string.changelog_iconic_update_message, false, R.raw.icon_assistant, "https://medium.com/p/e37c253f57b", false, new ActionDispatcher(1), 48);
      ChangelogItem globalUpdate = new ChangelogItem(800, R.string.changelog_going_global_update_title, R.drawable.ic_ip_act_globe, R.string.changelog_going_global_update_message, false, R.raw.going_global_update_animation, "https://medium.com/p/6bb58c2d6bb7", false, new ActionDispatcher(2), 176);
      ChangelogItem widgetStackUpdate = new ChangelogItem(904, R.string.changelog_widget_stack_update_title, R.drawable.ic_ip_act_widget_stack, R.string.widget_stack_feature_small, false, R.raw.widget_stack_animation, "https://medium.com/p/7fef6c63501a", false, new ActionDispatcher(3), 48);
      String anyconUrl;
      VideoItem anyconUpdate = new VideoItem(1000, R.string.changelog_anycon_update_title, R.drawable.ic_ip_act_anycon, R.string.changelog_anycon_update_update_message, null,
            "https://videos.app.example/anycon_update_teaser.mpd",
            (anyconUrl = appStore.getString("anycon_update_video_url")) == null ? "https://youtu.be/dFAVbwH6hoY" : anyconUrl,
            48);
      String winterWeeksUrl;
      VideoItem winterWeeksUpdate = new VideoItem(1100, R.string.changelog_weeks_of_winter_update_title, R.drawable.ic_ip_act_snowflake, R.string.changelog_weeks_of_winter_update_message, null,
            "https://videos.app.example/wow_update_teaser.mpd",
            (winterWeeksUrl = appStore.getString("wow_update_video_url")) == null ? "https://youtu.be/7VfPCEbaBVs" : winterWeeksUrl,
            48);
      String summerUrl = appStore.getString("summer_update_24_video_url");
      String summerVideo = summerUrl == null ? "https://youtu.be/S8AhbNK9vXY" : summerUrl;
      String winterUrl;
      return ListUtils.listOf(new ChangelogEntry[]{weatherUpdate, popUpUpdate, wellbeingUpdate, unfoldedUpdate,
            android12Update, springUpdate, iconicUpdate, globalUpdate, widgetStackUpdate, anyconUpdate, winterWeeksUpdate,
            new VideoItem(1200, R.string.changelog_summer_update_24_title, R.drawable.ic_ip_act_sunglasses, R.string.changelog_summer_update_24_message,
                  new ShortcutConverter(7, preferences), "https://videos.app.example/summer_update_24_teaser.mpd", summerVideo,
                  16),
            new VideoItem(1300, R.string.changelog_winter_update_24_title, R.drawable.ic_ip_act_beanie, R.string.changelog_winter_update_24_message, null,
                  "https://videos.app.example/winter_update_24_teaser.mpd",
                  (winterUrl = appStore.getString("winter_update_24_video_url")) == null ? "https://youtu.be/YEHQlWqzw2c" : winterUrl,
                  48)});
   }

   public static void setCancelable(Window window, boolean light) {
      int sdk = Build.VERSION.SDK_INT;
      if(sdk >= 35) {
         window.setDecorFitsSystemWindows(light);
         return;
      }

      if(sdk >= 30) {
         window.setDecorFitsSystemWindows(light);
         return;
      }

      View decorView = window.getDecorView();
      // The current flags are read first so that only the 0x700 bits change and the rest stay as
      // they are.
      int visibility = decorView.getSystemUiVisibility();
      // Before API 30, the 0x700 visibility bits are set for a dark appearance and cleared when
      // light is true. API 30 and later set whether the decor fits the system windows instead.
      decorView.setSystemUiVisibility(light ? visibility & ~0x700 : visibility | 0x700);
   }

   public static SpannableStringBuilder createAddItemStatement(BottomSheet sheet, CharSequence text) {
      CharSequence learnMore = sheet.context.getText(R.string.button_learn_more);
      // Combines the text with the localized learn-more label, and applying the patches to the
      // target fills its builder with spans.
      TextbokDbPatches patches = new TextbokDbPatches(text, learnMore, 1);
      SpannableTarget span = new SpannableTarget(sheet.context);
      patches.applyTo(span);
      return span.builder;
   }

   public static void setTextAction(BottomSheet sheet, SuspendFunction action) {
      // Wraps the action and sets hasPrimary, marking that the sheet now has a primary action.
      sheet.primaryAction = new LambdaDispatcher(8, action);
      sheet.hasPrimary = true;
   }

   /**
    * A block that is already a SuspendLambda creates its own continuation. Otherwise the block
    * is wrapped, and the wrapper keeps the completion's context when it differs from DEFAULT.
    */
   public static kotlin.coroutines.Continuation Handler(kotlin.coroutines.Continuation receiver, kotlin.coroutines.Continuation completion, SuspendBlock block) {
      if(block instanceof SuspendLambda) {
         return ((SuspendLambda) block).create(completion, (Object) receiver);
      }

      // The completion's context decides which wrapper is used. Identity comparison with DEFAULT
      // means only that exact object takes the plain path.
      kotlin.coroutines.CoroutineContext context = completion.getContext();
      if(context == StartOption.DEFAULT) {
         return new PlainLambdaContinuation(completion, receiver, block);
      }

      return new ContextLambdaContinuation(completion, context, block, receiver);
   }

   public static void addChoice(NodeBuilder builder, ObjectFunction[] branches, ObjectFunction fallback) {
      // Each branch is built in its own child builder, so its nodes stay out of the parent
      // container. The blocks keep the order of the branches.
      ArrayList blocks = new ArrayList<>(branches.length);
      for(ObjectFunction branch : branches) {
         NodeBuilder child = builder.child();
         branch.invoke(child);
         NodeContainer container = child.current();
         blocks.add(new Block(container.nodes));
      }

      NodeBuilder child = builder.child();
      // The fallback is built after all branches and stored separately from them in the
      // ChoiceNode.
      fallback.invoke(child);
      NodeContainer container = child.current();
      Block fallbackBlock = new Block(container.nodes);
      // Only the combined ChoiceNode is added to the parent, as one node.
      builder.current().add(new ChoiceNode(fallbackBlock, blocks));
   }

   public static RootBlock buildBlock(NodeBuilder builder) {
      // Wraps the nodes added so far to the builder's current container.
      return new RootBlock(builder.current().nodes);
   }

   public static void addNamedBlock(NodeBuilder builder, String name, ObjectFunction body) {
      // The parent container is fetched before the child builder is created and the body runs, so
      // the named node goes into the container that was current when the call began.
      NodeContainer container = builder.current();
      NodeBuilder child = builder.child();
      body.invoke(child);
      NodeContainer childContainer = child.current();
      Block block = new Block(childContainer.nodes);
      container.add(new NamedBlockNode(name, block));
   }

   public static void addText(NodeBuilder builder, String text) {
      builder.current().add(new TextNode(text));
   }

   public static final float celsiusToFahrenheit(float celsius) {
      // For example, 25 gives 25 * 1.8 + 32 = 77, and -40 gives -40.
      return celsius * 1.8F + 32.0F;
   }

   /**
    * For a widget set to match parent inside a container that does not wrap its content, fixes the
    * widget's edges to the container's edges minus its margins in the solver. It also sets the
    * resolved position and size directly.
    */
   public static void checkMatchParent(WidgetContainer container, SolverSystem system, LayoutWidget widget) {
      // Both resolutions are reset first, so an axis that is not pinned below stays at -1.
      widget.horizontalResolution = -1;
      widget.verticalResolution = -1;
      SizeBehaviour horizontalBehaviour = container.dimensionBehaviours[0];
      SizeBehaviour wrapContent = SizeBehaviour.WRAP_CONTENT;
      SizeBehaviour matchParent = SizeBehaviour.MATCH_PARENT;
      if(horizontalBehaviour != wrapContent && widget.dimensionBehaviours[0] == matchParent) {
         WidgetAnchor leftAnchor = widget.leftAnchor;
         int left = leftAnchor.margin;
         int containerWidth = container.getWidth();
         WidgetAnchor rightAnchor = widget.rightAnchor;
         // For example, a container 400 wide with left margin 16 and right margin 24 gives left
         // 16, right 376 and width 360.
         int right = containerWidth - rightAnchor.margin;
         leftAnchor.solverVariable = system.createObjectVariable(leftAnchor);
         rightAnchor.solverVariable = system.createObjectVariable(rightAnchor);
         system.addEquality(leftAnchor.solverVariable, left);
         system.addEquality(rightAnchor.solverVariable, right);
         widget.horizontalResolution = 2;
         widget.x = left;
         // The width comes from the pinned edges but is raised to minWidth if smaller. The
         // solver's edge equalities are not changed by this.
         int width = widget.width = right - left;
         int minWidth = widget.minWidth;
         if(width < minWidth) {
            widget.width = minWidth;
         }
      }

      if(container.dimensionBehaviours[1] != wrapContent && widget.dimensionBehaviours[1] == matchParent) {
         WidgetAnchor topAnchor = widget.topAnchor;
         int top = topAnchor.margin;
         int containerHeight = container.getHeight();
         WidgetAnchor bottomAnchor = widget.bottomAnchor;
         int bottom = containerHeight - bottomAnchor.margin;
         topAnchor.solverVariable = system.createObjectVariable(topAnchor);
         bottomAnchor.solverVariable = system.createObjectVariable(bottomAnchor);
         system.addEquality(topAnchor.solverVariable, top);
         system.addEquality(bottomAnchor.solverVariable, bottom);
         // The baseline is also pinned, at top plus baselineDistance, when the widget has a
         // positive baseline distance or its visibility is 8.
         if(widget.baselineDistance > 0 || widget.visibility == 8) {
            WidgetAnchor baselineAnchor = widget.baselineAnchor;
            baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
            system.addEquality(baselineAnchor.solverVariable, widget.baselineDistance + top);
         }

         widget.verticalResolution = 2;
         widget.y = top;
         // The height comes from the pinned edges and is raised to minHeight if smaller, just as
         // the width is.
         int height = widget.height = bottom - top;
         int minHeight = widget.minHeight;
         if(height < minHeight) {
            widget.height = minHeight;
         }
      }
   }

   /**
    * Escapes bytes the way C string literals do: named escapes for common control characters,
    * quotes and backslash, printable ASCII as-is, and anything else as a backslash with three
    * octal digits.
    */
   public static String escapeBytes(ByteString bytes) {
      StringBuilder builder = new StringBuilder(bytes.size());
      for(int i = 0; i < bytes.size(); i++) {
         byte b = bytes.byteAt(i);
         switch(b) {
             case 7:
                 builder.append("\\a");
                 break;
             case 8:
                 builder.append("\\b");
                 break;
             case 9:
                 builder.append("\\t");
                 break;
             case 10:
                 builder.append("\\n");
                 break;
             case 11:
                 builder.append("\\v");
                 break;
             case 12:
                 builder.append("\\f");
                 break;
             case 13:
                 builder.append("\\r");
                 break;
             case 34:
                 builder.append("\\\"");
                 break;
             case 39:
                 builder.append("\\'");
                 break;
             case 92:
                 builder.append("\\\\");
                 break;
             default:
                 // The byte is signed, so bytes from 0x80 up are negative and fail this range
                 // check, which sends them to the octal form.
                 if(b >= 0x20 && b <= 0x7e) {
                     builder.append((char)b);
                 } else {
                     // The masks keep only the byte's own 8 bits even after sign extension. For
                     // example, 0xFF gives \377, 0x00 gives \000 and 0x1B gives \033.
                     builder.append('\\');
                     builder.append((char)
                             ((b >>> 6 & 0x3) + '0'));
                     builder.append((char)
                             ((b >>> 3 & 0x7) + '0'));
                     builder.append((char)
                             ((b & 0x7) + '0'));
                 }
                 break;
         }
      }
      return builder.toString();
   }

   /**
    * Throws any Throwable, checked ones included, without wrapping or declaring it. It never
    * returns; the RuntimeException return type only lets callers write throw rethrow(e) so the
    * compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

    public static void emitLabel(LabelWriter writer, String text) {
        writer.text(text);
    }
}
