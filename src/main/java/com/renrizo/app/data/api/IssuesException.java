/*
 * Carries a status code and a detail text taken from an issue-service error response, as an
 * unchecked exception. Equality and hashing use both fields, so two instances with the same status
 * and details compare equal.
 */
package com.renrizo.app.data.api;

import kotlin.jvm.internal.Intrinsics;

public final class IssuesException extends RuntimeException {
    private final int status;
    private final String details;

    public final String getDetails() {
        return this.details;
    }

    /**
     * A null details string is rejected at once; no message is passed to the superclass, so the
     * text is only reachable through getDetails or toString.
     */
    public IssuesException(final int status, final String details) {
        super();
        Intrinsics.checkNotNullParameter(details, "details");
        this.status = status;
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IssuesException) {
                IssuesException other = (IssuesException) o;
                if (status == other.status && Intrinsics.areEqual(details, other.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as status times 31 plus the details hash, e.g. status 404 gives
        // 12524 plus the hash of the text.
        int result = status * 31;
        String details = this.details;
        return result + (details != null ? details.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IssuesException(status=" + status + ", details=" + details + ")";
    }
}
