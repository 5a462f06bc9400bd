/*
 * List view holder whose viewType decides what target holds and how onBind fills it. Types 0 to 2
 * keep a TextView and copy text from a PlainTextItem, StyledTextItem or StringItem. Type 3 keeps
 * the SheetTileAdapter and lets the item's AnimationHelper lay out its layoutIds within bounds.
 * The ThemeActionCallback constructor binds the holder through the callback with an ObjectFactory
 * before returning.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import np.NPFog;

public final class TextItemViewHolder extends ItemViewHolder2
{
  public final int viewType;
  /**
   * Holds a TextView for text types and a SheetTileAdapter for type 3; onBind casts it to match
   * viewType.
   */
  public final Object target;

  public TextItemViewHolder(View paramView)
  {
    super(paramView);
    this.viewType = 2;
    // The view id comes from NPFog.d and is then looked up under paramView.
    int i = NPFog.d(2143030923);
    this.target = ((TextView)paramView.findViewById(i));
  }

  public TextItemViewHolder(ThemeActionCallback paramThemeActionCallback, View paramView, int paramInt)
  {
    super(paramView);
    this.viewType = paramInt;
    switch (paramInt)
    {
    case 1:
      int k = NPFog.d(2143031015);
      this.target = ((TextView)paramView.findViewById(k));
      paramThemeActionCallback.bindHolder(this, paramView, new ObjectFactory(20));
      return;
    // Any type other than 1, including 0, lands here. It uses the same view id as the
    // single-argument constructor and binds with ObjectFactory(19) rather than 20.
    default:
      int m = NPFog.d(2143030923);
      TextView localTextView1 = (TextView)paramView.findViewById(m);
      this.target = localTextView1;
      ObjectFactory localObjectFactory = new ObjectFactory(19);
      paramThemeActionCallback.bindHolder(this, paramView, localObjectFactory);
      // Underline the text.
      int n = localTextView1.getPaintFlags() | 8;
      localTextView1.setPaintFlags(n);
      return;
    }
  }

  public TextItemViewHolder(SheetTileAdapter paramsheetTileAdapter, View paramView)
  {
    super(paramView);
    this.viewType = 3;
    this.target = paramsheetTileAdapter;
  }

  @Override
  public final void onBind(ListItemBase paramListItemBase)
  {
    switch (this.viewType)
    {
    case 0:
      ((TextView)this.target).setText(((PlainTextItem)paramListItemBase).text);
      return;
    case 1:
      SpannableStringBuilder localSpannableStringBuilder = ((StyledTextItem)paramListItemBase).text;
      ((TextView)this.target).setText(localSpannableStringBuilder);
      return;
    case 2:
      ((TextView)this.target).setText(((StringItem)paramListItemBase).text);
      return;
    // The helper may be null, in which case the item is left as it is.
    default:
      AnimationHelper localAnimationHelper = ((HelperItem)paramListItemBase).helper;
      if (localAnimationHelper != null)
        localAnimationHelper.apply(((SheetTileAdapter)this.target).layoutIds, this.bounds);
      return;
    }
  }
}
