/*
 * Declares two reactive calls that emit Strings, one of which takes a password.
 */
package com.renrizo.app.p.l.auth;

import io.reactivex.Observable;

/**
 * Auth service
 */
public interface AuthService {

    Observable<String> fetchToken();

    Observable<String> login(String password);

}
