package com.renrizo.app.ui.support.help.list;

import androidx.lifecycle.y;
import androidx.lifecycle.z;

import j.y.c.k_2;

public final class HelpListViewModelFactory implements z.a {

    private final HelpCategoryLoader useCase;

    public HelpListViewModelFactory(HelpCategoryLoader helpListLoadStructureUseCase) {
        k_2.e(helpListLoadStructureUseCase, "helpListLoadStructureUseCase");
        this.useCase = helpListLoadStructureUseCase;
    }

    @Override
    public <T extends y> T a(final Class<T> modelClass) {
        k_2.e(modelClass, "modelClass");
        // Only HelpListViewModel or one of its supertypes is accepted, and every model built
        // shares this factory's single use case instance.
        if (modelClass.isAssignableFrom(HelpListViewModel.class)) {
            return (T) new HelpListViewModel(useCase);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
