/*
 * Turns a help category into list rows published through LiveData, fetching the category from the
 * loader when the given one yields no rows of its own. loadItems does nothing once items already
 * holds a non-empty list; otherwise it maps the given category through toListItems and publishes
 * the rows directly, or, when that mapping is empty, subscribes to the loader by id. That
 * subscription posts a loading notification when it starts, then either clears the notification
 * and publishes the loaded category's rows, or posts an error notification. Every subscription
 * goes into one CompositeDisposable that onCleared clears.
 */
package com.renrizo.app.ui.support.help.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrizo.app.help.HelpItem;
import com.renrizo.app.help.HelpMainCategory;
import com.renrizo.app.help.HelpPage;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HelpListViewModel extends ViewModel {

	private final HelpCategoryLoader useCase;
	/**
	 * Holds the loader subscriptions so onCleared can cancel a load still in flight; clear
	 * disposes them but leaves the container able to accept later additions.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	/**
	 * Stays null until the first publish; loadItems treats null and an empty list alike as not yet
	 * loaded.
	 */
	private MutableLiveData<List<HelpListItem>> items;
	/**
	 * Carries the loading or error notification and is reset to null once a loaded category is
	 * published.
	 */
	private MutableLiveData<TopNotificationParams> notification;

	public HelpListViewModel(HelpCategoryLoader helpListLoadStructureUseCase) {
		Intrinsics.checkNotNullParameter(helpListLoadStructureUseCase, "helpListLoadStructureUseCase");
		this.items = new MutableLiveData<>();
		this.notification = new MutableLiveData<>();
		this.useCase = helpListLoadStructureUseCase;
	}

	private final void handleLoadStart() {
		showLoadingNotification();
	}

	private final void handleLoadSuccess(HelpMainCategory category) {
		publishCategory(category);
	}

	private final void handleLoadError(Throwable throwable) {
		showErrorNotification(throwable);
	}

	/**
	 * Maps HelpItem to List<HelpListItem>
	 * For a main category - returns its sub-categories
	 * For a sub-category - returns its sub-categories followed by its pages
	 * Otherwise - returns an empty list
	 */
	private List<HelpListItem> toListItems(HelpItem category) {
		if (category instanceof HelpMainCategory) {
			Iterable<HelpSubCategory> subCategories = ((HelpMainCategory) category).getSubCategories();
			// collectionSizeOrDefault sizes the list to the collection's size, or 10 when the
			// Iterable is not a Collection, purely as initial capacity.
			List<HelpListItem> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subCategories, 10));
			for (HelpSubCategory child : subCategories) {
				categories.add(new HelpCategoryItem(child));
			}
			return categories;
		} else if (category instanceof HelpSubCategory) {
			HelpSubCategory subCategory = ((HelpSubCategory) category);
			Iterable<HelpSubCategory> subCategories = subCategory.getSubCategories();
			List<HelpListItem> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subCategories, 10));
			for (HelpSubCategory child : subCategories) {
				categories.add(new HelpCategoryItem(child));
			}
			Iterable<HelpPage> subPages = subCategory.getPages();
			List<HelpListItem> pages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subPages, 10));
			for (HelpPage page : subPages) {
				// Each page row also keeps the subcategory it belongs to.
				pages.add(new HelpPageItem(page, subCategory));
			}
			// Subcategory rows come first, then page rows; for example 2 subcategories and 3 pages
			// give 5 rows, with the pages at positions 2 to 4.
			return CollectionsKt.plus(categories, pages);
		}
		// Any other kind of HelpItem maps to no rows, which makes loadItems fetch through the
		// loader instead.
		return CollectionsKt.emptyList();
	}


	private final void showErrorNotification(Throwable throwable) {
		MutableLiveData<TopNotificationParams> notification = this.notification;
		TopNotification.Builder builder = new TopNotification.Builder();
		builder.setType(21);
		notification.setValue(builder.build());
	}

	private final void showLoadingNotification() {
		MutableLiveData<TopNotificationParams> notification = this.notification;
		TopNotification.Builder builder = new TopNotification.Builder();
		builder.setType(10);
		notification.setValue(builder.build());
	}

	private void publishCategory(final HelpMainCategory category) {
		// Removes the loading notification before the rows arrive.
		this.notification.setValue(null);
		// The loaded value is a HelpMainCategory, so only its subcategories become rows; if it has
		// none the list stays empty and the next loadItems call fetches again.
		this.items.setValue(toListItems(category));
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		this.disposables.clear();
	}

	public final LiveData<List<HelpListItem>> getItems() {
		return this.items;
	}

	public final LiveData<TopNotificationParams> getNotification() {
		return this.notification;
	}

	public final void loadItems(int categoryId, HelpItem category) {
		Intrinsics.checkNotNullParameter(category, "category");
		// Raw Collection cast so the emptiness check needs no element type.
		Collection<?> loadedItems = (Collection<?>) getItems().getValue();
		// Load items only if they haven't been loaded yet
		if (loadedItems == null || loadedItems.isEmpty()) {
			List<HelpListItem> listItems = toListItems(category);
			// A category without items of its own is loaded through the use case, otherwise it is published immediately
			if (listItems.isEmpty()) {
				// The result goes back to the main thread because LiveData setValue must run
				// there; doOnSubscribe fires on the calling thread at subscription, so loadItems
				// itself must also be called on the main thread.
				this.disposables.add(this.useCase.loadCategories(categoryId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> handleLoadStart()).subscribe(mainCategory -> handleLoadSuccess(mainCategory), throwable -> handleLoadError(throwable)));
			} else {
				items.setValue(listItems);
			}
		}
	}
}
