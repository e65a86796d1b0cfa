package com.renrizo.app.remote;

import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.o.j.user.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Remote user and rental calls. logout and updatePassword return Completable, which signals only
 * success or failure, while the rest emit results.
 */
public interface UserRentalApi {
    Observable<User> fetchCurrentUser();

    Observable<TokenUserRentals> fetchRentals(String token, String userId);

    Observable<User> fetchUser(String token);

    Observable<User> login(String username, String password);

    Completable logout();

    Observable<User> lookupUser(String query);

    Completable updatePassword(String oldPassword, String newPassword);

    Observable<TokenUserRentals> fetchRentalsByToken(String token);

    Observable<User> createUser(String firstName, String lastName, String email, String phone, String password);
}
