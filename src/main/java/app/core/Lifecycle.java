/*
 * A single class serves many unrelated roles, chosen by the int type tag fixed at construction,
 * while value holds the object that role works on (a map, a set, preferences, a provider client, a
 * gesture detector, a screen or host object). Every method casts value to the type its role
 * expects, so calling a method on an instance built for another role throws ClassCastException.
 * Methods that serve more than one role switch on type. Two shared instances are created lazily
 * through static accessors. bindServiceCompat and unbind share the connection map built by the
 * default constructor.
 */
package app.core;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.weather.location.NoLocationException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.SerializationException;

/**
 * The class implements many callback interfaces, but on a given instance only the ones matching
 * its type tag and value can run without a cast failure.
 */
public final class Lifecycle
implements MenuPresenterCallback,
        ImagePickListener,
        CueList,
        InsetsListener,
        LoaderCallback,
        ValueFunction,
        ProviderSource,
        ErrorSink,
        CursorSource,
        ExtendedMarker,
        PreferenceClickHandler,
        MetadataLoader
{
  /**
   * Volatile so that the unlocked first check in getInstance never sees a half-built object.
   */
  public static volatile Lifecycle instance;
  /**
   * Only read or written inside the synchronized getSyncInstance.
   */
  public static Lifecycle syncInstance;
  public static final DisplayState defaultState = new DisplayState ( 0, 0, 0, false, false );
  /**
   * Monitor held only while getInstance creates the shared instance.
   */
  public static final Object lock = new Object ();
  public static final FlagValue primaryFlag = new FlagValue ( 1 );
  public static final FlagValue secondaryFlag = new FlagValue ( 0 );

  /**
   * Final, so the role chosen at construction never changes.
   */
  public final int type;
  /**
   * Not final and may be null, for example after the (int, boolean) constructor; its runtime type
   * depends on type.
   */
  public Object value;

  /**
   * Creates an empty container for the tag: 9 gives a TimedCache, 19 a HashSet, 29 an empty
   * EnumMap keyed by ConsentType, and any other tag a ConcurrentHashMap, which the bind methods
   * need. For example, getInstance passes 1 and so gets a ConcurrentHashMap.
   */
  public Lifecycle ( final int type ) {
    this.type = ( type );

    switch ( type ) {

    case 9:
      this.value = ( new TimedCache ( CacheSettings.DEFAULT ) );
      return;

    case 19:
      this.value = ( new HashSet<> () );
      return;

    case 29:
      this.value = ( new EnumMap<> ( ConsentType.class ) );
      return;

    default:
      this.value = ( new ConcurrentHashMap<> () );
      return;

    }
  }

  /**
   * Stores the given reference as is, without copying it.
   */
  public Lifecycle ( final int type, final Object value ) {
    this.type  = ( type );
    this.value = ( value );
  }

  /**
   * Leaves value null, so only methods that do not read value work on this instance.
   */
  public Lifecycle ( final int type, final boolean value ) {
    this.type = ( type );
  }

  /**
   * Tag 25 holds the preferences and resets them after a restore; any other tag holds the
   * application context.
   */
  public Lifecycle ( final Context context, final int type ) {
    this.type = ( type );

    switch ( type ) {

    case 25: {
      final SharedPreferences preferences = context.getSharedPreferences ( "com.google.android.gms.appid", 0 );
      this.value = ( preferences );

      // The no-backup directory is excluded from backups, so a restore brings back the preferences
      // but not this marker.
      final File file = new File ( context.getNoBackupFilesDir (), "com.google.android.gms.appid-no-backup" );

      // A freshly created marker file means the preferences were restored from a backup
      if ( ! file.exists () )
        try {
          // createNewFile returns true only when this call made the file, so the clear happens at
          // most once for each marker.
          if ( file.createNewFile () ) {
            boolean empty;
            // Uses the same monitor as the synchronized clearPreferences, so the read does not
            // overlap a clear.
            synchronized ( this ) {
              empty = preferences.getAll ().isEmpty ();
            }
            if ( ! empty )
              clearPreferences ();
          }
        } catch ( final IOException e ) {
          // If the marker cannot be created, the preferences stay as they are, and the next
          // construction tries again because the file is still missing.
          if ( Log.isLoggable ( "FirebaseMessaging", 3 ) )
            e.getMessage ();
        }
      return;
    }

    default:
      // The application context is kept rather than the given one, so this object does not keep a
      // shorter-lived context such as an activity alive.
      this.value = ( context.getApplicationContext () );
      return;

    }
  }

  public Lifecycle ( final Context context, final Uri uri ) {
    this.type  = ( 14 );
    // The client is null when no provider matches the URI, which is why close and queryProvider
    // check for null.
    this.value = ( context.getContentResolver ().acquireUnstableContentProviderClient ( uri ) );
  }

  public Lifecycle ( final ServiceOwner owner, final RequestData data ) {
    this.type  = ( 28 );
    // The request data is written into the outgoing parcel by accept.
    this.value = ( data );
  }

  public Lifecycle ( final HomeActivity activity, final HomeGestureListener listener ) {
    this.type  = ( 15 );
    this.value = ( new GestureDetector ( activity, listener, null ) );
  }

  /**
   * This maps each constant's serialized form to the constant, in declaration order. A non-enum
   * class throws here. A constant that isn't a SerialValue throws ClassCastException. If two
   * constants share a serialized form, the later one wins.
   */
  public Lifecycle ( final Class enumClass ) {
    // Tag 13 is the tag that deserialize reads the map under.
    this.type = ( 13 );

    final Object[] constants = enumClass.getEnumConstants ();
    if ( constants == null )
      throw new IllegalArgumentException ( "Required value was null." );

    final int capacity = Maps.capacityFor ( constants.length );
    // A floor of 16 keeps small enums at the usual default table size.
    final Map map = new LinkedHashMap<> ( capacity < 16 ? 16 : capacity );

    for ( final Object constant : constants )
      map.put ( ( ( core.SerialValue ) ( Enum ) constant ).getSerialized (), constant );

    this.value = ( map );
  }

  public Lifecycle ( final EnumMap consentsOrigin ) {
    this.type  = ( 29 );
    // Copying into a fresh EnumMap means later setLevel calls do not change consentsOrigin.
    this.value = ( new EnumMap<> ( ConsentType.class ) );
    ( ( EnumMap ) this.value ).putAll ( consentsOrigin );
  }

  /**
   * Double-checked locking: the second check inside the lock stops two threads that both saw null
   * from creating two instances. The volatile field is read once more into a local for the return.
   */
  public static Lifecycle getInstance () {
    if ( instance == null )
      synchronized ( lock ) {
        if ( instance == null )
          instance = new Lifecycle ( 1 );
      }

    final Lifecycle result = instance;
    Checks.checkNotNull ( result );
    return ( result );
  }

  /**
   * Synchronized on the class, so the lazy creation runs only once.
   */
  public static synchronized Lifecycle getSyncInstance () {
    if ( syncInstance == null )
      syncInstance = new Lifecycle ( 0, false );

    return ( syncInstance );
  }

  /**
   * Load-completed callback: dispatches a completion event for the finished loadable, then sets
   * the source's clock offset from the loaded value and refreshes the source.
   */
  @Override
  public void updateTimeline ( final LoadTask p1,
                               final long p2,
                               final long p3 )
  {
    final TimedLoadable loadable = ( TimedLoadable ) p1;
    final StreamSource source = ( ( StreamSource ) value );
    source.getClass ();

    final Object idCounter = IdSource.idCounter;
    final long taskId = loadable.taskId;
    final Uri uri = loadable.dataSpec.uri;
    final IdSource eventInfo = new IdSource ();

    source.errorPolicy.getClass ();

    final LoadEventDispatcher dispatcher = source.eventDispatcher;
    final int dataType = loadable.dataType;
    dispatcher.getClass ();

    final long startMs = androidx.media3.common.util.Util.usToMs ( -9223372036854775807L );
    final long endMs = androidx.media3.common.util.Util.usToMs ( -9223372036854775807L );
    final MediaLoadInfo loadInfo = new MediaLoadInfo ( dataType, -1, null, 0, null, startMs, endMs );

    dispatcher.dispatch ( new LoadCompletedEvent ( dispatcher, eventInfo, loadInfo, 1 ) );

    // The loaded result must be a Long, or the cast throws. For example, a result of 1000 with p2
    // of 400 gives an offset of 600.
    source.clockOffset = ( Long ) loadable.result - p2;
    // Runs after the offset is set, so the refresh uses the new value.
    source.refresh ( true );
  }

  public boolean bindServiceCompat ( final Context context, String service, Intent intent, ServiceConnection interceptor, int bindFlags, Executor executor ) {
    final ComponentName component = ( intent ).getComponent ();

    if ( component != null ) {
      final String packageName = component.getPackageName ();
      "com.google.android.gms".equals ( packageName );

      // If the package is not found, the check is skipped and binding goes ahead.
      try {
        // Never bind to a stopped package
        if ( ( com.google.android.gms.common.wrappers.Wrappers.packageManager ( context ).getApplicationInfo ( packageName, 0 ).flags & 0x200000 ) != 0 )
          return ( false );
      } catch ( final PackageManager.NameNotFoundException ignored )
        { }
    }

    boolean bound;

    // Connections that are not supervised are recorded, so that unbind can find the stored
    // instance later.
    if ( ! ( interceptor instanceof SupervisedConnection ) ) {
      final ConcurrentHashMap connections = ( ConcurrentHashMap ) this.value;
      // Each connection maps to itself, and putIfAbsent returns the earlier entry if there is one.
      final ServiceConnection existing = ( ServiceConnection ) connections.putIfAbsent ( interceptor, interceptor );

      if ( existing != null && interceptor != existing )
        String.format ( "Duplicate binding with the same ServiceConnection: %s, %s, %s.", interceptor, service,
                        intent.getAction () );

      try {
        // The executor overload exists only from API 29; otherwise the older overload without an
        // executor is used.
        if ( Build.VERSION.SDK_INT >= 29 && executor != null )
          bound = context.bindService ( intent, bindFlags, executor, interceptor );
        else
          bound = context.bindService ( intent, interceptor, bindFlags );
      } catch ( final Throwable e ) {
        // A bind that throws drops the tracking entry before rethrowing, so unbind will not act on
        // a connection that never bound.
        connections.remove ( interceptor, interceptor );
        throw e;
      }

      if ( ! bound ) {
        // A refused bind is untracked in the same way and reported as false.
        connections.remove ( interceptor, interceptor );
        return ( false );
      }
    } else {
      // Supervised connections skip the map entirely, and unbind passes them straight to the
      // context.
      if ( Build.VERSION.SDK_INT >= 29 && executor != null )
        bound = context.bindService ( intent, bindFlags, executor, interceptor );
      else
        bound = context.bindService ( intent, interceptor, bindFlags );
    }

    return ( bound );
  }

  /**
   * Turns name into a position in names shifted by the schema offset, looks that up with key, and
   * shifts the result back. For example, with names [a, b, c] and offset 1, "b" becomes 2; a
   * result of 3 returns names.get(2), which is "c". A null lookup returns null.
   */
  @Override
  public Object lookupValue ( Object key, Object name ) {
    Mapper mapper;
    Integer index;

    mapper = ( ( Mapper ) value );

    index =
      ( ( Integer ) mapper.schema.function.lookup ( key,
                                                    mapper.names.indexOf ( ( ( String ) name ) )
                                                    + mapper.schema.offset ) );

    return ( index != null
             ? ( String ) mapper.names.get ( index - mapper.schema.offset )
             : null );
  }

  /**
   * The last applied insets are kept as the layout's tag, so repeated equal insets skip all the
   * work, including the relayout.
   */
  @Override
  public InsetsSnapshot onApplyInsets ( final View view, final InsetsSnapshot insets ) {
    final CoordinatorLayout layout = ( CoordinatorLayout ) this.value;

    if ( ! Objects.equals ( layout.getTag (), insets ) ) {
      layout.setTag ( insets );

      final int top = insets.systemWindowTop ();
      int i = 0;
      final boolean drawBackground = top > 0;

      // The status bar background is opaque only when there is a top inset; with nothing to draw,
      // willNotDraw is set so drawing is skipped.
      if ( layout.getStatusBarBackground () != null ) layout.getStatusBarBackground ().setAlpha ( drawBackground ? 255 : 0 );
      layout.setWillNotDraw ( ! drawBackground && layout.getBackground () == null );

      final InsetsImpl impl = insets.impl;

      if ( ! impl.isConsumed () ) {
        final int childCount = layout.getChildCount ();

        for ( ; i < childCount; i++ ) {
          final View child = layout.getChildAt ( i );
          final WeakHashMap views = ViewRegistry.VIEWS;

          if ( child.getFitsSystemWindows ()
               && ( ( ChildLayoutParams ) child.getLayoutParams () ).behavior != null
               && impl.isConsumed () )
            break;
        }
      }

      // Requests a relayout so that the children are measured against the new insets.
      layout.requestLayout ();
    }

    return ( insets );
  }

  /**
   * A tracked connection is unbound through its stored entry and is always removed in finally,
   * even if unbinding throws. Everything else, including untracked connections, is unbound
   * directly. Exceptions from unbindService are swallowed, so unbinding twice does no harm.
   */
  public final void unbind ( final Context context, final ServiceConnection connection ) {
    final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections =
      ( ( ConcurrentHashMap<ServiceConnection, ServiceConnection> ) this.value );

    if ( ! ( connection instanceof SupervisedConnection )
         && connections.containsKey ( connection ) )
      try {
        context.unbindService ( connections.get ( connection ) );
      } catch ( final IllegalArgumentException | IllegalStateException | NoSuchElementException ignored )
        { }
      finally
        { connections.remove ( connection ); }
    else
      try {
        context.unbindService ( connection );
      } catch ( final IllegalArgumentException | IllegalStateException | NoSuchElementException ignored )
        { }
  }

  /**
   * Turns the picked image into a drawable, stores it as the custom wallpaper entry, marks the
   * layout pending, and invalidates the config store when there is one. The adapter refresh comes
   * last so that it sees the new entry.
   */
  @Override
  public void applyWallpaper ( final WallpaperPick pick ) {
    final WallpaperImage wallpaper = pick.image;
    final WallpaperCollectionActivity activity = ( WallpaperCollectionActivity ) value;
    final Drawable drawable = ContextFactory.toDrawable ( wallpaper, activity.getResources () );

    activity.wallpaperStore = ( new WallpaperEntry ( drawable, "custom" ) );
    activity.hasPendingLayout = ( true );

    final ConfigStore configStore = activity.configStore;
    if ( configStore != null )
      configStore.invalidate ();

    activity.wallpaperAdapter.refresh ();
  }

  @Override
  public void hideActionButton () {
    final FloatingActionButton button = ( ( WallpaperCollectionActivity ) value ).fab;
    button.hide ();
  }

  /**
   * Reverse lookup through the tag-13 map. Unknown forms throw SerializationException instead of
   * returning null.
   */
  public final Enum deserialize ( final Object obj ) {
    final Enum rval = ( Enum ) ( ( LinkedHashMap ) value ).get ( obj );

    if ( rval == null )
      throw new SerializationException ( "Invalid serialized form: " + obj );
    return ( rval );
  }

  public synchronized void clearPreferences () {
    ( ( SharedPreferences ) value ).edit ().clear ().commit ();
  }

  /**
   * Tag 3 closes the whole root menu when a child menu is reported, then forwards to its callback
   * if there is one. Other tags hand the menu to the window host's onMenuClosed.
   */
  @Override
  public final void setSelected ( final MenuModel selected, final boolean z ) {
    switch ( type ) {

    case 3: {
      if ( selected instanceof ChildMenu )
        ( ( ChildMenu ) selected ).parentMenu.getRootMenu ().close ( false );

      final MenuPresenterCallback callback = ( ( MenuHost ) value ).callback;
      if ( callback != null )
        callback.setSelected ( selected, z );
      return;
    }

    default:
      ( ( WindowMenuHost ) value ).onMenuClosed ( selected );
      return;

    }
  }

  /**
   * Codes 0 and -20 both map to API. Any code not listed, such as 7, is stored as UNSET.
   */
  public void setLevelFromCode ( final ConsentType key, final int code ) {
    ConsentSource status = ConsentSource.UNSET;

    switch ( code ) {

    case 0:
      status = ( ConsentSource.API );
      break;

    case -10: // Manifest
      status = ( ConsentSource.MANIFEST );
      break;

    case -20: // From an API call
      status = ( ConsentSource.API );
      break;

    case -30: // Read from the TCF
      status = ( ConsentSource.TCF );
      break;

    case 30: // Set at initialization
      status = ( ConsentSource.INITIALIZATION );
      break;
    }

    ( ( EnumMap ) value ).put ( key, status );
  }

  /**
   * Logs first, then posts the error to the dispatcher's handler. Without a handler the event is
   * dropped after the log.
   */
  public final void onAudioSinkError ( final Exception exception ) {
    ContextFactory.logError ( "Audio sink error", exception );
    final HelpOwner eventDispatcher = ( ( AudioRenderer ) this.value ).eventDispatcher;
    final Handler handler = ( Handler ) eventDispatcher.handler;

    if ( handler != null )
      handler.post ( new HostTaskRunnable ( eventDispatcher, exception, 4 ) );
  }

  /**
   * Builds the request parcel in order (interface token, callback binder, then the stored request
   * data) and sends it as transaction 1. The callback carries results back to holder.
   */
  @Override
  public void accept ( final Object service, final Object publisher ) throws RemoteException {
    final BaseClient client = ( ServiceClient ) service;
    final ResultHolder2 holder = ( ResultHolder2 ) publisher;
    final CallbackBinder callback = new CallbackBinder ( holder, 1 );
    final RemoteStub stub = ( ServiceStub ) client.getService ();

    final Parcel parcel = Parcel.obtain ();
    parcel.writeInterfaceToken ( stub.descriptor );
    final int marker = Parcels.marker;
    parcel.writeStrongBinder ( callback );
    Parcels.writeParcelable ( parcel, ( RequestData ) value );
    stub.transact ( parcel, 1 );
  }

  @Override
  public long getFixedLong ( final int position ) {
    // Only position 0 is accepted; any other position fails the precondition.
    com.google.android.gms.common.internal.Preconditions.checkArgument ( position == 0 );
    return ( 0L );
  }

  @Override
  public int getVersion () { return ( 1 ); }

  public void setLevel ( final ConsentType key, final ConsentSource level ) {
    ( ( EnumMap ) value ).put ( key, level );
  }

  /**
   * The null check covers a URI that had no provider.
   */
  @Override
  public void close () {
    final ContentProviderClient cast = ( ContentProviderClient ) ( value );

    if ( cast != null )
      cast.release ();
  }

  @Override
  public void initializeEmoji ( LoadCallback lifter ) {
    // The pool has no core threads, a maximum of one, and an unbounded queue, so tasks run one at
    // a time, and the thread ends after 15 idle seconds.
    final NamedThreadFactory threadFactory = new NamedThreadFactory ( "EmojiCompatInitializer", 0 );
    final ThreadPoolExecutor executor =
      new ThreadPoolExecutor ( 0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<> (), threadFactory );

    executor.allowCoreThreadTimeOut ( true );
    executor.execute ( new LoaderTask ( this, lifter, executor, 4 ) );
  }

  /**
   * Each call builds a new helper for the fixed database name and schema version.
   */
  @Override
  public final Object get () {
    final Context context = ( Context ) ( ( ContextHolder2 ) value ).context;
    final int version = EventDatabaseHelper.SCHEMA_VERSION;

    return ( new EventDatabaseHelper ( version, context, "com.google.android.datatransport.events" ) );
  }

  @Override
  public void onError ( Exception exception ) {
    // Wraps the failure in a NoLocationException and completes the pending result with it as an
    // error.
    final NoLocationException error = new NoLocationException ( null, exception, 1 );
    ( ( PendingResult ) value ).complete ( new ErrorResult ( error ) );
  }

  /**
   * Runs a query with the fixed selection "query = ?" filled from selectionArgs. It returns null
   * both when there is no client and on RemoteException, so callers must handle null.
   */
  @Override
  public Cursor queryProvider ( final Uri uri, final String[] projection, final String[] selectionArgs ) {
    final ContentProviderClient providerClient = ( ( ContentProviderClient ) ( value ) );

    if ( providerClient != null )
      try {
        return ( providerClient.query ( uri, projection, "query = ?", selectionArgs, null, null ) );
      } catch ( final RemoteException ignored ) {
        return ( null );
      }

    return ( null );
  }

  /**
   * Cancels the given loadable on the stream source; the other arguments are not used.
   */
  @Override public final void onSeekCompleted ( final LoadTask p1,
                                                final long p2,
                                                final long p3,
                                                final boolean p4 )
  {
    ( ( StreamSource ) value ).cancelLoad ( ( TimedLoadable ) p1 );
  }

  /**
   * A year of 0 or more returns the stored list itself; a negative year returns the shared empty
   * list.
   */
  @Override
  public List getEntries ( final long year ) {
    if ( year >= 0L )
      return ( ( List ) value );
    return ( Collections.EMPTY_LIST );
  }

  /**
   * A negative time gives 0, and anything else gives -1. For example, -5 gives 0 and 0 gives -1.
   */
  @Override
  public int signOf ( final long time ) {
    if ( time < 0L )
      return ( 0 );
    return ( -1 );
  }

  /**
   * Every branch reports false after acting.
   */
  @Override
  public boolean handlePreference ( final SettingItem preference ) {
    switch ( type ) {

    case 4: {
      final SettingsScreen screen = ( AdvancedSettingsScreen ) value;

      // The click is tracked before the page opens.
      AnalyticsEvents.trackClick ( screen.analytics, "pref_advanced" );
      Links.openUrl ( screen.context, "https://app.example/privacy" );
      return ( false );
    }

    case 16:
      ( ( PreferenceOwner ) ( ( PreferenceBinding ) value ).owner ).performAction ();
      return ( false );

    // getClass throws early if the host is null. The apply work then runs in a coroutine on the
    // font manager's scope.
    default: {
      final WidgetPreference widgetPreference = ( WidgetPreference ) value;
      final FontManager fontManager = ( FontManager ) widgetPreference.settingsHost;
      fontManager.getClass ();

      final ApplyTask task = new ApplyTask ( fontManager, widgetPreference.widgetSpec );
      final ApplyCoroutine coroutine = new ApplyCoroutine ( fontManager, task, null );
      Coroutines.launch ( fontManager.scope, null, coroutine, 3 );
      return ( false );
    }

    }
  }

  /**
   * Tag 29 encodes the consent map as "1" followed by one code for each ConsentType in declaration
   * order. A missing entry writes UNSET's code, so the length always equals one plus the number of
   * types.
   */
  @Override
  public String toString () {
    switch ( type ) {

    case 29: {
      final StringBuilder builder = new StringBuilder ( "1" );

      for ( final ConsentType key : ConsentType.values () ) {
        ConsentSource source = ( ConsentSource ) ( ( EnumMap ) value ).get ( key );
        if ( source == null )
          source = ConsentSource.UNSET;
        builder.append ( source.code );
      }
      return ( builder.toString () );
    }

    default:
      return ( super.toString () );

    }
  }

  /**
   * Wraps the status and list into one update and offers it to the stored channel.
   */
  public void deliverResult ( final BillingStatus status, final List list ) {
    final PurchaseUpdate update = new PurchaseUpdate ( status, list );
    ( ( ResultChannel ) value ).offer ( update );
  }

  /**
   * Uses the caller's class name as the service label and passes no executor, so the older
   * bindService overload runs.
   */
  public boolean bindService ( final Context context, final Intent intent, final ServiceConnection connection, final int flags ) {
    return ( bindServiceCompat ( context, context.getClass ().getName (), intent, connection, flags, null ) );
  }

  /**
   * Dispatches a load-error event first, then lets the source handle the failure, and returns the
   * fixed error action.
   */
  @Override
  public final LoadAction onLoadError ( LoadTask p1,
                                        IOException p2,
                                        int p3 )
  {
    final TimedLoadable loadable = ( TimedLoadable ) p1;
    final StreamSource source = ( ( StreamSource ) value );
    source.getClass ();

    final Object idCounter = IdSource.idCounter;
    final long taskId = loadable.taskId;
    final Uri uri = loadable.dataSpec.uri;
    final IdSource eventInfo = new IdSource ();

    final LoadEventDispatcher dispatcher = source.eventDispatcher;
    dispatcher.getClass ();

    final long startMs = androidx.media3.common.util.Util.usToMs ( -9223372036854775807L );
    final long endMs = androidx.media3.common.util.Util.usToMs ( -9223372036854775807L );
    final int dataType = loadable.dataType;
    final MediaLoadInfo loadInfo = new MediaLoadInfo ( dataType, -1, null, 0, null, startMs, endMs );

    dispatcher.dispatch ( new LoadErrorEvent ( dispatcher, eventInfo, loadInfo, p2, true ) );

    source.errorPolicy.getClass ();
    source.onTimeSyncError ( p2 );

    return ( LoadActions.ON_ERROR );
  }

  @Override
  public boolean isSelected ( final MenuModel item ) {
    // Tag 3 returns false for the host's own menu. Otherwise it asks the callback, or returns
    // false if there is none. Other tags tell the window callback that the menu opened and return
    // true.
    switch ( type ) {

    case 3: {
      final MenuHost host = ( MenuHost ) value;
      final MenuModel menu = host.menu;
      boolean z = false;

      if ( item != menu ) {
        ( ( ChildMenu ) item ).item.getClass ();
        host.getClass ();

        final MenuPresenterCallback callback = host.callback;
        if ( callback != null )
          z = callback.isSelected ( item );
      }
      return ( z );
    }

    default: {
      final Window.Callback callback =
        ( ( WindowMenuHost ) value ).window.getCallback ();

      if ( callback != null )
        callback.onMenuOpened ( 108, item );

      return ( true );
    }

    }
  }
}
