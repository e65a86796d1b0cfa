/*
 * Fetches invoice data through ApiService, turns response entities into domain objects and
 * delivers results on the Android main thread. List calls flatten each response with concatMap,
 * convert every entity through a Kotlin function wrapped in MapperFunctionAdapter, and regroup
 * with toList. Summary calls zip a network list and an invoice list into NetworksInvoices.
 */
package com.renrizo.app.invoice;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.data.entity.invoice.InvoiceEntity;
import static com.renrizo.app.payment3.PaymentType.PaymentMethodMapper;

import io.reactivex.Observable;

import java.util.List;

public final class InvoiceServiceImpl implements InvoiceService {

    private final ApiService webService;

    public InvoiceServiceImpl(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public Observable<Invoice> getInvoice(int invoiceId) {
        return webService.getInvoice(invoiceId)
                .map(new MapperFunctionAdapter(InvoiceToDomainMapperA.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Invoice>> getInvoices(boolean includePrevious, int page) {
        // Page size is fixed at 30; toList emits only when the source completes, so an empty page
        // gives an empty list.
        return webService.getUnpaidInvoices(includePrevious, page, 30)
                .concatMap(InvoiceIdsExtractorB.INSTANCE)
                .map(new MapperFunctionAdapter(InvoiceToDomainMapperC.INSTANCE))
                .toList().toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NetworksInvoices> getInvoicesSummary(boolean includePrevious) {
        // Each network entity becomes NetworkDetails and then a Network before toList regroups
        // them.
        Observable<List<Network>> networks = webService.getNetworks()
                .flatMap(NetworkDetailsListExtractor.INSTANCE)
                .map(new MapperFunctionAdapter(NetworkDetailsToDomainMapperH.INSTANCE))
                .map(new MapperFunctionAdapter(NetworkDetailsWrapperI.INSTANCE))
                .toList().toObservable();

        // Always page 1; this stream already carries its own observeOn before the zip.
        Observable<List<Invoice>> invoices = getInvoices(includePrevious, 1);

        // Both sides end in toList and emit once, so zip yields a single NetworksInvoices, or an
        // error if either request fails.
        return Observable.zip(networks, invoices, new ZipFunctionAdapter(InvoicesSummaryZipperJ.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Invoice> payInvoice(int invoiceId, PaymentType paymentMethod) {
        String method = PaymentMethodMapper.fromDomain(paymentMethod).getApiName();

        return webService.payInvoice(invoiceId, method)
                .onErrorResumeNext(this::parseError)
                .map(new MapperFunctionAdapter(InvoiceToDomainMapperQ.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Invoice>> getInvoicesPage(int networkId, boolean includePrevious, int page) {
        return webService.getInvoices(includePrevious, networkId, page, 30)
                .concatMap(InvoiceIdsExtractorD.INSTANCE)
                .map(new MapperFunctionAdapter(InvoiceToDomainMapperE.INSTANCE))
                .toList().toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> hasInvoices(int networkId) {
        // Only the raw response of page 1 is checked, so no entities are converted; true means
        // that page has at least one item.
        return webService.getInvoices(true, networkId, 1, 30)
                .map(NonEmptyListCheck.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NetworksInvoices> getInvoicesSummaryPage(int networkId, boolean includePrevious) {
        // A single network becomes a one-element list so it fits the same NetworksInvoices shape
        // as the all-networks summary.
        Observable<List<Network>> networks = webService.getNetwork(networkId)
                .map(new MapperFunctionAdapter(NetworkDetailsToDomainMapperK.INSTANCE))
                .map(new MapperFunctionAdapter(NetworkDetailsWrapperL.INSTANCE))
                .toList().toObservable();

        // Built inline rather than through getInvoicesPage, so only the zipped result switches
        // threads.
        Observable<List<Invoice>> invoices = webService.getInvoices(includePrevious, networkId, 1, 30)
                .concatMap(InvoiceIdsExtractorM.INSTANCE)
                .map(new MapperFunctionAdapter(InvoiceToDomainMapperN.INSTANCE))
                .toList().toObservable();

        return Observable.zip(networks, invoices, new ZipFunctionAdapter(InvoicesSummaryZipperO.INSTANCE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Its return type matches the payment stream, so it can stand in for the failed request.
     */
    private Observable<InvoiceEntity> parseError(Throwable throwable) {
        return ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);
    }
}
