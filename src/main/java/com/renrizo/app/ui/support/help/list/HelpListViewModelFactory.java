/*
 * Creates HelpListViewModel instances for ViewModelProvider, handing each one the loader this
 * factory was built with.
 */
package com.renrizo.app.ui.support.help.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HelpListViewModelFactory implements ViewModelProvider.Factory {

    private final HelpCategoryLoader useCase;

    public HelpListViewModelFactory(HelpCategoryLoader helpListLoadStructureUseCase) {
        Intrinsics.checkNotNullParameter(helpListLoadStructureUseCase, "helpListLoadStructureUseCase");
        this.useCase = helpListLoadStructureUseCase;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts HelpListViewModel or any supertype such as ViewModel; any other
        // requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(HelpListViewModel.class)) {
            return (T) new HelpListViewModel(useCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
