/*
 * Concrete controller for the main drawer. It registers the nine left-panel menu items in display
 * order and keeps a separate reference to the create-account item, which the base class uses to
 * toggle visibility. Each item found in the layout gets this controller as its menu manager.
 */
package com.renrizo.app.ui.drawer;

import android.app.Activity;

import com.cdphpcycle.R;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ride.NumberFormatter;

public final class MainDrawerController extends DrawerController {
    public MainDrawerController(SessionManager preferencesUser, NumberFormatter numberHelper) {
        super(preferencesUser, numberHelper);
    }

    @Override
    protected void initMenuItems(Activity activity) {
        addMenuItem(activity, R.id.menu_item_map);
        addMenuItem(activity, R.id.menu_item_search);
        addMenuItem(activity, R.id.menu_item_near_me);
        addMenuItem(activity, R.id.menu_item_networks);
        addMenuItem(activity, R.id.menu_item_about);
        addMenuItem(activity, R.id.menu_item_legal);
        addMenuItem(activity, R.id.menu_item_support);
        addMenuItem(activity, R.id.menu_item_login_sso);
        addMenuItem(activity, R.id.menu_item_create_account);
        this.createAccountItem = (MenuItemView) activity.findViewById(R.id.menu_item_create_account);
        for (MenuItemView menuItem : this.menuItems) {
            menuItem.setMenuManager(this);
        }
    }

    /**
     * Empty: login state shows up only through the base class hiding or showing createAccountItem.
     */
    @Override
    protected void updateLoginState(boolean isLoggedIn) {
    }
}
