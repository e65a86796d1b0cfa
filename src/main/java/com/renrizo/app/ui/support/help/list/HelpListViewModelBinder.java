/*
 * Assigns a HelpListViewModelFactory to a HelpListFragment's public field, which onCreateView then
 * reads to build its view model.
 */
package com.renrizo.app.ui.support.help.list;

public final class HelpListViewModelBinder {
    public static void injectViewModelFactory(HelpListFragment helpListFragment, HelpListViewModelFactory helpListViewModelFactory) {
        helpListFragment.viewModelFactory = helpListViewModelFactory;
    }
}
