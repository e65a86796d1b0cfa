/*
 * Holds the Gson-read paging fields shared by paged responses and derives from them whether
 * another page exists and which page number comes next.
 */
package com.renrizo.app.data.entity;

import com.google.gson.annotations.SerializedName;

public abstract class PaginatedEntity {

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("per_page")
    private int perPage;

    @SerializedName("total_entries")
    private int totalEntries;

    // Derived from the deserialized page fields on each call
    public final boolean getHasMorePages() {
        // Example: page 2 with 20 per page covers 40 entries, so a total of 45 gives true and a
        // total of 40 gives false.
        return (currentPage * perPage) < totalEntries;
    }

    public final int getNextPage() {
        return currentPage + 1;
    }
}
