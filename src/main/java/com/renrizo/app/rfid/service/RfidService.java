/*
 * Declares the asynchronous card operations, each returning an Observable of domain RfidCard
 * values or, for removal, the raw response body.
 */
package com.renrizo.app.rfid.service;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import com.renrizo.app.rfid.RfidCard;

public interface RfidService {

    Observable<RfidCard> addCard(int id, String name);

    Observable<ResponseBody> removeCard(RfidCard rfidCard);

    Observable<RfidCard> registerCard(String uid, String cardName);

    Observable<List<RfidCard>> getCards();

    Observable<RfidCard> fetchCard(String uid);
}
