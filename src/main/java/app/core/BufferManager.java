/*
 * Holds two untyped slots, holder and state, plus a kind code, and each constructor fills them
 * with a different pair of objects; each method then casts the slots to the types it expects.
 * Calling a method on an instance built by a constructor that stored other types fails with a
 * ClassCastException. The roles include a token store guarded by a lock object, a SQLite metadata
 * table (createTableFor sets the table name that insertMetadata, deleteNames and loadAll need), a
 * window-insets handler, a track lookup, JSON-quoted option strings, a handler dispatcher and a
 * logged-event router.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.media3.database.DatabaseIOException;

import dralalio.launcher.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;

/**
 * Of the fields, only toString reads kind; the interface methods use holder and state alone.
 */
public final class BufferManager implements ExtendedMarker, Supplier2, NotificationSettings, InsetsListener, ListenerCleanup {
    /**
     * Column order is fixed: index 0 is the text primary key, 1 and 2 are integers. loadAll reads
     * the cursor by position 0, 1, 2, so reordering this array changes what lands where.
     */
    public static final String[] COLUMNS = {"name", "length", "last_touch_timestamp"};
    /**
     * Set once by every constructor; toString switches on it, and 15 selects the grid format.
     */
    public final int kind;
    /**
     * Meaning depends on the constructor that ran; several constructors leave it null.
     */
    public Object holder;
    public Object state;

    /**
     * Both slots start as empty TreeMaps, the shape dispatchToListeners expects, so handlers added
     * under Integer keys run in ascending key order.
     */
    public BufferManager() {
        kind = 22;
        holder = new TreeMap<>();
        state = new TreeMap<>();
    }

    /**
     * holder and state stay null until assigned from outside.
     */
    public BufferManager(int kind) {
        this.kind = kind;
    }

