/*
 * Shows one level of the help tree: the items for a network id under the category passed in the
 * arguments, or under an empty HelpMainCategory when none is passed. onCreateView gets the
 * view-model factory by injection and obtains HelpListViewModel. It observes the view model's
 * items, which feed the CategoryAdapter, and its notification, which is shown or hidden. It
 * subscribes to the adapter's clicks and asks the view model to load. Clicking a category opens
 * another HelpListFragment for that sub-category, and clicking a page opens a HelpPageFragment;
 * both keep this fragment's network id.
 */
package com.renrizo.app.ui.support.help.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrizo.app.app.App;
import com.renrizo.app.binding.HelpListFragmentBinding;
import com.renrizo.app.help.HelpItem;
import com.renrizo.app.help.HelpMainCategory;
import com.renrizo.app.ui.support.help.HelpBaseFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class HelpListFragment extends HelpBaseFragment {
    public static final Companion FACTORY = new Companion((DefaultConstructorMarker) null);
    /**
     * Passes each loaded list into the adapter; a null list fails the not-null check.
     */
    private final Observer<List<HelpListItem>> categoriesObserver = new Observer<List<HelpListItem>>() {
        @Override
        public final void onChanged(List<HelpListItem> list) {
            CategoryAdapter adapter = HelpListFragment.access$getListAdapter$p(HelpListFragment.this);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            adapter.setItems(list);
        }
    };
    private HashMap _$_findViewCache;
    /**
     * Lives as long as the fragment instance, not its view, so it outlives view destruction while
     * the fragment sits on the back stack.
     */
    private final CategoryAdapter listAdapter = new CategoryAdapter();
    /**
     * Click subscription made in bindAdapter and disposed in onDestroyView; a new one is made each
     * time the view is created.
     */
    private Disposable onClickDisposable;
    /**
     * -1 until onCreateView reads the arguments; readNetworkId also yields -1 when the NetworkId
     * key is absent.
     */
    private int networkId = -1;
    private final Observer<TopNotificationParams> notificationObserver = new Observer<TopNotificationParams>() {
        @Override
        public final void onChanged(TopNotificationParams params) {
            // A null value means the notification should be hidden; any other value is shown.
            if (params == null) {
                HelpListFragment.this.hideNotification();
            } else {
                HelpListFragment.this.showNotification(params);
            }
        }
    };
    private HelpListViewModel viewModel;
    /**
     * Public so HelpListViewModelBinder can assign it. It must be set by the inject call before
     * onCreateView reads it, or that read throws.
     */
    public HelpListViewModelFactory viewModelFactory;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 2 of defaultsMask replaces helpItem with null; marker is not read.
         */
        public static HelpListFragment createWithDefaults$default(Companion companion, int networkId, HelpItem helpItem, int defaultsMask, Object marker) {
            if ((defaultsMask & 2) != 0) {
                helpItem = null;
            }
            return companion.create(networkId, helpItem);
        }

        /**
         * Always stores NetworkId; Category is stored only when a helpItem is given, so its
         * absence signals a root list to readCategoryArgument.
         */
        public final HelpListFragment create(int networkId, HelpItem helpItem) {
            HelpListFragment helpListFragment = new HelpListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("NetworkId", networkId);
            if (helpItem != null) {
                bundle.putParcelable("Category", helpItem);
            }
            Unit unit = Unit.INSTANCE;
            helpListFragment.setArguments(bundle);
            return helpListFragment;
        }
    }

    /**
     * Static bridges through which the anonymous observer and consumer reach the private adapter
     * and the open methods.
     */
    public static final CategoryAdapter access$getListAdapter$p(HelpListFragment helpListFragment) {
        return helpListFragment.listAdapter;
    }

    public static final void access$onCategoryClicked(HelpListFragment helpListFragment, HelpCategoryItem helpCategoryItem) {
        helpListFragment.openCategory(helpCategoryItem);
    }

    public static final void access$onPageClicked(HelpListFragment helpListFragment, HelpPageItem helpPageItem) {
        helpListFragment.openPage(helpPageItem);
    }

    /**
     * Falls back to a HelpMainCategory over an empty list when there are no arguments or no
     * Category entry. That fallback is what loadItems receives in place of a parent category.
     */
    private final HelpItem readCategoryArgument() {
        Bundle arguments = getArguments();
        HelpItem helpItem;
        if (arguments != null) {
            helpItem = (HelpItem) arguments.getParcelable("Category");
            if (helpItem != null) {
                return helpItem;
            }
        }
        helpItem = new HelpMainCategory(CollectionsKt.emptyList());
        return helpItem;
    }

    private final int readNetworkId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("NetworkId", -1);
        }
        return -1;
    }

    /**
     * Routes each emitted click by item type: a category opens a nested list and a page opens a
     * page screen. Any other subtype is ignored.
     */
    private final void bindAdapter(HelpListFragmentBinding helpListFragmentBinding, CategoryAdapter categoryAdapter) {
        Disposable disposable = categoryAdapter.getClickSubject().subscribe(new Consumer<HelpListItem>() {
            @Override
            public final void accept(HelpListItem item) {
                if (item instanceof HelpCategoryItem) {
                    HelpListFragment.access$onCategoryClicked(HelpListFragment.this, (HelpCategoryItem) item);
                } else if (item instanceof HelpPageItem) {
                    HelpListFragment.access$onPageClicked(HelpListFragment.this, (HelpPageItem) item);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "listAdapter.onClickSubje\u2026)\n            }\n        }");
        this.onClickDisposable = disposable;
        helpListFragmentBinding.setAdapter(categoryAdapter);
    }

    /**
     * Builds a nested list for the clicked sub-category, with the same network id and the item's
     * label for the toolbar, and hands it to openHelpFragment.
     */
    private final void openCategory(HelpCategoryItem helpCategoryItem) {
        openHelpFragment(FACTORY.create(this.networkId, helpCategoryItem.getData()), helpCategoryItem.getLabel());
    }

    /**
     * Opens the clicked page together with its sub-category and the current network id, labelled
     * with the page title.
     */
    private final void openPage(HelpPageItem helpPageItem) {
        openHelpFragment(HelpPageFragment.Companion.newInstance(this.networkId, helpPageItem.getPage(), helpPageItem.getCategory()), helpPageItem.getLabel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The click subscription is disposed so the adapter's subject, which outlives the view,
        // stops calling into a fragment that has no view. It throws if the view was never created
        // and the field is unset.
        Disposable disposable = this.onClickDisposable;
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onClickDisposable");
            throw null;
        } else if (!disposable.isDisposed()) {
            Disposable currentDisposable = this.onClickDisposable;
            if (currentDisposable != null) {
                currentDisposable.dispose();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onClickDisposable");
                throw null;
            }
        }
        clearCachedViews();
    }

    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Called by HelpActivity when the top notification's action fires. It reloads the items for
     * the stored network id and category, and the two ints are not used.
     */
    @Override
    public void onLayoutChanged(int first, int second) {
        HelpListViewModel helpListViewModel = this.viewModel;
        if (helpListViewModel != null) {
            helpListViewModel.loadItems(this.networkId, readCategoryArgument());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        HelpListFragmentBinding inflate = HelpListFragmentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "HelpListFragmentBinding.\u2026flater, container, false)");
        // Injection must come before the factory is read on the next line.
        App.getAppComponent().inject(this);
        HelpListViewModelFactory helpListViewModelFactory = this.viewModelFactory;
        if (helpListViewModelFactory != null) {
            // The view model is scoped to the fragment, so it survives view recreation while
            // loadItems is called again each time the view is built.
            ViewModel providedViewModel = new ViewModelProvider(this, helpListViewModelFactory).get(HelpListViewModel.class);
            Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProvider(this, \u2026istViewModel::class.java)");
            HelpListViewModel helpListViewModel = (HelpListViewModel) providedViewModel;
            // Observing with the view lifecycle owner ties both observers to this view; they stop
            // receiving updates once the view is destroyed.
            helpListViewModel.getNotification().observe(getViewLifecycleOwner(), this.notificationObserver);
            helpListViewModel.getItems().observe(getViewLifecycleOwner(), this.categoriesObserver);
            Unit unit = Unit.INSTANCE;
            this.viewModel = helpListViewModel;
            bindAdapter(inflate, this.listAdapter);
            // The network id is stored before loading so that later clicks and onLayoutChanged use
            // the same value as this first load.
            int readNetworkId = readNetworkId();
            this.networkId = readNetworkId;
            HelpListViewModel currentViewModel = this.viewModel;
            if (currentViewModel != null) {
                currentViewModel.loadItems(readNetworkId, readCategoryArgument());
                View root = inflate.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }
}
