package com.renrizo.app.data.repository2;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;

import h.a.g_2;

import java.util.List;

/**
 * Help content for one network: a single page looked up by id, and the list of help subcategories.
 */
public interface HelpRepository {
    g_2<HelpPageDetails> getPage(int pageId, int networkId);

    g_2<List<HelpSubCategory>> getCategories(int networkId);
}
