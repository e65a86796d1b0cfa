/*
 * Callbacks the details presenter uses to show notifications and the terms, which arrive already
 * converted to HTML.
 */
package com.renrizo.app.uilegal.details;

import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface LegalDetailsView extends BaseView {

  void showNotification(TopNotificationParams notificationParams);

  void hideNotification();

  void showTerms(String terms);
}
