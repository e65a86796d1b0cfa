package com.renrizo.app.data.api;

import com.renrizo.app.data.entity2.CategoryResponseEntity;
import com.renrizo.app.data.entity2.PageDetailsEntity;

import h.a.g_2;

import m.b0.f_2;
import m.b0.s;
import m.b0.t;

public interface HelpApi {
    /**
     * pageId fills {page_id} in the path. networkId is sent as network_id.
     */
    @f_2("pages/{page_id}")
    g_2<PageDetailsEntity> getPage(@s("page_id") int pageId, @t("network_id") int networkId);

    @f_2("categories/hierarchy_with_info")
    g_2<CategoryResponseEntity> getCategories(@t("network_id") int networkId);
}
