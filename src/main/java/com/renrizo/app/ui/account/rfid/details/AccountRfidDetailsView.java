/*
 * View operations the details presenter adds to the shared card-screen contract.
 */
package com.renrizo.app.ui.account.rfid.details;

import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseView;

public interface AccountRfidDetailsView extends AccountRfidBaseView {
    void showRemoveConfirmation();

    void setNameEnabled(boolean enabled);

    void setName(String name);

    void setRemoveEnabled(boolean enabled);
}
