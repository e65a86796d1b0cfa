/*
 * Drives the select-method screen. initialize shows the list and builds a RequestPresenter from
 * PresenterFactory, wiring in this class's callback. Picking a card or fast transfer disables the
 * list, shows a type-10 notification and hands work to that processor. The callback then finishes
 * the screen, reports a failure and re-enables the list, or opens the redirect URL.
 */
package com.renrizo.app.ui.payment.selectmethod;

import android.content.Context;
import android.os.Bundle;

import com.cdphpcycle.R;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.ui.presenter.NoOpCallback;
import com.renrizo.app.ui.presenter.PresenterFactory;
import com.renrizo.app.ui.presenter.RequestPresenter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.List;

public class PaymentSelectMethodPresenter extends BasePresenter<PaymentSelectMethodView> {

    /**
     * Set only in initialize, so onCardSelected and onFastTransferRequested depend on initialize
     * having run first.
     */
    private RequestPresenter processor;

    public void initialize(
            int paymentType,
            Bundle paymentPayload,
            boolean hasFastTransfer,
            List<CreditCard> creditCards,
            Context context,
            DataSource paymentRepository,
            InvoiceService cardRepository
    ) {
        view.showPaymentMethods(hasFastTransfer, creditCards == null ? new ArrayList<>() : creditCards);
        processor = PresenterFactory.createPresenter(paymentType, paymentPayload, callback, context, paymentRepository, cardRepository);
    }

    /**
     * Built when the presenter is constructed, so it is already non-null when initialize passes it
     * to the factory.
     */
    RequestPresenter.Callback callback = new NoOpCallback() {
        @Override
        public void onComplete() {
            view.hideTopNotification();
            view.finishWithMessage(R.string.thank_you_your_payment_has_been_processed_successfully);
        }

        @Override
        public void onFailure(Throwable error, String message) {
            try {
                // A message such as "Card declined" is shown as a snackbar with notification type
                // 13. A null message shows no snackbar and uses type 22.
                int notificationType = message != null ? 13 : 22;
                if (message != null) {
                    view.showSnackbar(message);
                }

                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(notificationType);
                view.showTopNotification(builder.build());
                // Lets the user choose another method after a failure. If any view call above
                // throws, the exception is printed and the remaining steps are skipped.
                view.setItemsEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDataLoaded(Invoice invoice, String redirectUrl) {
            view.openRedirect(redirectUrl);
        }
    };

    public void onCardSelected(CreditCard card) {
        view.setItemsEnabled(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showTopNotification(builder.build());
        processor.showResult(card);
    }

    public void onFastTransferRequested() {
        view.setItemsEnabled(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showTopNotification(builder.build());
        processor.clearResult();
    }

    /**
     * Opens the add-card screen without disabling the list or showing a notification.
     */
    public void onAddCardRequested() {
        view.openAddCard();
    }
}
