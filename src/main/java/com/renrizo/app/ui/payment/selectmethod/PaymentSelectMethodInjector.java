/*
 * Static setters that assign the fragment's package-private dependency fields, giving code outside
 * this package a way to fill them. loadArguments reads these fields, so they need to be set before
 * onCreateView reaches that call.
 */
package com.renrizo.app.ui.payment.selectmethod;

import android.content.Context;

import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.data.DataSource;

public final class PaymentSelectMethodInjector {

    public static void setContext(PaymentSelectMethodFragment fragment, Context context){
        fragment.context = context;
    }

    public static void setCardRepository(PaymentSelectMethodFragment fragment, InvoiceService cardRepository){
        fragment.cardRepository = cardRepository;
    }

    public static void setPresenter(PaymentSelectMethodFragment fragment, PaymentSelectMethodPresenter presenter){
        fragment.presenter = presenter;
    }

    public static void setPaymentRepository(PaymentSelectMethodFragment fragment, DataSource paymentRepository){
        fragment.paymentRepository = paymentRepository;
    }
}
