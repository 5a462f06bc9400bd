/*
 * Client for the location services API. A static ServiceApi descriptor is built once when the
 * class loads. requestUpdates validates the priority and builds a single location request. It
 * submits that request as a remote call and, when a cancellation token is given, returns a task
 * from a source bound to that token instead of the raw submitted one.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.WorkSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public final class LocationApiClient extends ClientBase {
  public static final ServiceApi API;

  static {
    ApiSpec apiSpec = new ApiSpec(11);
    API = new ServiceApi("LocationServices.API", new ScopeSet(7), apiSpec);
  }

  public final Task<Object> requestUpdates(int priority, CancellationToken cancellationToken) {
    PriorityChecks.validatePriority(priority);
    LocationRequest locationRequest = new LocationRequest(10000L, 0, priority, Long.MAX_VALUE, false, 0, new WorkSource(null), null);
    if (cancellationToken != null) {
      // A token that is already cancelled is rejected before anything is submitted, so the
      // returned task never starts out cancelled.
      Preconditions.checkArgument("cancellationToken may not be already canceled", !cancellationToken.isCancellationRequested());
    }
    RequestBuilder builder = RequestBuilder.create();
    builder.method = new ApiRunnable(locationRequest, 21, cancellationToken);
    builder.featureId = 2415;
    Task<Object> result = submit(0, builder.build());
    if (cancellationToken != null) {
      // route the result through a source bound to the cancellation token
      TaskSource taskSource = new TaskSource(cancellationToken);
      ForwardingListener listener = new ForwardingListener(taskSource);
      result.addOnCompleteListener(TaskRunners.DEFAULT, listener);
      // The forwarding listener is registered on the submitted task before the swap, so the
      // token-bound task is the one callers see.
      result = taskSource.task;
    }
    return result;
  }

  public LocationApiClient(Context context, Activity activity, ServiceApi api, ClientSettings clientSettings, ClientCallbacks clientCallbacks) {
    super(context, activity, api, clientSettings, clientCallbacks);
  }
}
