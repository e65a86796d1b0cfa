/*
 * Shows a confirmation screen inside the help activity. Its only action, the return button,
 * finishes the host activity, and the back key does the same instead of stepping back through the
 * help back stack. The companion creates instances with no arguments. onCreateView keeps the
 * inflated binding in a field and returns its root.
 */
package com.renrizo.app.ui.support.help.confirmation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.binding.HelpConfirmationBinding;
import com.renrizo.app.ui.support.help.HelpBaseFragment;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class HelpConfirmationFragment extends HelpBaseFragment {
    /**
     * Entry point for building the fragment; create() returns a new instance with no arguments.
     */
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    private HashMap _$_findViewCache;
    private HelpConfirmationBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final HelpConfirmationFragment create() {
            return new HelpConfirmationFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Empties the view cache if one exists; onDestroyView calls it after the view goes away.
     */
    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Back closes the whole help activity rather than returning to an earlier help fragment.
     * HelpActivity calls this before its own back handling.
     */
    @Override
    public void onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        HelpConfirmationBinding inflate = HelpConfirmationBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "HelpConfirmationFragment\u2026flater, container, false)");
        // The return button acts like back: it finishes the host activity, and does nothing once
        // the fragment is detached and getActivity() is null.
        inflate.returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = HelpConfirmationFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        Unit unit = Unit.INSTANCE;
        this.binding = inflate;
        // inflate was checked non-null above, so this branch always returns the root view.
        if (inflate != null) {
            ConstraintLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
