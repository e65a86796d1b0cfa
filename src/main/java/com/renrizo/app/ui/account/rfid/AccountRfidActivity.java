/*
 * Hosts the RFID card screens: a toolbar with back and action buttons, a top notification frame,
 * and one fragment container. On create the presenter loads the cards and tells this activity to
 * show either the card list or the add-card fragment, each given the same presenter. Action taps
 * go to the current fragment as onRemoveClicked. Back presses pop the stack and call
 * onNavigateBack on the revealed fragment, or finish at the root. NFC intents and pause and resume
 * go to an NfcHelper, and the notification frame is attached only between onStart and onStop.
 */
package com.renrizo.app.ui.account.rfid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.TopNotificationFrameBinding;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.NfcHelper;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseFragment;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseView;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotificationParams;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.List;

public class AccountRfidActivity extends LocalizedActivity implements AccountRfidActivityView, TopNotification.Callback {
    /**
     * ------------------------------------------------------------------
     * Fields
     **/
    AccountRfidPresenter presenter;
    /**
     * Created in onCreate and cleared in finish; every lifecycle forward checks it for null first.
     */
    private NfcHelper nfcHelper;
    private TopNotificationFrameBinding binding;

    /**
     * ------------------------------------------------------------------
     * Injection
     **/
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * ------------------------------------------------------------------
     * Helpers
     **/
    private void applyToolbarStyle() {
        // Recolours the status area, toolbar, title and back icon to the profile toolbar style.
        binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.toolbar_profile_status_bar));
        binding.contentView.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_profile_background));
        binding.contentView.titleText.setTextColor(getResources().getColor(R.color.toolbar_profile_label));
        binding.contentView.leftImage.setImageResource(R.drawable.toolbar_profile_back_icon);
    }

    /**
     * ------------------------------------------------------------------
     * Handlers
     **/
    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onActionClick(View v) {
        dispatchActionToFragment();
    }

    /**
     * ------------------------------------------------------------------
     * Helpers
     **/
    private void dispatchActionToFragment() {
        // With add transactions several fragments can share this container; findFragmentById
        // returns the most recently added one, which is the visible one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);

        // A fragment that does not implement AccountRfidBaseView ignores the action tap.
        if (fragment instanceof AccountRfidBaseView) {
            ((AccountRfidBaseView) fragment).onRemoveClicked();
        }
    }

    /**
     * ------------------------------------------------------------------
     * View
     **/

    @Override
    public void setActionEnabled(boolean enabled) {
        binding.contentView.rightImage.setEnabled(enabled);
    }

    @Override
    public void setActionVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's layout space, so the toolbar does not
        // reflow when the action hides.
        binding.contentView.rightImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void clearBackStack() {
        // popBackStackImmediate pops synchronously, so the count drops on each pass and the loop
        // ends once the stack is empty. loadCards calls this before showing its result.
        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void setActionIcon(int resId) {
        binding.contentView.rightImage.setImageResource(resId);
    }

    @Override
    public void showNotification(TopNotificationParams params) {
        binding.topNotification.show(params);
    }

    @Override
    public void dismissNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void showAddCard(boolean clearBackStack) {
        // Fragments created with new get the shared presenter through a setter rather than
        // injection.
        AccountRfidBaseFragment fragment = new AccountRfidAddCardFragment();
        fragment.setPresenter(presenter);
        showFragment(fragment, clearBackStack);
    }

    @Override
    public void showCardList(List<RfidCard> rfids, boolean clearBackStack) {
        AccountRfidCardListFragment fragment = new AccountRfidCardListFragment();
        Bundle bundle = new Bundle();
        // The cast holds only when the caller passes an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putSerializable("Rfids", (ArrayList<RfidCard>) rfids);
        fragment.setArguments(bundle);
        fragment.setPresenter(presenter);
        showFragment(fragment, clearBackStack);
    }

    /**
     * With clearBackStack true, the fragment replaces the container without animation, under an
     * unnamed back-stack entry. With false, it is added on top with slide animations, under the
     * name "RfidFragmentTransaction". Either way an entry is recorded, so after a clear and one
     * show the count is 1, which onBackPressed treats as the root.
     */
    public void showFragment(Fragment fragment, boolean clearBackStack) {
        FragmentTransaction transactionManager = getSupportFragmentManager().beginTransaction();

        String transactionName;
        if (clearBackStack) {
            transactionManager.replace(R.id.content_frame_layout, fragment, fragment.getClass().getName());
            transactionName = null;
        } else {
            transactionManager.setCustomAnimations(
                    R.animator.fragment_slide_in_from_right,
                    R.animator.fragment_slide_out_to_left,
                    R.animator.fragment_slide_in_from_left,
                    R.animator.fragment_slide_out_to_right
            );
            transactionManager.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
            transactionName = "RfidFragmentTransaction";
        }
        // The replacing transaction goes on the back stack as well; that first entry is what makes
        // a count of 1 mean the root screen.
        transactionManager.addToBackStack(transactionName);

        // commit only schedules the transaction; it runs later on the main thread, not before this
        // method returns.
        transactionManager.commit();
    }

    @Override
    public void showTitle(int titleResId) {
        binding.contentView.titleText.setText(getResources().getString(titleResId));
    }

    @Override
    public void finish() {
        super.finish();

        // Dropping the helper makes later lifecycle forwards skip NFC handling while the activity
        // finishes.
        if (nfcHelper != null) {
            nfcHelper = null;
        }

        // Called after super.finish, so the closing uses no enter animation and slides this
        // activity out to the right.
        overridePendingTransition(0, R.anim.activity_slide_out_to_right);
    }

    @Override
    public void showSnackbar(int stringResId, int length) {
        final LinearLayout layout = binding.contentLayout;

        if (layout != null) {
            // Snackbar.make needs a view to find a parent; the content layout serves as that
            // anchor.
            Snackbar.make(layout, stringResId, length).show();
        }
    }

    /**
     * ------------------------------------------------------------------
     * TopNotification callbacks
     **/
    @Override
    public void onDismiss() {
    }

    /**
     * Only an action from notification id 1 reloads the cards, which shows the loading
     * notification and rebuilds the stack; other ids are ignored.
     */
    @Override
    public void onAction(int notificationId, int param) {
        if (notificationId == 1) {
            presenter.loadCards();
        }
    }

    /**
     * ------------------------------------------------------------------
     * Lifecycle methods
     **/
    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, so it does not stay open over the screen that comes next.
        AppUtils.hideKeyboard(this);
        // Example: the list is shown (count 1) and add-card is pushed (count 2). Back pops to the
        // list and calls its onNavigateBack, and a second back finishes the activity instead of
        // leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            // super.onBackPressed pops the fragment stack synchronously, so this lookup already
            // returns the fragment now revealed.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
            if (fragment instanceof AccountRfidBaseView) {
                ((AccountRfidBaseView) fragment).onNavigateBack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.account_rfid_activity);
        // Registers this activity for notification callbacks, so onAction receives button taps
        // from the top notification.
        binding.topNotification.setCallback(this);
        binding.contentView.leftImage.setOnClickListener(this::onBackClick);
        binding.contentView.rightImage.setOnClickListener(this::onActionClick);

        // Injection must come before loadCards, because that call goes through the attached
        // presenter back to this activity's binding.
        injectDependencies();
        nfcHelper = new NfcHelper(this);
        applyToolbarStyle();
        presenter.loadCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy, so it stops calling this activity once
        // the activity is gone.
        presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (nfcHelper != null) {
            // The helper receives the new intents that arrive while this activity is on top.
            nfcHelper.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (nfcHelper != null) {
            nfcHelper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nfcHelper != null) {
            nfcHelper.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The notification frame is attached only while the activity is started; onStop detaches
        // it again.
        binding.topNotification.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.onDetach();
    }
}
