/*
 * Holds one page of invoices, combining the items list with the paging fields and next-page
 * helpers inherited from PaginatedEntity.
 */
package com.renrizo.app.data.entity.invoice;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.PaginatedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class InvoiceResponseEntity extends PaginatedEntity {

    @SerializedName("items")
    private ArrayList<InvoiceEntity> items;

    public final ArrayList<InvoiceEntity> getItems() {
        return this.items;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InvoiceResponseEntity) {
                InvoiceResponseEntity entity = (InvoiceResponseEntity) other;
                // Only items are compared and the inherited paging fields are ignored, so two
                // pages with equal items but different page numbers are equal; hashCode matches
                // this.
                if (Intrinsics.areEqual(this.items, entity.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ArrayList<InvoiceEntity> invoices = this.items;
        return invoices != null ? invoices.hashCode() : 0;
    }

    public String toString() {
        return "InvoiceResponseEntity(items=" + this.items + ")";
    }
}
