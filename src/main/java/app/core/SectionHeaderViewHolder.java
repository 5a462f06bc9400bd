/*
 * Binds a header item's title and optional subtitle into a list row. Both bind entry points cast
 * the item to HeaderItem2 and then share bindText, which also sets the title's end padding
 * according to whether a subtitle exists.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import np.NPFog;

public final class SectionHeaderViewHolder extends BaseViewHolder {

	public final TextView titleView;
    public final TextView subtitleView;

	public SectionHeaderViewHolder(SheetTileAdapter adapter, View view) {
		super(adapter, view);
		this.titleView = view.findViewById(NPFog.d(2143030923));
		this.subtitleView = view.findViewById(NPFog.d(2143031097));
	}

	/**
	 * A non-header item makes this cast throw ClassCastException.
	 */
	@Override
	public final void bindItem(BaseItem2 item) {
		bindText((HeaderItem2) item);
	}

	@Override
	public final void bind(ListItemBase item) {
		bindText((HeaderItem2) item);
	}

	public final void bindText(HeaderItem2 item) {
		titleView.setText(item.title);
		CharSequence subtitle = item.subtitle;
		// A null subtitle gives the title material8 right padding; any non-null subtitle gives
		// material4, even an empty one that stays hidden.
		if (subtitle == null) {
			titleView.setPadding(
				titleView.getPaddingLeft(),
				titleView.getPaddingTop(),
				DimenUtils.toPixels(titleView.getContext(), R.dimen.material8),
				titleView.getPaddingBottom());
		} else {
			titleView.setPadding(
				titleView.getPaddingLeft(),
				titleView.getPaddingTop(),
				DimenUtils.toPixels(titleView.getContext(), R.dimen.material4),
				titleView.getPaddingBottom());
		}
		// A null or empty subtitle is set to GONE so it takes no space, and its text is set only
		// when it is shown.
		boolean emptySubtitle = subtitle == null || subtitle.length() == 0;
		subtitleView.setVisibility(emptySubtitle ? View.GONE : View.VISIBLE);
		if (!emptySubtitle) {
			subtitleView.setText(subtitle);
		}
	}

}
