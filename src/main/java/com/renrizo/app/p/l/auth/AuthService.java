package com.renrizo.app.p.l.auth;

import h.a.g_2;

/**
 * Auth service
 */
public interface AuthService {

    /**
     * AuthServiceImpl hands every request failure to WebServiceHelper with BaseResponse and
     * ApiException.
     */
    g_2<String> fetchToken();

    g_2<String> login(String password);

}
