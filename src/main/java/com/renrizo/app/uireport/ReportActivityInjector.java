/*
 * Assigns the presenter into the activity's package-private field during injection.
 */
package com.renrizo.app.uireport;

public final class ReportActivityInjector {

  public static void injectPresenter(ReportActivity instance, ReportPresenter presenter) {
    instance.presenter = presenter;
  }


}
