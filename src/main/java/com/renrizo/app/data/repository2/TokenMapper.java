/*
 * Shared stateless function that reduces a token-exchange response to its token string in the
 * repository's map step.
 */
package com.renrizo.app.data.repository2;

import com.renrizo.app.data.entity2.IssuesApiTokenEntity;

import io.reactivex.functions.Function;

final class TokenMapper<T, R> implements Function<IssuesApiTokenEntity, String> {
    public static final TokenMapper INSTANCE = new TokenMapper();

    @Override
    public final String apply(final IssuesApiTokenEntity it) {
        return it.getToken();
    }
}
