/*
 * One entry of an error body from the issues service, with a numeric status and a detail text read
 * by Gson. The status is a primitive, so it stays 0 when its key is absent. equals compares both
 * fields, hashCode folds them with 31, and toString prints both.
 */
package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IssueErrorEntity {

    @SerializedName("status")
    private int status;

    @SerializedName("detail")
    private String detail;

    public final String getDetail() {
        return this.detail;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof IssueErrorEntity) {
                IssueErrorEntity issueErrorEntity = (IssueErrorEntity) object;
                if (this.status != issueErrorEntity.status || !Intrinsics.areEqual(this.detail, issueErrorEntity.detail)) {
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
        // Example: status 400 with a null detail gives 400*31 + 0 = 12400.
        int statusHash = this.status * 31;
        String detail = this.detail;
        return statusHash + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IssueErrorEntity(status=" + this.status + ", detail=" + this.detail + ")";
    }
}
