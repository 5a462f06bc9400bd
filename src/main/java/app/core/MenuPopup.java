/*
 * Base class for popup menus that show a MenuBuilder as a list. It supplies shared sizing and icon
 * checks and routes list clicks back to the menu. Subclasses provide anchoring, gravity, offsets,
 * the menu and the dismiss listener. The presenter hooks for init, expand and collapse do nothing
 * and report that nothing was handled.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class MenuPopup
  implements MenuPresenter, ShowableListMenu, AdapterView.OnItemClickListener
{
  public Rect bounds;

  /**
   * Measures each item view with unspecified width and height specs and returns the widest one,
   * capped at paramInt. The cap returns at once: widths 120 then 300 with a cap of 250 give 250
   * after the second item. An empty adapter gives 0.
   */
  public static int measureContentWidth(ListAdapter paramListAdapter, Context paramContext, int paramInt)
  {
    int j = View.MeasureSpec.makeMeasureSpec(0, 0);
    int k = View.MeasureSpec.makeMeasureSpec(0, 0);
    int i7 = paramListAdapter.getCount();
    View localView1 = null;
    // Tracks the previous item's view type; it starts at 0, so the first item always gets a null
    // convertView.
    int m = 0;
    int n = 0;
    FrameLayout localFrameLayout = null;
    for (int i1 = 0; i1 < i7; i1++)
    {
      int i2 = paramListAdapter.getItemViewType(i1);
      if (i2 != m)
      {
        // A different view type cannot reuse the previous view.
        m = i2;
        localView1 = null;
      }
      // A single throwaway parent is created lazily and reused, so getView can build layout params
      // without a real list.
      if (localFrameLayout == null)
        localFrameLayout = new FrameLayout(paramContext);
      View localView2 = paramListAdapter.getView(i1, localView1, localFrameLayout);
      localView2.measure(j, k);
      int i5 = localView2.getMeasuredWidth();
      if (i5 >= paramInt)
      {
        return paramInt;
      }
      if (i5 > n)
        n = i5;
      // The view just measured is passed back as convertView for the next item of the same type.
      localView1 = localView2;
    }
    return n;
  }

  /**
   * Returns true as soon as any visible item has an icon; hidden items with icons do not count.
   */
  public static boolean hasVisibleIcons(MenuBuilder paramMenuBuilder)
  {
    int i = paramMenuBuilder.size();
    for (int j = 0; j < i; j++)
    {
      MenuItem localMenuItem = paramMenuBuilder.getItem(j);
      if ((localMenuItem.isVisible()) && (localMenuItem.getIcon() != null))
        return true;
    }
    return false;
  }

  public abstract void setAnchorView(View paramView);

  public abstract void setForceShowIcon(boolean paramBoolean);

  public abstract void setGravity(int paramInt);

  public abstract void setHorizontalOffset(int paramInt);

  public abstract void setMenu(MenuBuilder paramMenuBuilder);

  public abstract void setOnDismissListener(PopupWindow.OnDismissListener paramOnDismissListener);

  public abstract void setOverlapAnchor(boolean paramBoolean);

  public abstract void setVerticalOffset(int paramInt);

  @Override
  public final void initForMenu(Context paramContext, MenuBuilder paramMenuBuilder)
  {
  }

  @Override
  public final boolean collapseItemActionView(MenuBuilder paramMenuBuilder, MenuItemImpl paramMenuItemImpl)
  {
    return false;
  }

  @Override
  public final boolean expandItemActionView(MenuBuilder paramMenuBuilder, MenuItemImpl paramMenuItemImpl)
  {
    return false;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The clicked position belongs to the list's own adapter, which may wrap the MenuAdapter with
    // header views.
    ListAdapter localListAdapter = (ListAdapter)paramAdapterView.getAdapter();
    MenuAdapter localMenuAdapter;
    if (localListAdapter instanceof HeaderViewListAdapter)
      localMenuAdapter = (MenuAdapter)((HeaderViewListAdapter)localListAdapter).getWrappedAdapter();
    else
      localMenuAdapter = (MenuAdapter)localListAdapter;
    // The item comes from the outer adapter so that the position lines up with any headers. Flag 4
    // is passed when this popup is also a MenuView, and 0 otherwise.
    localMenuAdapter.getAdapterMenu().performItemAction((MenuItem)localListAdapter.getItem(paramInt), this, !(this instanceof MenuView) ? 0 : 4);
  }
}
