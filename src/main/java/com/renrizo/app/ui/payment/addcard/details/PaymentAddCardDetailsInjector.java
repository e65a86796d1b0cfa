/*
 * Static setters that fill the package-private dependency fields of PaymentAddCardDetailsFragment,
 * one setter per field. Each must run before onViewCreated, where setupPaymentMethod and
 * onNextClicked read these fields.
 */
package com.renrizo.app.ui.payment.addcard.details;

import android.content.Context;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.invoice.InvoiceService;

public final class PaymentAddCardDetailsInjector {

    public static void injectContext(PaymentAddCardDetailsFragment fragment,
                                     Context context)
    {
        fragment.context = context;
    }

    public static void injectGateway(PaymentAddCardDetailsFragment fragment,
                                     InvoiceService gateway)
    {
        fragment.gateway = gateway;
    }


    public static void injectRequestFactory(PaymentAddCardDetailsFragment fragment,
                                            SessionManager requestFactory)
    {
        fragment.requestFactory = requestFactory;
    }

    /**
     * Only stores the presenter; attaching the fragment as the presenter's view happens afterwards
     * in the fragment's initInjection.
     */
    public static void injectPresenter(PaymentAddCardDetailsFragment fragment,
                                        PaymentAddCardDetailsPresenter presenter)
    {
        fragment.presenter = presenter;
    }

    public static void injectRepository(PaymentAddCardDetailsFragment fragment,
                                        DataSource repository)
    {
        fragment.repository = repository;
    }
}
