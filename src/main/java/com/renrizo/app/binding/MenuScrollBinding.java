/*
 * Checks that a ScrollView root contains seven MenuItemView entries: about, create account, legal,
 * map, near me, search and support. It keeps the root for getRoot. bind is the only factory and
 * throws a NullPointerException naming the first entry it cannot find.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.menu.view.MenuItemView;

public final class MenuScrollBinding {
  private final ScrollView rootView;

  private MenuScrollBinding(ScrollView rootView_, ScrollView scrollView, MenuItemView aboutItem,
      MenuItemView createAccountItem, MenuItemView legalItem, MenuItemView mapItem,
      MenuItemView nearMeItem, MenuItemView searchItem, MenuItemView supportItem) {
    rootView = rootView_;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static MenuScrollBinding bind(View rootView) {
    // This cast runs first, so a root that is not a ScrollView fails with ClassCastException
    // before any entry is looked up.
    ScrollView scrollView = (ScrollView) rootView;

    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_item_about;
      MenuItemView aboutItem = rootView.findViewById(id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.menu_item_create_account;
      MenuItemView createAccountItem = rootView.findViewById(id);
      if (createAccountItem == null) {
        break missingId;
      }

      id = R.id.menu_item_legal;
      MenuItemView legalItem = rootView.findViewById(id);
      if (legalItem == null) {
        break missingId;
      }

      id = R.id.menu_item_map;
      MenuItemView mapItem = rootView.findViewById(id);
      if (mapItem == null) {
        break missingId;
      }

      id = R.id.menu_item_near_me;
      MenuItemView nearMeItem = rootView.findViewById(id);
      if (nearMeItem == null) {
        break missingId;
      }

      id = R.id.menu_item_search;
      MenuItemView searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.menu_item_support;
      MenuItemView supportItem = rootView.findViewById(id);
      if (supportItem == null) {
        break missingId;
      }

      return new MenuScrollBinding((ScrollView) rootView, scrollView, aboutItem, createAccountItem, legalItem, mapItem, nearMeItem, searchItem, supportItem);
    }
    // id holds the failing entry's ID; for example, it is R.id.menu_item_search when the entries
    // from about through near me are found and search is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
