/*
 * Calls a fragment makes on its host: open the scanner, show progress, hide loading.
 */
package com.renrizo.app.ui.scantounlock.main;

public interface ScanToUnlockHost {

    /*--------------------------------------------*/
    /*--------------- Methods --------------------*/
    /*--------------------------------------------*/

    void openScanner();

    void showProgress(int progress);

    void hideLoading();
}
