/*
 * Holds a list row's title, icon, subtitle and badge views, routes long clicks through a listener
 * built with the adapter, and fills the views from an IndexedItem in bind.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import np.NPFog;

public final class ShortcutViewHolder extends BaseViewHolder2 {
  public final View badgeView;
  public final ImageView iconView;
  public final TextView subtitleView;
  public final TextView titleView;

  public ShortcutViewHolder(ItemAdapter adapter, View view) {
    super(view);
    titleView = view.findViewById(NPFog.d(2143030549));
    iconView = view.findViewById(NPFog.d(2143030966));
    subtitleView = view.findViewById(NPFog.d(2143031097));
    badgeView = view.findViewById(NPFog.d(2143031046));
    // Clears the icon view's background so only the item drawable shows.
    iconView.setBackground(null);
    ActionDispatcher2 interceptor = new ActionDispatcher2(15, adapter);
    view.setOnLongClickListener(new LongClickListener(this, interceptor, adapter, 1));
  }

  @Override
  public final void bind(ListItemBase item) {
    // Callers must pass an IndexedItem; any other ListItemBase fails this cast.
    IndexedItem indexedItem = (IndexedItem) item;
    titleView.setText(indexedItem.title);
    iconView.setImageDrawable(indexedItem.icon);
    subtitleView.setText(indexedItem.subtitle);
    // GONE rather than INVISIBLE, so rows without a badge don't reserve its space.
    int visibility = indexedItem.hasBadge ? View.VISIBLE : View.GONE;
    badgeView.setVisibility(visibility);
  }
}
