package com.renrizo.app.invoice;

import com.renrizo.app.model.aggregate.NetworksInvoices;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.core.model.payment.PaymentType;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.data.entity.invoice.InvoiceEntity;
import com.renrizo.app.data.entity.payment.PaymentTypeEntity;

import h.a.g_2;

import java.util.List;

public final class InvoiceServiceImpl implements InvoiceService {

    private final ApiService webService;

    public InvoiceServiceImpl(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public g_2<Invoice> getInvoice(int invoiceId) {
        return webService.getInvoice(invoiceId)
                .S(new MapperFunctionAdapter(InvoiceToDomainMapperA.INSTANCE))
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<List<Invoice>> getInvoices(boolean includePrevious, int page) {
        // Uses the unpaid-invoice endpoint with a fixed page size of 30; page is passed through
        // unchanged.
        return webService.getUnpaidInvoices(includePrevious, page, 30)
                .m(InvoiceIdsExtractorB.INSTANCE)
                .S(new MapperFunctionAdapter(InvoiceToDomainMapperC.INSTANCE))
                .m0().j()
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<NetworksInvoices> getInvoicesSummary(boolean includePrevious) {
        g_2<List<Network>> networks = webService.getNetworks()
                .D(NetworkDetailsListExtractor.INSTANCE)
                .S(new MapperFunctionAdapter(NetworkDetailsToDomainMapperH.INSTANCE))
                .S(new MapperFunctionAdapter(NetworkDetailsWrapperI.INSTANCE))
                .m0().j();

        // Only page 1 is fetched for the summary.
        g_2<List<Invoice>> invoices = getInvoices(includePrevious, 1);

        // InvoicesSummaryZipperJ takes networks first and invoices second, so the two sources must
        // stay in this order.
        return g_2.r0(networks, invoices, new ZipFunctionAdapter(InvoicesSummaryZipperJ.INSTANCE))
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<Invoice> payInvoice(int invoiceId, PaymentType paymentMethod) {
        // The domain payment type becomes the string value sent to the web service.
        String method = PaymentTypeEntity.PaymentMethodMapper.fromDomain(paymentMethod).getValue();

        // Only this method hands throwables to parseError.
        return webService.payInvoice(invoiceId, method)
                .X(this::parseError)
                .S(new MapperFunctionAdapter(InvoiceToDomainMapperQ.INSTANCE))
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<List<Invoice>> getInvoicesPage(int networkId, boolean includePrevious, int page) {
        // includePrevious comes before networkId here, unlike in this method's own parameters.
        return webService.getInvoices(includePrevious, networkId, page, 30)
                .m(InvoiceIdsExtractorD.INSTANCE)
                .S(new MapperFunctionAdapter(InvoiceToDomainMapperE.INSTANCE))
                .m0().j()
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<Boolean> hasInvoices(int networkId) {
        // Checks page 1 with includePrevious forced to true, so earlier invoices count too; the
        // result is true only when that page has items.
        return webService.getInvoices(true, networkId, 1, 30)
                .S(NonEmptyListCheck.INSTANCE)
                .V(h.a.n.b.a.a());
    }

    @Override
    public g_2<NetworksInvoices> getInvoicesSummaryPage(int networkId, boolean includePrevious) {
        // A single network is fetched but still wrapped as a list, so the result keeps the
        // NetworksInvoices shape.
        g_2<List<Network>> networks = webService.getNetwork(networkId)
                .S(new MapperFunctionAdapter(NetworkDetailsToDomainMapperK.INSTANCE))
                .S(new MapperFunctionAdapter(NetworkDetailsWrapperL.INSTANCE))
                .m0().j();

        // Unlike getInvoicesSummary, this uses getInvoices scoped to networkId, not the unpaid
        // endpoint.
        g_2<List<Invoice>> invoices = webService.getInvoices(includePrevious, networkId, 1, 30)
                .m(InvoiceIdsExtractorM.INSTANCE)
                .S(new MapperFunctionAdapter(InvoiceToDomainMapperN.INSTANCE))
                .m0().j();

        return g_2.r0(networks, invoices, new ZipFunctionAdapter(InvoicesSummaryZipperO.INSTANCE))
                .V(h.a.n.b.a.a());
    }

    private g_2<InvoiceEntity> parseError(Throwable throwable) {
        return ApiErrors.errorObservable(throwable, BaseResponse.class, ApiException.class);
    }
}
