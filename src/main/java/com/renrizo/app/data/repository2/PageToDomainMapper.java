package com.renrizo.app.data.repository2;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.data.entity2.PageDetailsEntity;

import io.reactivex.functions.Function;

final class PageToDomainMapper<T, R> implements Function<PageDetailsEntity, HelpPageDetails> {
    public static final PageToDomainMapper INSTANCE = new PageToDomainMapper();

    @Override
    public final HelpPageDetails apply(final PageDetailsEntity it) {
        return it.toDomain();
    }
}
