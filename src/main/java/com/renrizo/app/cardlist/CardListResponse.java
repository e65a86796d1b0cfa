/*
 * Response page extending PaginatedEntity whose "items" JSON array Gson fills with RouteEntity
 * objects; getItems returns that list itself.
 */
package com.renrizo.app.cardlist;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.PaginatedEntity;

import java.util.ArrayList;

public final class CardListResponse extends PaginatedEntity {
    @SerializedName("items")
    private ArrayList<RouteEntity> items;

    public final ArrayList<RouteEntity> getItems() {
        return this.items;
    }
}
