/*
 * Gson wrapper for the errors array of an issues-service error body. getErrors returns the parsed
 * list as is, or null when the key is missing. equals and hashCode delegate to the list, so two
 * bodies are equal when their entries are equal in the same order.
 */
package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IssueErrorResponseEntity {

    @SerializedName("errors")
    private List<IssueErrorEntity> errors;

    public final List<IssueErrorEntity> getErrors() {
        return this.errors;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IssueErrorResponseEntity) {
                if (!Intrinsics.areEqual(this.errors, ((IssueErrorResponseEntity) object).errors)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<IssueErrorEntity> errors = this.errors;
        return errors != null ? errors.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "IssueErrorResponseEntity(errors=" + this.errors + ")";
    }
}
