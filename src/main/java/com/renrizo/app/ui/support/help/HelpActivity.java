/*
 * Hosts the help screens in one activity with a top notification bar, a toolbar and a content
 * container where help fragments replace each other on the back stack. onCreate inflates the
 * layout into the binding field, wires the notification callback and the toolbar, and on first
 * creation opens the support help list. showFragment pushes each fragment, stores the toolbar
 * label in its arguments and can animate it. A back press goes first to the current fragment, then
 * either pops the stack or, at the last entry, finishes. Every method that reads binding throws if
 * onCreate has not set it yet.
 */
package com.renrizo.app.ui.support.help;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import com.cdphpcycle.R;
import com.renrizo.app.binding.BaseMapBinding;
import com.renrizo.app.help.HelpItem;
import com.renrizo.app.ui.support.help.list.HelpListFragment;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HelpActivity extends LocalizedActivity {

    /**
     * Set once in onCreate from the inflated help_activity layout; every reader throws
     * UninitializedPropertyAccessException while it is still null.
     */
    private BaseMapBinding binding;

    /**
     * Colors the status area, the toolbar and its label, and turns the toolbar icon into a back
     * button. Because the icon goes through onBackPressed, it follows the same pop-or-finish rule
     * as the system back key.
     */
    private final void initToolbar() {
        BaseMapBinding statusBarBinding = this.binding;
        if (statusBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        statusBarBinding.rootLayout.setBackgroundColor(getResources().getColor(R.color.toolbar_help_status_bar));
        BaseMapBinding backgroundBinding = this.binding;
        if (backgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        backgroundBinding.bottomSheetView.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_help_background));
        BaseMapBinding labelBinding = this.binding;
        if (labelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        labelBinding.bottomSheetView.label.setTextColor(getResources().getColor(R.color.toolbar_help_label));
        BaseMapBinding backButtonBinding = this.binding;
        if (backButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = backButtonBinding.bottomSheetView.icon;
        imageView.setImageResource(R.drawable.toolbar_help_back_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Routes the top notification's action to the fragment on screen, passing the two ints
     * unchanged to its onLayoutChanged; onDismiss does nothing.
     */
    private final void setupTopNotification() {
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.topNotification.setCallback(new TopNotification.Callback() {
            @Override
            public void onAction(int first, int second) {
                FragmentManager supportFragmentManager = HelpActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Nothing is forwarded while the back stack is empty, as it is before the first
                // list fragment is committed.
                if (supportFragmentManager.getBackStackEntryCount() != 0) {
                    Fragment fragment = HelpActivity.this.getSupportFragmentManager().findFragmentById(R.id.content_layout);
                    // If the container holds no fragment, or one that is not a HelpBaseFragment,
                    // the value becomes null and the action is skipped.
                    if (!(fragment instanceof HelpBaseFragment)) {
                        fragment = null;
                    }
                    HelpBaseFragment helpBaseFragment = (HelpBaseFragment) fragment;
                    if (helpBaseFragment != null) {
                        helpBaseFragment.onLayoutChanged(first, second);
                    }
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Fills in defaults chosen by bits of defaultsMask, then calls showFragmentWithLabelId. Bit 4
     * replaces sharedElements with null and bit 8 forces animated to false; marker is not read.
     * With mask 12 both defaults apply.
     */
    public static void showFragmentWithLabelIdWithDefaults(HelpActivity helpActivity, HelpBaseFragment helpBaseFragment, int labelResId, LinkedHashMap sharedElements, boolean animated, int defaultsMask, Object marker) {
        LinkedHashMap sharedElementsOrDefault;
        boolean animatedOrDefault = false;
        if ((defaultsMask & 4) != 0) {
            sharedElementsOrDefault = null;
        } else {
            sharedElementsOrDefault = sharedElements;
        }
        if ((defaultsMask & 8) != 0) {
            animatedOrDefault = false;
        } else {
            animatedOrDefault = animated;
        }
        helpActivity.showFragmentWithLabelId(helpBaseFragment, labelResId, sharedElementsOrDefault, animatedOrDefault);
    }

    /**
     * Same mask rules for a label given as text: bit 4 means no shared elements and bit 8 means no
     * animation.
     */
    public static void showFragmentDefaults(HelpActivity helpActivity, HelpBaseFragment helpBaseFragment, String label, LinkedHashMap sharedElements, boolean animated, int defaultsMask, Object marker) {
        helpActivity.showFragment(helpBaseFragment, label, (defaultsMask & 4) != 0 ? null : sharedElements, (defaultsMask & 8) != 0 ? false : animated);
    }

    private final void showHelpList(int networkId) {
        // Mask 12 applies both defaults, so the first list appears with no animation and no shared
        // elements under the support label. Mask 2 in createWithDefaults$default leaves the
        // category null, so the list starts with no parent category.
        showFragmentWithLabelIdWithDefaults(this, HelpListFragment.Companion.createWithDefaults$default(HelpListFragment.FACTORY, networkId, (HelpItem) null, 2, (Object) null), R.string.support, (LinkedHashMap) null, false, 12, (Object) null);
    }

    private final void showSupportHelp() {
        // The value 122 is passed as the network id of the first list.
        showHelpList(122);
    }

    /**
     * Resolves the label resource to text and delegates to showFragment.
     */
    public final void showFragmentWithLabelId(HelpBaseFragment helpBaseFragment, int labelResId, LinkedHashMap<String, View> sharedElements, boolean animated) {
        Intrinsics.checkNotNullParameter(helpBaseFragment, "helpFragment");
        String string = getString(labelResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(toolbarLabelResId)");
        showFragment(helpBaseFragment, string, sharedElements, animated);
    }

    /**
     * Puts a help fragment into content_layout and records it on the back stack under the
     * fragment's class name.
     */
    public final void showFragment(HelpBaseFragment helpBaseFragment, String toolbarLabel, LinkedHashMap<String, View> sharedElements, boolean animated) {
        Intrinsics.checkNotNullParameter(helpBaseFragment, "helpFragment");
        Intrinsics.checkNotNullParameter(toolbarLabel, "toolbarLabel");
        // Existing arguments are reused rather than replaced. Values a factory put there, such as
        // the list fragment's NetworkId and Category, stay next to the added ToolbarLabel.
        Bundle arguments = helpBaseFragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("ToolbarLabel", toolbarLabel);
        helpBaseFragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        // When animated is false, any shared elements passed in are ignored as well.
        if (animated) {
            helpBaseFragment.setEnterTransition(new Slide(Gravity.END));
            helpBaseFragment.setReturnTransition(new Slide(Gravity.END));
            // One HelpTransition instance serves as both the enter and the return transition for
            // the shared views. Each map entry pairs a transition name (the key) with its view
            // (the value).
            if (sharedElements != null) {
                HelpTransition helpTransition = new HelpTransition();
                helpBaseFragment.setSharedElementEnterTransition(helpTransition);
                helpBaseFragment.setSharedElementReturnTransition(helpTransition);
                for (Map.Entry entry : sharedElements.entrySet()) {
                    transaction.addSharedElement((View) entry.getValue(), (String) entry.getKey());
                }
            }
        }
        // replace swaps out the previous fragment's view, and addToBackStack lets a later pop
        // bring it back.
        transaction.replace(R.id.content_layout, helpBaseFragment);
        transaction.addToBackStack(helpBaseFragment.getClass().getName());
        transaction.commit();
    }

    /**
     * Sets the toolbar text; onCreate uses it to show the support string before any fragment
     * appears.
     */
    public final void setToolbarLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TextView textView = currentBinding.bottomSheetView.label;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.toolbar.labelTextView");
            textView.setText(label);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Shows the given notification in the top bar; hideNotification and every back press remove
     * it.
     */
    public final void showNotification(TopNotificationParams topNotificationParams) {
        Intrinsics.checkNotNullParameter(topNotificationParams, "notificationParams");
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.topNotification.show(topNotificationParams);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void hideNotification() {
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.topNotification.hide();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // The current help fragment always runs its own back handling first, whatever the activity
        // does next.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (!(fragment instanceof HelpBaseFragment)) {
            fragment = null;
        }
        HelpBaseFragment helpBaseFragment = (HelpBaseFragment) fragment;
        if (helpBaseFragment != null) {
            helpBaseFragment.onBackPressed();
        }
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // Any visible notification is hidden on every back press.
            currentBinding.topNotification.hide();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // With one entry left, popping would leave the container empty, so the activity
            // finishes instead; with two or more, the default handling pops the top fragment. For
            // example, with list, sub-list and page on the stack, back shows the sub-list, then
            // the list, then closes.
            if (supportFragmentManager.getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is bound through data binding and cast to BaseMapBinding; all later view
        // access goes through this field.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.help_activity);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.setConte\u2026, R.layout.help_activity)");
        this.binding = (BaseMapBinding) viewDataBinding;
        // Both setup steps read binding, so they must run after it is assigned.
        setupTopNotification();
        initToolbar();
        String string = getString(R.string.support);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.support)");
        setToolbarLabel(string);
        // Runs only on first creation. On recreation the FragmentManager restores the saved back
        // stack, and adding the list again would push a second copy.
        if (bundle == null) {
            showSupportHelp();
        }
    }

    /**
     * Attaches the notification view while the activity is started; onStop detaches it, so the two
     * calls stay paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.topNotification.onAttach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaseMapBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.topNotification.onDetach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
