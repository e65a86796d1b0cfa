/*
 * A public final subclass of SubscriptionRepository that adds no behaviour. It passes its
 * ApiService and KeyProvider straight to the parent constructor.
 */
package com.renrizo.app.data;

import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.api.ApiService;

public final class SubscriptionRemoteDataSource extends SubscriptionRepository {
    public SubscriptionRemoteDataSource(ApiService apiService, KeyProvider keyProvider) {
        super(apiService, keyProvider);
    }
}
