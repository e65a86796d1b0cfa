package com.renrizo.app.ui.support.help.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;
import androidx.lifecycle.y;

import com.renrizo.app.help.HelpItem;
import com.renrizo.app.help.HelpMainCategory;
import com.renrizo.app.help.HelpPage;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import j.t.l_2;
import j.y.c.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the help list for one screen: the items to show, plus a top notification for loading and
 * load errors.
 */
public final class HelpListViewModel extends y {

	private final HelpCategoryLoader useCase;
	private h.a.o.a disposables = new h.a.o.a();
	private s<List<HelpListItem>> items;
	private s<TopNotificationParams> notification;

	public HelpListViewModel(HelpCategoryLoader helpListLoadStructureUseCase) {
		k_2.e(helpListLoadStructureUseCase, "helpListLoadStructureUseCase");
		this.items = new s<>();
		this.notification = new s<>();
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
			List<HelpListItem> categories = new ArrayList<>(l_2.n(subCategories, 10));
			for (HelpSubCategory child : subCategories) {
				categories.add(new HelpCategoryItem(child));
			}
			return categories;
		} else if (category instanceof HelpSubCategory) {
			// Sub-categories come first, then pages. Each page item keeps this sub-category as its
			// parent.
			HelpSubCategory subCategory = ((HelpSubCategory) category);
			Iterable<HelpSubCategory> subCategories = subCategory.getSubCategories();
			List<HelpListItem> categories = new ArrayList<>(l_2.n(subCategories, 10));
			for (HelpSubCategory child : subCategories) {
				categories.add(new HelpCategoryItem(child));
			}
			Iterable<HelpPage> subPages = subCategory.getPages();
			List<HelpListItem> pages = new ArrayList<>(l_2.n(subPages, 10));
			for (HelpPage page : subPages) {
				pages.add(new HelpPageItem(page, subCategory));
			}
			return l_2.I(categories, pages);
		}
		// Any other HelpItem, and null, gives an empty list. loadItems treats an empty list as
		// needing a load.
		return l_2.f();
	}


	private final void showErrorNotification(Throwable throwable) {
		s<TopNotificationParams> notification = this.notification;
		TopNotification.Builder builder = new TopNotification.Builder();
		builder.setType(21);
		notification.n(builder.build());
	}

	private final void showLoadingNotification() {
		s<TopNotificationParams> notification = this.notification;
		TopNotification.Builder builder = new TopNotification.Builder();
		builder.setType(10);
		notification.n(builder.build());
	}

	private void publishCategory(final HelpMainCategory category) {
		// Clears the notification set when loading started, then posts the sub-categories of the
		// loaded main category.
		this.notification.n(null);
		this.items.n(toListItems(category));
	}

	@Override
	protected void d() {
		super.d();
		this.disposables.d();
	}

	public final LiveData<List<HelpListItem>> getItems() {
		return this.items;
	}

	public final LiveData<TopNotificationParams> getNotification() {
		return this.notification;
	}

	/**
	 * Once items holds a non-empty list, repeated calls do nothing. categoryId is only used when
	 * category gives no list items; the loaded main category then replaces category as the source
	 * of items.
	 */
	public final void loadItems(int categoryId, HelpItem category) {
		k_2.e(category, "category");
		Collection<?> loadedItems = (Collection<?>) getItems().e();
		// Load items only if they haven't been loaded yet
		if (loadedItems == null || loadedItems.isEmpty()) {
			List<HelpListItem> listItems = toListItems(category);
			// A category without items of its own is loaded through the use case, otherwise it is published immediately
			if (listItems.isEmpty()) {
				this.disposables.c(this.useCase.loadCategories(categoryId).V(h.a.n.b.a.a()).y(disposable -> handleLoadStart()).f0(mainCategory -> handleLoadSuccess(mainCategory), throwable -> handleLoadError(throwable)));
			} else {
				items.n(listItems);
			}
		}
	}
}
