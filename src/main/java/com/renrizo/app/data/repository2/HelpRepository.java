/*
 * Domain-facing source of help content: one page by id, or the subcategory list, each for one
 * network.
 */
package com.renrizo.app.data.repository2;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;

import io.reactivex.Observable;

import java.util.List;

public interface HelpRepository {
    Observable<HelpPageDetails> getPage(int pageId, int networkId);

    Observable<List<HelpSubCategory>> getCategories(int networkId);
}
