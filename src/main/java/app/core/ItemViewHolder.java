/*
 * Holds the title, subtitle and icon views of one list row, in one of three layouts. The
 * constructor that is used fixes viewType: 0 for detail rows, 1 for icon rows and 2 for link rows.
 * The detail form looks up its subtitle under a different view id from the other two forms. onBind
 * switches on viewType to cast the item to DetailEntry, IconEntry or LinkEntry and fill the views.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import np.NPFog;

public class ItemViewHolder extends ItemViewHolder2 {
	public final int viewType;
	public final TextView subtitle;
	public final TextView title;
	public final ImageView icon;
	
	/**
	 * Link-row form: viewType 2 sends onBind to its default branch, which casts to LinkEntry. No
	 * click handler is attached here.
	 */
	public ItemViewHolder(View view) {
		super(view);
		this.viewType = 2;
		this.title = (TextView) view.findViewById(NPFog.d(2143030923));
		this.subtitle = (TextView) view.findViewById(NPFog.d(2143030704));
		this.icon = (ImageView) view.findViewById(NPFog.d(2143030966));
	}
/**
 * Detail-row form (viewType 0): clicks are wired through the owner adapter with an
 * EnableSettingAction built from 4.
 */
public ItemViewHolder(DialogItemAdapter owner, View dialogView) {
super(dialogView);
viewType = 0;
title = (TextView) dialogView.findViewById(NPFog.d(2143030923));
subtitle = (TextView) dialogView.findViewById(NPFog.d(2143031066));
icon = (ImageView) dialogView.findViewById(NPFog.d(2143030966));
owner.attachClickHandler(this, dialogView, new EnableSettingAction(4));
}
/**
 * Icon-row form (viewType 1): the click handler gets both the adapter and this holder. The icon is
 * forced visible when the layout has one.
 */
public ItemViewHolder(IconItemAdapter viewAdapter, View itemView) {
super(itemView);
viewType = 1;
icon = (ImageView) itemView.findViewById(NPFog.d(2143030966));
title = (TextView) itemView.findViewById(NPFog.d(2143030923));
subtitle = (TextView) itemView.findViewById(NPFog.d(2143030704));
viewAdapter.attachClickHandler(this, itemView, new ActionHandler2(viewAdapter, 0, this));
if(icon != null) icon.setVisibility(View.VISIBLE);
}
	@Override
	public void onBind(ListItemBase wrapper) {
		switch(viewType) {
		case 0:
		DetailEntry detailEntry = (DetailEntry) wrapper;
		CharSequence title = detailEntry.title;
		// i is 1 for null or empty text and 0 otherwise. For example, title "" has length 0, so i
		// becomes 1 and the title view is set to GONE without calling setText.
		int i = 1;
		if(title != null) {
		i = title.length();
		i = i != 0 ? 0 : 1;
		}
		this.title.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
		if(i == 0) {
		this.title.setText(title);
		}
		// The subtitle view may be absent from this layout, so it is null-checked. The local title
		// is reused to hold the summary.
		if(subtitle != null) {
		title = detailEntry.summary;
		i = 1;
		if(title != null) {
		i = title.length();
		i = i != 0 ? 0 : 1;
		}
		subtitle.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
		if(i == 0) {
		subtitle.setText(title);
		}
		}
		// The icon is set even when the entry's drawable is null, which clears any image left from
		// an earlier binding.
		this.icon.setImageDrawable(detailEntry.icon);
		break;
		case 1:
		bindIconItem((IconEntry) wrapper);
		break;
		default:
		LinkEntry linkEntry = (LinkEntry) wrapper;
		// The link title is set even when it is null or empty. Only the description decides
		// whether the subtitle is shown.
		title = linkEntry.title;
		this.title.setText(title);
		title = linkEntry.description;
		i = 1;
		if(title != null) {
		i = title.length();
		i = i != 0 ? 0 : 1;
		}
		subtitle.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
		if(i == 0) {
		// LinkMovementMethod together with a SPANNABLE buffer lets link spans in the description
		// respond to taps.
		subtitle.setMovementMethod(LinkMovementMethod.getInstance());
		subtitle.setText(title, TextView.BufferType.SPANNABLE);
		}
		ImageView imageView = icon;
		Drawable drawable = linkEntry.icon;
		imageView.setImageDrawable(drawable);
		break;
		}
	}
		/**
		 * Loads the drawable through item.iconLoader with the row's context and wraps a non-null
		 * result in WidgetResult with 0.6666667F. Every view is null-checked before use, so a
		 * layout missing any of them still binds.
		 */
		public void bindIconItem(IconEntry item) {
		ImageView imageView = icon;
		if(imageView != null) {
		Context context = itemView.getContext();
		Drawable drawable = (Drawable) item.iconLoader.load(context);
		if(drawable == null) {
		drawable = null;
		}
		else {
		drawable = new WidgetResult(drawable, 0.6666667F);
		}
		
			imageView.setImageDrawable(drawable);
			}
			
			TextView textView = title;
			if(textView != null) {
			CharSequence title = item.title;
			textView.setText(title);
			}
			
			textView = subtitle;
			if(textView != null) {
			CharSequence title = item.description;
			boolean flag = true;
			if(title != null) {
			int length = title.length();
			flag = (length == 0) ? true : false;
			}
			boolean flag1 = flag;
			// 8 and 0 are View.GONE and View.VISIBLE. A null or empty description hides the
			// subtitle and skips setText.
			textView.setVisibility(flag1 ? 8 : 0);
			if(!flag1) {
			textView.setText(title);
			}
			}
			}
}
