/*
 * Static setter that puts the presenter into the scanner fragment's public field during injection.
 */
package com.renrizo.app.ui.scantounlock.scanner;

public final class ScannerFragmentInjector {
   public static void setPresenter(ScanToUnlockScannerFragment fragment, ScanToUnlockPresenter presenter) {
      fragment.presenter = presenter;
   }
}
