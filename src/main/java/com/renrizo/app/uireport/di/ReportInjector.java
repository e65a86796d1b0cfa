/*
 * Contract that ReportComponent fulfils to inject a ReportActivity.
 */
package com.renrizo.app.uireport.di;

import com.renrizo.app.uireport.ReportActivity;

public interface ReportInjector {
  void inject(ReportActivity reportActivity);
}
