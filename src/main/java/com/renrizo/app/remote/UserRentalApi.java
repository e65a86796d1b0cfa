package com.renrizo.app.remote;

import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.o.j.user.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Remote user and rental calls. logout and deleteNotificationToken return Completable, which signals only
 * success or failure, while the rest emit results.
 */
public interface UserRentalApi {
    Observable<User> fetchCurrentUser();

    Observable<TokenUserRentals> fetchRentals(String token, String userId);

    Observable<User> fetchUser(String token);

    Observable<User> login(String username, String password);

    Completable logout();

    Observable<User> fetchUserByToken(String query);

    Completable deleteNotificationToken(String oldPassword, String newPassword);

    Observable<TokenUserRentals> fetchRentalsFor(String token);

    Observable<User> registerUser(String firstName, String lastName, String email, String phone, String password);
}
