package com.renrizo.app.data.translation;

import com.renrizo.app.api.ApiService;

/**
 * Concrete repository that only forwards its ApiService to BaseTranslationRepository.
 */
public final class DefaultTranslationRepository extends BaseTranslationRepository {
    public DefaultTranslationRepository(ApiService webService) {
        super(webService);
    }
}
