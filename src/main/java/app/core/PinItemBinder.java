/*
 * Binds the icon and text views of a pending pin request view, with the branch chosen by kind.
 * Kind 0 resolves the request's widget info and fills both views through a BindItemTask coroutine.
 * Any other kind builds PinItemData from the activity's lazily created apps provider and model,
 * sets the text at once, and loads the icon through a BindPriceTask coroutine. The first argument
 * is unused, and the call returns UnitResult.INSTANCE.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;

// Binding of pending views.
public final class PinItemBinder implements BinaryCallback {
  public final int kind;
  public final AddItemActivity activity;

  public PinItemBinder(AddItemActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object call(Object result, Object viewObject) {
    // Only the second argument is used; it must be a view that contains both child ids.
    View view = (View) viewObject;
    AddItemActivity itemActivity = activity;
    UnitResult placeholder = UnitResult.INSTANCE;
    switch (kind) {

      case 0: {
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        TextView textView = (TextView) view.findViewById(R.id.content_text_view);
        LauncherApps.PinItemRequest request = itemActivity.pinItemRequest;
        AppWidgetProviderInfo widgetInfo = PinItemHelper.getWidgetInfo(request == null ? null : request, itemActivity);
        BindItemTask task = new BindItemTask(imageView, textView, itemActivity, widgetInfo, null);
        // Launched in the scope obtained for the activity, with the same trailing arguments as the
        // other branch.
        CoroutineLauncher3.launch(ComparisonUtils.scopeOf(itemActivity), null, task, 3);

        break;
      }

      default: {
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        TextView textView = (TextView) view.findViewById(R.id.content_text_view);
        LauncherApps.PinItemRequest request = itemActivity.pinItemRequest;
        PinItemData pinItemData = new PinItemData((AppsProvider) ((kotlin.Lazy) itemActivity.appsProviderLazy).getValue(), (ModelType24) ((kotlin.Lazy) itemActivity.modelTypeLazy).getValue(), PinItemHelper.getInfo(request == null ? null : request));
        // The text is set synchronously, before the image task starts.
        textView.setText(ManualTokenScheme.describe(pinItemData));
        CoroutineLauncher3.launch(ComparisonUtils.scopeOf(itemActivity), null, new BindPriceTask(imageView, itemActivity, pinItemData, null), 3);

        break;
      }
    }
    return placeholder;
  }
}