    public BufferManager(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Argument order is state before holder, the reverse of the (Object, int, Object) constructor;
     * marker is ignored.
     */
    public BufferManager(int kind, Object state, Object holder, boolean marker) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    /** The sort buffer the container binds: holder is the SortStore, state the AppRepository. */
    public BufferManager(SortStore sortStore, AppRepository appRepository, CoroutineScopeHolder scopeHolder) {
        // The this(...) call must come first, so scopeHolder is only set after the delegated
        // constructor returns.
        this(29, appRepository, sortStore, false);
        this.scopeHolder = scopeHolder;
    }

    public CoroutineScopeHolder scopeHolder;

    /**
     * The animator is wrapped in a new AnimatorSet kept in state; holder stays null.
     */
    public BufferManager(Animator animator) {
        kind = 10;
        holder = null;
        AnimatorSet set = new AnimatorSet();
        state = set;
        set.play(animator);
    }

    public BufferManager(Context context, int drawableRes, int size) {
        kind = 14;
        // The drawable is converted to a Bitmap once here; renderTo later hands back this same
        // bitmap, and resolve returns the ImageSpec kept in state.
        holder = ContextFactory.drawableToBitmap(context.getDrawable(drawableRes), 0, 3);
        state = new ImageSpec(size, 0, -1);
    }

    /**
     * Exactly one slot ends up non-null: a plain messenger goes to holder, the compat form to
     * state as a MessengerProxy.
     */
    public BufferManager(IBinder binder) throws RemoteException {
        kind = 26;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // Objects.equals tolerates a null descriptor, which matches neither name and so ends in
        // the RemoteException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            holder = new Messenger(binder);
            state = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
                throw new RemoteException();
            }
            state = new MessengerProxy(binder);
            holder = null;
        }
    }

    public BufferManager(Animation animation) {
        kind = 10;
        this.holder = animation;
        state = null;
    }

    /**
     * The watcher is added as a text listener before the shared editable factory is installed on
     * the same field.
     */
    public BufferManager(EditText editText) {
        kind = 8;
        this.holder = editText;
        EmojiInputWatcher watcher = new EmojiInputWatcher(editText);
        state = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily creates the shared editable factory
        if (WatchingEditableFactory.instance == null) {
            // The second null check inside the lock means two threads racing past the first check
            // still create only one factory.
            synchronized (WatchingEditableFactory.lock) {
                if (WatchingEditableFactory.instance == null) {
                    WatchingEditableFactory factory = new WatchingEditableFactory();
                    try {
                        // A failed class lookup is swallowed; the factory is still published and
                        // changeWatcherClass keeps whatever value it had.
                        WatchingEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatchingEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {}
                    WatchingEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText passed here gets the same shared factory instance.
        editText.setEditableFactory(WatchingEditableFactory.instance);
    }

    public BufferManager(TokenStore store) {
        kind = 18;
        this.holder = store;
        // lock guarding the token store
        state = new Object();
    }

    public BufferManager(Object holder, int kind, Object state) {
        this.kind = kind;
        this.holder = holder;
        this.state = state;
    }

    /**
     * holder is left null.
     */
    public BufferManager(Object state, boolean marker, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public BufferManager(ExecutorService executor) {
        kind = 16;
        state = new PendingTasks(0);
        this.holder = executor;
    }

    public BufferManager(SourceDescriptor descriptor, int[] values) {
        kind = 13;
        holder = DescriptorConverter.convert(descriptor);
        // The array is stored by reference, so later changes by the caller show through state.
        state = values;
    }

    // Builds options from the JSON-quoted form of each string
    public static BufferManager quoteAll(String... ss) {
        try {
            // The unreachable throw keeps the IOException catch legal; any IOException from the
            // buffer becomes an AssertionError.
            if (false) {
                throw (IOException) null;
            }
            ByteSeq[] encoded = new ByteSeq[ss.length];
            ByteSink buffer = new ByteSink();
            for (int i = 0; i < ss.length; i++) {
                String s = ss[i];
                // The table is indexed by the character code for codes below 0x80; a null entry
                // means the character is copied unchanged.
                String[] replacements = JsonEscapes.REPLACEMENT_STRINGS;
                buffer.writeByte('\"');
                int length = s.length();
                int start = 0;
                for (int j = 0; j < length; j++) {
                    char charAt = s.charAt(j);
                    String replacement;
                    if (charAt < '\u0080') {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else if (charAt == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Unchanged runs are flushed in one write; for a string where only index 2
                    // needs escaping, range 0..2 is written, then the replacement, and start
                    // becomes 3.
                    if (start < j) {
                        buffer.writeRange(s, start, j);
                    }
                    buffer.writeString(replacement);
                    start = j + 1;
                }
                // Copies the tail after the last escaped character, or the whole string if nothing
                // needed escaping.
                if (start < length) {
                    buffer.writeRange(s, start, length);
                }
                buffer.writeByte('\"');
                // The opening quote is read back and dropped, so each encoded entry is the escaped
                // text plus its closing quote; reading all remaining bytes also empties the buffer
                // for the next string.
                buffer.readByte();
                encoded[i] = buffer.readByteSeq(buffer.size);
            }
            // holder keeps a clone of the raw strings, parallel by index to the encoded options in
            // state.
            return new BufferManager((String[]) ss.clone(), 11, ByteSeqOptions.of(encoded));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // Account info: holder keeps the given fields in order.
    public static BufferManager create(String... fields) {
        return new BufferManager(0, fields.clone());
    }

    public void setBoundsWithInsets(int l, int t, int r, int b) {
        // The raw insets are stored, then the bounds get each side plus its extra inset; for
        // example l = 10 with extraInsets.left = 4 gives a left bound of 14.
        InsetBorderFrameLayout insetBorderColorFrameLayout = (InsetBorderFrameLayout) this.state;
        insetBorderColorFrameLayout.insets.set(l, t, r, b);
        InsetBorderFrameLayout.updateBounds(insetBorderColorFrameLayout, l + insetBorderColorFrameLayout.extraInsets.left, t + insetBorderColorFrameLayout.extraInsets.top, r + insetBorderColorFrameLayout.extraInsets.right, b + insetBorderColorFrameLayout.extraInsets.bottom);
    }

    /**
     * Registers this instance as the owner's callback; the cast means only a CallbackOwnerImpl is
     * accepted.
     */
    public BufferManager(
            HostComponent hostComponent,
            ComponentSettings componentSettings,
            CallbackOwner callbackOwner) {
        kind = 0;
        this.holder = hostComponent;
        this.state = componentSettings;
        ((CallbackOwnerImpl) callbackOwner).callback = this;
    }

    public boolean containsId(WorkKey messageId) {
        // state is the lock object from the TokenStore constructor, shared by every token-store
        // method here.
        synchronized (this.state) {
            return ((LinkedHashMap) ((TokenStore) this.holder).tokens).containsKey(messageId);
        }
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        // The initial padding was captured earlier, so system insets are added to it rather than
        // piling up on each pass.
        InitialPadding initialPadding = (InitialPadding) this.state;
        int initialPaddingLeft = initialPadding.start;
        BottomSheetInsetsCallback insetsCallback = (BottomSheetInsetsCallback) this.holder;
        InsetsImpl insetsInternal = insets.impl;
        // 7: system bars, 32: mandatory system gestures
        DragPosition systemBars = insetsInternal.getInsets(7);
        DragPosition systemGestures = insetsInternal.getInsets(32);
        BottomSheetInsetsCallback behavior = insetsCallback;
        behavior.insetTop = systemBars.top;
        boolean isRtl = LayoutUtils.isRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (behavior.paddingBottomSystemWindowInsets) {
            // Also records the system bottom inset on the behavior as a side effect.
            bottomPadding = (behavior.insetBottom = insets.getSystemBottom()) + initialPadding.bottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // In RTL the left side is the end side; for example end = 16 and systemBars.left = 24
            // give a left padding of 40.
            leftPadding = (isRtl ? initialPadding.end : initialPaddingLeft) + systemBars.left;
        }
        if (behavior.paddingRightSystemWindowInsets) {
            rightPadding = (isRtl ? initialPaddingLeft : initialPadding.end) + systemBars.right;
        }
        // Flags whether any margin changed, so setLayoutParams, which requests a new layout, runs
        // only when needed.
        int i = 0;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (behavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != systemBars.left) {
            marginLayoutParams.leftMargin = systemBars.left;
            i = 1;
        }
        if (behavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != systemBars.right) {
            marginLayoutParams.rightMargin = systemBars.right;
            i |= 1;
        }
        if (behavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemBars.top) {
            i |= 1;
            marginLayoutParams.topMargin = systemBars.top;
        }
        if ((i & 1) != 0) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is; only left, right and bottom follow the insets.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (insetsCallback.handleGestureInsets) {
            behavior.gestureInsetBottom = systemGestures.bottom;
        }
        // The behavior is refreshed only when bottom padding or gesture insets are tracked; either
        // way the insets are returned unconsumed.
        if (!behavior.paddingBottomSystemWindowInsets && !insetsCallback.handleGestureInsets) {
            return insets;
        }
        behavior.refresh();
        return insets;
    }

    public TrackSink findTrack(int trackType) {
        // Linear scan of the type array held in holder, parallel by index to the sinks in state;
        // the first match wins.
        for (int i = 0; i < ((int[]) this.holder).length; i++) {
            if (trackType == ((int[]) this.holder)[i]) {
                return ((BoundTrackSink[]) this.state)[i];
            }
        }
        // An unknown type is logged and gets a discarding sink, so writes to it are dropped
        // instead of failing.
        ContextFactory.logError("Unmatched track of type: " + trackType);
        return new DiscardingTrackSink();
    }

    public Object resolve(RequestScope scope, RequestParams params) {
        // Both arguments are ignored; the spec from the constructor is returned.
        return (ImageSpec) this.state;
    }

    public List listByPrefix(String country) {
        synchronized (this.state) {
            // Runs under the store lock and returns whatever removeAllFor yields for the given
            // key.
            return (List) ((TokenStore) this.holder).removeAllFor(country);
        }
    }

    public void insertMetadata(long positionUs, long timeBeforeFirstSampleUs, String languages) throws DatabaseIOException {
        // state holds the table name only after createTableFor has run; before that the null check
        // throws.
        String tableName = (String) this.state;
        Objects.requireNonNull(tableName);
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) this.holder).getWritableDatabase();
            ContentValues values = new ContentValues();
            // The argument order differs from the columns: languages goes into name, positionUs
            // into length, timeBeforeFirstSampleUs into last_touch_timestamp. replaceOrThrow
            // overwrites any row with the same name.
            values.put(COLUMNS[0], languages);
            values.put(COLUMNS[1], Long.valueOf(positionUs));
            values.put(COLUMNS[2], Long.valueOf(timeBeforeFirstSampleUs));
            writableDatabase.replaceOrThrow((String) this.state, null, values);
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public void deleteNames(Set names) throws DatabaseIOException {
        String tableName = (String) this.state;
        Objects.requireNonNull(tableName);
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) this.holder).getWritableDatabase();
            // All deletes share one transaction; if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back. An empty set commits an empty
            // transaction.
            writableDatabase.beginTransactionNonExclusive();
            try {
                for (Object name : names) {
                    String tableName1 = (String) this.state;
                    String str = COLUMNS[0];
                    String[] strArr = {(String) name};
                    writableDatabase.delete(tableName1, str + " = ?", strArr);
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public HashMap loadAll() throws DatabaseIOException {
        try {
            String tableName = (String) this.state;
            Objects.requireNonNull(tableName);
            Cursor cursor = ((CacheDatabaseHelper) this.holder).getReadableDatabase().query((String) this.state, COLUMNS, null, null, null, null, null);
            try {
                // The map is sized from the row count; each row maps its name to FileMetadata
                // built from the other two columns.
                HashMap result = new HashMap(cursor.getCount());
                while (cursor.moveToNext()) {
                    String positionUs = Objects.requireNonNull(cursor.getString(0));
                    result.put(positionUs, new FileMetadata(cursor.getLong(1), cursor.getLong(2)));
                }
                cursor.close();
                return result;
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public WorkToken getByKey(WorkKey messageId) {
        WorkToken token;
        synchronized (this.state) {
            token = ((TokenStore) this.holder).getEntry(messageId);
        }
        return token;
    }

    /**
     * Every handler receives the same single listener. For holder handlers, the current value is
     * cloned before each call and restored when the result is not a status or maps to index 2 or
     * -1, undoing that handler's change. Results from state handlers are computed but never acted
     * on.
     */
    public void dispatchToListeners(MessageNode node, SharedContext messageSizeRef) {
        ContextListener in = new ContextListener(messageSizeRef);
        TreeMap map = (TreeMap) this.holder;
        for (Integer num : (Set<Integer>) map.keySet()) {
            NodeSnapshot i = (NodeSnapshot) ((NodeSnapshot) messageSizeRef.current).clone();
            NodeValue result = ((NodeHandler) map.get(num)).handle(node, Collections.singletonList(in));
            int i2 = -1;
            if (result instanceof StatusValue) {
                i2 = StatusCodes.toIndex(((StatusValue) result).code);
            }
            if (i2 == 2 || i2 == -1) {
                messageSizeRef.current = i;
            }
        }
        TreeMap map2 = (TreeMap) this.state;
        for (Integer num2 : (Set<Integer>) map2.keySet()) {
            NodeValue result2 = ((NodeHandler) map2.get(num2)).handle(node, Collections.singletonList(in));
            if (result2 instanceof StatusValue) {
                StatusCodes.toIndex(((StatusValue) result2).code);
            }
        }
    }

    public boolean isSupported() {
        // Always reports false, whatever state the instance holds.
        return false;
    }

    public void createTableFor(long uid) throws DatabaseIOException {
        CacheDatabaseHelper databaseProvider = (CacheDatabaseHelper) this.holder;
        try {
            // For example uid 255 gives the table suffix "ff".
            String hexUid = Long.toHexString(uid);
            // The name is set even when the table already exists, so the metadata methods work
            // after any successful call.
            this.state = "ExoPlayerCacheFileMetadata" + hexUid;
            // A stored version other than 1 means the table is rebuilt: existing rows are dropped.
            // The version write, drop and create share one transaction, so a failure rolls back
            // all three.
            if (TableVersions.getVersion(databaseProvider.getReadableDatabase(), 2, hexUid) != 1) {
                SQLiteDatabase writableDatabase = databaseProvider.getWritableDatabase();
                writableDatabase.beginTransactionNonExclusive();
                try {
                    TableVersions.setVersion(writableDatabase, 2, hexUid);
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + ((String) this.state));
                    writableDatabase.execSQL("CREATE TABLE " + ((String) this.state) + " (" + COLUMNS[0] + " TEXT PRIMARY KEY NOT NULL," + COLUMNS[1] + " INTEGER NOT NULL," + COLUMNS[2] + " INTEGER NOT NULL)");
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public Object get() {
        // A new ConfiguredService is built on every call, from the module's context and a fresh
        // value from the provider in state.
        return new ConfiguredService((Context) ((ContextModule) this.holder).context, (ServiceConfig) ((DependencyProvider) this.state).get());
    }

    public MessageNode createMessage(NodeValue value) {
        // The stored node is copied so the template in holder stays unchanged; state supplies the
        // key for the new value.
        MessageNode copy = ((MessageNode) this.holder).copy();
        copy.put((String) this.state, value);
        return copy;
    }

    public WorkToken findByKey(WorkKey messageId) {
        WorkToken token;
        synchronized (this.state) {
            token = ((TokenStore) this.holder).findEntry(messageId);
        }
        return token;
    }


    public void renderTo(ImageSpec spec, ImageCallback callback) {
        // The spec is ignored and the stored bitmap is delivered at once, on the calling thread.
        callback.onImage((Bitmap) this.holder, null, false);
    }

    @Override
    public boolean isEnabledFor(NoticeKind newUpdate) {
        LauncherPrefs launcherPrefs = (LauncherPrefs) this.holder;
        launcherPrefs.getClass();
        kotlin.reflect.KProperty property = LauncherPrefs.PROPERTIES[0];
        // The argument is ignored; the result is true for any stored shown version except the one
        // compared here.
        return ((Number) launcherPrefs.shownVersion.getValue()).intValue() != 1311;
    }

    @Override

    public SlotViewItem createTutorial(NoticeKind newUpdate, TipRequest messageSizeRef) {
        // Only NEW_UPDATE_AVAILABLE is handled; any other kind throws IllegalArgumentException.
        if (newUpdate == NoticeKind.NEW_UPDATE_AVAILABLE) {
            UpdateInfo updateInfo = (UpdateInfo) this.state;
            LauncherPrefs launcherPrefs = (LauncherPrefs) this.holder;
            DeferredAction action = new DeferredAction(launcherPrefs, 15, updateInfo);
            return FeatureA.create((FeatureA) messageSizeRef.feature, messageSizeRef, R.string.launcher_update_available, null, R.string.launcher_update_available_button, R.drawable.ic_ip_act_update, action, 212);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public String toString() {
        // For kind 15 the nine cells are listed, then the grid's own string is appended; a null
        // holder gives "[ ] null".
        switch (kind) {
            case 15:
                GridState dawdlerBoard = (GridState) this.holder;
                String string = "[ ";
                if (dawdlerBoard != null) {
                    for (int i = 0; i < 9; i++) {
                        string = TextUtil.builderOf(string).append(((GridState) this.holder).cells[i]).append(" ").toString();
                    }
                }
                return string + "] " + ((GridState) this.holder);
            default:
                return super.toString();
        }
    }

    @Override
    public void unregister(Subscription listener) {
        ((Map) ((ListenerRegistry) this.state).listeners).remove((ListenerKey) this.holder);
    }

    public void onEventLogged(Bundle logMessageBundle) {
        Locale locale = Locale.US;
        Objects.toString(logMessageBundle);
        Log.isLoggable("FirebaseCrashlytics", 2);
        // Events without a name are dropped, and a missing params bundle becomes an empty one.
        String bundleString = logMessageBundle.getString("name");
        if (bundleString != null) {
            Bundle stringBundle = logMessageBundle.getBundle("params");
            if (stringBundle == null) {
                stringBundle = new Bundle();
            }
            EventReceiver crashlyticsAppQualitySessionsSubscriber;
            // An "_o" value of "clx" routes the event to the receiver in holder; any other value
            // routes it to state. A null receiver drops the event.
            if ("clx".equals(stringBundle.getString("_o"))) {
                crashlyticsAppQualitySessionsSubscriber = (SharedContext) this.holder;
            } else {
                crashlyticsAppQualitySessionsSubscriber = (BreadcrumbReceiver) this.state;
            }
            if (crashlyticsAppQualitySessionsSubscriber != null) {
                crashlyticsAppQualitySessionsSubscriber.onEvent(bundleString, stringBundle);
            }
        }
    }
}
