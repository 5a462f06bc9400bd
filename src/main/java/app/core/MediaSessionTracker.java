/*
 * Chooses which active media session to show, paired with one of its package's notifications, and
 * reports each choice to a listener. registerListener subscribes to session changes and passes the
 * sorted list through updateControllers to updateSessions, while notification adds and removals
 * arrive in onNotificationChanged. Both paths take the first controller, in list order, whose
 * package has an enabled notification and hand it to dispatchSession. Packages in blockedPackages
 * stay out of the list until one of their controllers is seen playing.
 */
package app.core;

import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.UserHandle;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MediaSessionTracker {

  /**
   * False for a null state; buffering and paused states count as not playing.
   */
  public static boolean isPlaying(PlaybackState state) {
    return state != null && state.getState() == PlaybackState.STATE_PLAYING;
  }

  public final NotificationListener notificationListener;
  public final ComponentName componentName;
  public final MediaSessionManager sessionManager;
  public final Handler handler;
  public SettingsRepository listener;
  public List controllers;
  public SuspendOwnerState activeNotification;
  /**
   * Incremented for each newly chosen session; refreshing the same notification keeps the current
   * value.
   */
  public int sequence;
  public ActiveMediaSession activeSession;
  /**
   * Set when a session is dispatched with no listener attached; this class never clears it.
   */
  public boolean pendingNotify;
  public Object blockedPackages;
  /**
   * Blocked controllers that already have a SessionPlaybackCallback, so updateSessions skips any
   * controller already in this set.
   */
  public Object pendingUnblock;
  public final UserHandle userHandle;

  public MediaSessionTracker(
    NotificationListener notificationListener,
    Handler handler
  ) {
    this.notificationListener = notificationListener;
    this.handler = handler;
    componentName = new ComponentName(notificationListener.getPackageName(), NotificationListener.class.getName());
    sessionManager = (MediaSessionManager) ColorResolver.requireService(notificationListener, MediaSessionManager.class);
    controllers = ContextHolder.instance;
    blockedPackages = java.util.Collections.emptySet();
    pendingUnblock = java.util.Collections.emptySet();
    userHandle = android.os.Process.myUserHandle();
  }

  /**
   * With added true, a notification equal to the active one replaces it under the same sequence;
   * otherwise an enabled one becomes active if some controller shares its package. With added
   * false, only removing the active notification matters: the first controller with an enabled
   * cached notification takes over, or null is dispatched.
   */
  public final void onNotificationChanged(SuspendOwnerState notification, boolean added) {
    SuspendOwnerState active = this.activeNotification;
    if (added) {
      if (controllers.isEmpty()) {
        return;
      }
      if (active != null) {
        // Same key means the same notification key (which names the user too), or the very same
        // object.
        boolean sameKey = notification.equals(active);
        if (sameKey) {
          activeNotification = notification;
          ActiveMediaSession session = activeSession;
          if (session != null) {
            dispatchSession(new ActiveMediaSession(session.controller, sequence, notification));
          }
          return;
        }
      }
      if (((Boolean) ((kotlin.Lazy) notification.enabledLazy).getValue()).booleanValue()) {
        for (MediaController controller : (List<MediaController>) controllers) {
          if (Objects2.equal(notification.packageKey.packageName, controller.getPackageName())) {
            activeNotification = notification;
            dispatchSession(new ActiveMediaSession(controller, ++sequence, notification));
            return;
          }
        }
      }
      return;
    }
    if (active != null && active.equals(notification)) {
      activeNotification = null;
      if (!controllers.isEmpty()) {
        for (MediaController controller : (List<MediaController>) controllers) {
          // The cache is keyed by package name and this process's user.
          ProfileQuery query = new ProfileQuery(controller.getPackageName(), userHandle);
          PackageNotifications holder = notificationListener.cache.get(query);
          if (holder == null) {
            continue;
          }
          ArrayList<SuspendOwnerState> holders = holder.notifications;
          if (holders == null) {
            continue;
          }
          SuspendOwnerState selected = null;
          for (SuspendOwnerState item : holders) {
            if (((Boolean) ((kotlin.Lazy) item.enabledLazy).getValue()).booleanValue()) {
              selected = item;
              break;
            }
          }
          if (selected != null) {
            activeNotification = selected;
            dispatchSession(new ActiveMediaSession(controller, ++sequence, selected));
            return;
          }
        }
      }
      dispatchSession(null);
    }
  }

  public final void dispatchSession(ActiveMediaSession session) {
    activeSession = session;
    SettingsRepository current = listener;
    if (current == null) {
      pendingNotify = true;
    } else {
      current.dispatchSession(session);
    }
  }

  public final void registerListener() {
    ComponentName component = componentName;
    try {
      MediaSessionManager manager = sessionManager;
      if (manager != null) {
        manager.addOnActiveSessionsChangedListener(notificationListener, component, handler);
        List<MediaController> controllers = manager.getActiveSessions(component);
        if (controllers.size() > 1) {
          ListSortUtils.sortWith(controllers, new OrderingComparator(2, this));
        }
        updateControllers(controllers);
      }
    } catch (Exception exception) {
      CoroutineLauncher3.report(exception);
    }
  }

  /**
   * Example: [a, b] followed by [a, b] with equal tokens stops here, while [b, a] or a list of
   * another size goes on to updateSessions; an empty list after a non-empty one also goes on and
   * ends in a null dispatch.
   */
  public final void updateControllers(List controllers) {
    List current = this.controllers;
    if (current.isEmpty() && controllers.isEmpty()) {
      return;
    }
    // Nothing to do when the same sessions arrive in the same order.
    if (current.size() == controllers.size()) {
      boolean same = true;
      int index = 0;
      for (Object item : current) {
        MediaController previous = (MediaController) item;
        MediaController next = (MediaController) controllers.get(index);
        if (!Objects2.equal(previous.getPackageName(), next.getPackageName())
          || !Objects2.equal(previous.getSessionToken(), next.getSessionToken())) {
          same = false;
          break;
        }
        index++;
      }
      if (same) {
        return;
      }
    }
    updateSessions(controllers);
  }

  public final void updateSessions(List controllers) {
    if (!((Collection) blockedPackages).isEmpty()) {
      ArrayList active = new ArrayList(controllers.size());
      for (MediaController controller : (List<MediaController>) controllers) {
        if (((Set) blockedPackages).contains(controller.getPackageName())) {
          if (!((Set) pendingUnblock).contains(controller)) {
            // A blocked package whose controller is already playing is unblocked and the whole
            // list is processed again; each pass removes one entry from blockedPackages, so the
            // recursion ends.
            if (isPlaying(controller.getPlaybackState())) {
              blockPackage(controller.getPackageName());
              updateSessions(controllers);
              return;
            }
            Object pending = pendingUnblock;
            // The set is copied and swapped in, leaving the previous set object unchanged.
            Set copiedPending = new LinkedHashSet(Maps.capacityFor(((Set) pending).size() + 1));
            copiedPending.addAll((Collection) pending);
            copiedPending.add(controller);
            pendingUnblock = copiedPending;
            controller.registerCallback(new SessionPlaybackCallback(this, controller));
          }
          continue;
        }
        active.add(controller);
      }
      controllers = active;
    }
    // From here controllers holds only unblocked sessions, which the loop below searches for an
    // enabled notification.
    this.controllers = controllers;
    if (!((Collection) this.controllers).isEmpty()) {
      for (MediaController controller : (List<MediaController>) this.controllers) {
        ProfileQuery query = new ProfileQuery(controller.getPackageName(), userHandle);
        PackageNotifications holder = notificationListener.cache.get(query);
        if (holder == null) {
          continue;
        }
        for (SuspendOwnerState item : (ArrayList<SuspendOwnerState>) holder.notifications) {
          if (((Boolean) ((kotlin.Lazy) item.enabledLazy).getValue()).booleanValue()) {
            activeNotification = item;
            dispatchSession(new ActiveMediaSession(controller, ++sequence, item));
            return;
          }
        }
      }
    }
    // Reached with an empty list or with no enabled notification for any package.
    activeNotification = null;
    dispatchSession(null);
  }

  // Drops the first blocked entry for the package and its pending controllers.
  public final void blockPackage(String packageName) {
    Object pending = blockedPackages;
    // Example: blocked {a, b} with pending controllers of a and b becomes blocked {b} with only
    // b's pending controller after blockPackage("a").
    Set blocked = new LinkedHashSet(Maps.capacityFor(((Set) pending).size()));
    // Becomes 1 after the first match, so every later item is kept.
    int state = 0;
    for (Object item : (Set) pending) {
      boolean keep;
      if (state != 0) {
        keep = true;
      } else {
        keep = !Objects2.equal(item, packageName);
        if (!keep) {
          state = 1;
        }
      }
      if (keep) {
        blocked.add(item);
      }
    }
    blockedPackages = blocked;
    Object controllers = pendingUnblock;
    Collection kept = new LinkedHashSet();
    for (Object item : (Iterable<?>) controllers) {
      if (!Objects2.equal(((MediaController) item).getPackageName(), packageName)) {
        kept.add(item);
      }
    }
    pendingUnblock = kept;
  }

  @Override
  public final String toString() {
    // Debug dump of the session, controllers, notification and both block sets.
    return new StringBuilder("Md=(" + activeSession + "\ncons=" + CollectionUtils4.join((Iterable) this.controllers, null, null, null, new MessageEvent(27), 31) + "\nnotif=" + activeNotification + "\nblocked=" + blockedPackages + "\ntoUnblock=" + pendingUnblock + ")").toString();
  }
}
