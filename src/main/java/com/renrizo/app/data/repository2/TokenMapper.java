package com.renrizo.app.data.repository2;

import com.renrizo.app.data.entity2.IssuesApiTokenEntity;

import h.a.q.f_2;

/**
 * Reduces a token entity to its token string. One shared stateless instance.
 */
final class TokenMapper<T, R> implements f_2<IssuesApiTokenEntity, String> {
    public static final TokenMapper INSTANCE = new TokenMapper();

    @Override
    public final String a(final IssuesApiTokenEntity it) {
        return it.getToken();
    }
}
