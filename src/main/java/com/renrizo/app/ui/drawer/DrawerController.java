/*
 * Drives a two-panel navigation drawer: a left panel of menu items, and a right profile panel that
 * shows the logged-in user and their active memberships. initialize must run first. It pulls views
 * from the binding and the activity, lets the subclass register menu items, adds itself as drawer
 * listener and EventBus subscriber, and locks the drawer closed so panels open only through
 * showLeftDrawer and showProfileDrawer. Item taps come back through activateMenuItem,
 * onProfileItemClicked and onItemSelected, which close the panel and forward to the Navigator, so
 * setNavigator should also be called before the user can tap anything. Membership lists arrive as
 * bus events on the main thread.
 */
package com.renrizo.app.ui.drawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cdphpcycle.R;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.binding.DrawerMainBaseBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.check.network.NetworkListResponse;
import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.check.network.NetworkStatus;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ui.menu.view.ProfileItemView;
import com.renrizo.app.ui.menu.view.ProfileMembershipsRecyclerView;
import com.renrizo.app.ride.NumberFormatter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DrawerController implements DrawerLayout.DrawerListener, ProfileMembershipsRecyclerView.ItemSelectListener {
    /**
     * Set by the subclass inside initMenuItems; updateCreateAccountVisibility dereferences it on
     * every left-drawer open, so it must be non-null by then.
     */
    protected MenuItemView createAccountItem;
    private ImageView profileImage;
    private NumberFormatter numberHelper;
    private SessionManager preferencesUser;
    private LinearLayout membershipsContainer;
    private ProfileMembershipsRecyclerView membershipsList;

    private DrawerLayout drawerLayout;

    private ImageView closeButton;

    private ScrollView leftPanel;
    private ScrollView rightPanel;

    private FrameLayout contentFrame;

    private Toolbar toolbar;

    private TextView userNameText;
    private TextView userIdText;

    private Navigator navigator;

    /**
     * Filled only through addMenuItem; activateMenuItem and setActiveMenuType walk it to move the
     * active highlight.
     */
    protected List<MenuItemView> menuItems = new ArrayList();
    /**
     * Filled by initProfileItems with the four profile entries, in a fixed order.
     */
    protected List<ProfileItemView> profileItems = new ArrayList();

    /**
     * Screen-opening callbacks, called after the relevant panel is closed; only onItemSelected
     * checks it for null first.
     */
    public interface Navigator {
        void openMembership(int position);

        void openSettings();

        void openNetworksList();

        void openSearch();

        void openTrips();

        void openLegal();

        void openCreateAccount();

        void openNearMe();

        void openBillings();

        void openMap();

        void openAbout();

        void openSupport();

        void openLoginSso();

        void openMemberships();
    }

    protected abstract void initMenuItems(Activity activity);

    protected abstract void updateLoginState(boolean isLoggedIn);

    public DrawerController(SessionManager sessionManager, NumberFormatter numberFormatter) {
        this.preferencesUser = sessionManager;
        this.numberHelper = numberFormatter;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Does nothing when nobody is logged in, leaving whatever was bound last. The id is shown
     * behind a '#' using the given pattern, and ImageLoader loads the photo asynchronously.
     */
    private void bindUser(User user) {
        if (user == null) {
            return;
        }
        userNameText.setText(user.getFirstName() + " " + user.getLastName());
        userIdText.setText("#" + numberHelper.formatWithPattern(user.getId(), "#000000"));
        ImageLoader.getInstance().displayImage(user.getAvatarUrl(), profileImage);
    }

    private void initCloseButton() {
        closeButton.setOnClickListener(closeClickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initialize calls initCloseButton.
     */
    private View.OnClickListener closeClickListener = v -> DrawerController.this.onCloseClicked(v);

    /**
     * A null list, or one with no active subscriptions, hides the section without calling
     * setMemberships, so the recycler keeps whatever it held before.
     */
    private void updateMemberships(List<Network> networks) {
        List<Network> filteredMemberships = filterActiveMemberships(networks);
        if (filteredMemberships.size() > 0) {
            membershipsContainer.setVisibility(View.VISIBLE);
            membershipsList.setMemberships(filteredMemberships);
            return;
        }
        membershipsContainer.setVisibility(View.GONE);
    }

    /**
     * Example: from three networks (one ACTIVE, one in another state, one with no subscription)
     * only the first is kept. A null input returns an empty list, not null.
     */
    private List<Network> filterActiveMemberships(List<Network> memberships) {
        List<Network> filteredMemberships = new ArrayList();
        if (memberships != null) {
            for (Network network : memberships) {
                if (network.getSubscription() != null && network.getSubscription().getState() == NetworkSubscription.SubscriptionState.ACTIVE) {
                    filteredMemberships.add(network);
                }
            }
        }
        return filteredMemberships;
    }

    // Both drawer panels take 80% of the screen width.
    private void sizeDrawerPanels(Activity activity) {
        // The casts assume both panels are direct children of the DrawerLayout; any other layout
        // params type throws ClassCastException.
        ViewGroup.MarginLayoutParams leftParams = (DrawerLayout.LayoutParams) leftPanel.getLayoutParams();
        ViewGroup.MarginLayoutParams rightParams = (DrawerLayout.LayoutParams) rightPanel.getLayoutParams();
        // Example: a 1080-pixel-wide display gives each panel (int)(1080 × 0.8) = 864 pixels; any
        // fraction is truncated.
        leftParams.width = (int) (((float) activity.getResources().getDisplayMetrics().widthPixels) * 0.8f);
        rightParams.width = (int) (((float) activity.getResources().getDisplayMetrics().widthPixels) * 0.8f);
        leftPanel.setLayoutParams(leftParams);
        rightPanel.setLayoutParams(rightParams);
    }

    /**
     * All four ids must exist in the current layout; a missing one adds null, and the loop below
     * then throws NullPointerException.
     */
    private void initProfileItems(Activity activity) {
        profileItems.add(activity.findViewById(R.id.profile_item_memberships));
        profileItems.add(activity.findViewById(R.id.profile_item_trips));
        profileItems.add(activity.findViewById(R.id.profile_item_billings));
        profileItems.add(activity.findViewById(R.id.profile_item_settings));
        for (ProfileItemView item : profileItems) {
            // The cast requires the runtime object to be a MainDrawerController; any other
            // subclass throws ClassCastException here.
            item.setProfileManager((MainDrawerController) this);
        }
    }

    private void onCloseClicked(View v) {
        // Closes only the right drawer (Gravity.RIGHT).
        drawerLayout.closeDrawer(5);
    }

    public void initialize(Activity activity, DrawerMainBaseBinding drawerMainBaseBinding) {
        toolbar = drawerMainBaseBinding.toolbarMain.toolbar;
        drawerLayout = drawerMainBaseBinding.drawerLayout;
        contentFrame = drawerMainBaseBinding.contentFrameLayout;
        leftPanel = drawerMainBaseBinding.menuBinding.getRoot();
        rightPanel = drawerMainBaseBinding.profileBinding.getRoot();
        userNameText = activity.findViewById(R.id.tv_user_name);
        userIdText = activity.findViewById(R.id.tv_user_id);
        profileImage = activity.findViewById(R.id.iv_profile_photo);
        membershipsContainer = activity.findViewById(R.id.ll_memberships_container);
        membershipsList = (ProfileMembershipsRecyclerView) activity.findViewById(R.id.rv_memberships);
        closeButton = (ImageView) activity.findViewById(R.id.iv_profile_close);
        initCloseButton();
        // Both hooks look views up in the activity, so its layout must already be inflated.
        initMenuItems(activity);
        initProfileItems(activity);
        sizeDrawerPanels(activity);
        drawerLayout.addDrawerListener(this);
        // Locked closed, so swipe gestures do not open either panel.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Taps on membership rows come back through onItemSelected.
        membershipsList.setCallback(this);
        // Registered once here. The attach listener below re-registers only when missing, because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        // Bus registration follows the drawer's window attachment, so a destroyed host no longer receives events.
        drawerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(DrawerController.this)) {
                    EventBus.getDefault().register(DrawerController.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(DrawerController.this);
            }
        });
    }

    /**
     * Types without a case do nothing; the listed ones call navigator directly, so it must already
     * be set.
     */
    private void navigateToProfileItem(ProfileItemView profileItemView) {
        switch (profileItemView.getType()) {
            case MEMBERSHIPS:
                navigator.openMemberships();
                return;
            case TRIPS:
                navigator.openTrips();
                return;
            case BILLINGS:
                navigator.openBillings();
                return;
            case SETTINGS:
                navigator.openSettings();
                return;
            default:
                return;
        }
    }

    /**
     * Ids missing from the current layout are skipped silently, so the list can hold fewer items
     * than were requested.
     */
    protected void addMenuItem(Activity activity, int menuItemViewId) {
        MenuItemView menuItem = (MenuItemView) activity.findViewById(menuItemViewId);
        if (menuItem != null) {
            menuItems.add(menuItem);
        }
    }

    /**
     * Activates only the first item of the given type, which also closes the left drawer and
     * navigates; no match does nothing.
     */
    public void selectMenuItem(MenuItemView.MenuItemType itemType) {
        if (menuItems != null) {
            for (MenuItemView menuItem : menuItems) {
                if (menuItem.getType() == itemType) {
                    activateMenuItem(menuItem);
                    return;
                }
            }
        }
    }

    /**
     * Unlike selectMenuItem, this only moves the highlight: items of the given type become active
     * and all others inactive, with no navigation and no drawer change.
     */
    public void setActiveMenuType(MenuItemView.MenuItemType itemType) {
        for (MenuItemView menuItem : menuItems) {
            menuItem.setActive(menuItem.getType() == itemType);
        }
    }

    /**
     * Re-read on every left-drawer open so that a login or logout since the last open shows up;
     * the subclass hook receives the same boolean.
     */
    private void updateCreateAccountVisibility() {
        if (preferencesUser.isLoggedIn()) {
            createAccountItem.setVisibility(View.GONE);
            updateLoginState(true);
            return;
        }
        createAccountItem.setVisibility(View.VISIBLE);
        updateLoginState(false);
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
        if (drawerView.getId() == leftPanel.getId()) {
            contentFrame.setTranslationX(((float) leftPanel.getWidth()) * slideOffset);
            toolbar.setTranslationX(((float) leftPanel.getWidth()) * slideOffset);
            return;
        }
    }

    // Gravity 3 is the left drawer, 5 the right one.
    @Override
    public void onDrawerOpened(View drawerView) {
        if (drawerView.getId() == leftPanel.getId()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        } else if (drawerView.getId() == rightPanel.getId()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        }
    }

    @Override
    public void onItemSelected(int stablePosition) {
        closeRightDrawer();
        if (navigator != null) {
            navigator.openMembership(stablePosition);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        contentFrame.setTranslationX(0.0f);
        toolbar.setTranslationX(0.0f);
        // Puts the closed lock back every time.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        membershipsList.pauseAutoScroll();
    }

    public boolean isLeftDrawerOpen() {
        return drawerLayout.isDrawerOpen(3);
    }

    public boolean isRightDrawerOpen() {
        return drawerLayout.isDrawerOpen(5);
    }

    public void closeLeftDrawer() {
        drawerLayout.closeDrawer(3);
    }

    public void closeRightDrawer() {
        drawerLayout.closeDrawer(5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkListResult result) {
        updateMemberships(result.getNetworks());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkListResponse result) {
        updateMemberships(result.getNetworks());
    }

    /**
     * Every highlight is cleared before the chosen item is set, and the left drawer closes before
     * navigation. An item with a null type, or a type without a case, is highlighted but navigates
     * nowhere.
     */
    public void activateMenuItem(MenuItemView menuItemView) {
        for (MenuItemView menuItem : menuItems) {
            menuItem.setActive(false);
        }
        menuItemView.setActive(true);
        closeLeftDrawer();
        if (menuItemView.getType() != null) {
            switch (menuItemView.getType()) {
                case MAP:
                    navigator.openMap();
                    return;
                case SEARCH:
                    navigator.openSearch();
                    return;
                case NEAR_ME:
                    navigator.openNearMe();
                    return;
                case NETWORKS_LIST:
                    navigator.openNetworksList();
                    return;
                case ABOUT:
                    navigator.openAbout();
                    return;
                case LEGAL:
                    navigator.openLegal();
                    return;
                case SUPPORT:
                    navigator.openSupport();
                    return;
                case CREATE_ACCOUNT:
                    navigator.openCreateAccount();
                    return;
                case LOGIN_SSO:
                    navigator.openLoginSso();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Closes the profile panel first, then navigates by item type.
     */
    public void onProfileItemClicked(ProfileItemView profileItemView) {
        closeRightDrawer();
        navigateToProfileItem(profileItemView);
    }

    /**
     * Passes the list whether the profile panel is currently open.
     */
    public void refreshMemberships() {
        membershipsList.onVisibilityChanged(drawerLayout.isDrawerOpen(5));
    }

    public void scrollMembershipsToTop() {
        membershipsList.detachAutoScroll();
    }

    /**
     * Create-account visibility is refreshed after the open request, on every call.
     */
    public void showLeftDrawer() {
        drawerLayout.openDrawer(3);
        updateCreateAccountVisibility();
    }

    /**
     * Resumes auto-scroll, rebinds the current user and posts a NetworkStatus event. The
     * memberships section changes only when a NetworkListResult or NetworkListResponse is later
     * delivered to onMessageEvent.
     */
    public void showProfileDrawer() {
        drawerLayout.openDrawer(5);
        membershipsList.resumeAutoScroll();
        bindUser(preferencesUser.getLoggedUser());
        EventBus.getDefault().post(new NetworkStatus());
    }
}
