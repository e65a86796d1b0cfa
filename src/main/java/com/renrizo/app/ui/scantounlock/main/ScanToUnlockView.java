/*
 * Screens the presenter can ask for: the scanner when camera permission is held, otherwise the
 * permissions screen.
 */
package com.renrizo.app.ui.scantounlock.main;

import com.renrizo.app.uicore.base.BaseView;

public interface ScanToUnlockView extends BaseView {

    /*--------------------------------------------*/
    /*-------------- Methods ---------------------*/
    /*--------------------------------------------*/

    void showScanner();

    void showPermissions();
}
