package com.renrizo.app.eyeball;

import com.renrizo.app.eyeball.model.EyeballRequest;
import com.renrizo.app.eyeball.repository.EyeballRepository;

import j.s;
import j.y.b.l_2;
import j.y.c.j_2;
import j.y.c.k_2;

public final class EyeballLocationSender {

  private final EyeballRepository eyeballRepository;
  private final h.a.o.a disposables;
  /**
   * Moves from INACTIVE to WORKING on send, then to SUCCESS or back to INACTIVE. No path here
   * leaves SUCCESS, so later sends are ignored.
   */
  private SendState sendState;

  private void onSendLocation() {
    sendState = SendState.SUCCESS;
  }

  /**
   * The error itself is dropped. Returning to INACTIVE lets the next sendLocation call try again.
   */
  private void onSendLocationError(Throwable ignored) {
    sendState = SendState.INACTIVE;
  }

  public EyeballLocationSender(final EyeballRepository eyeballRepository) {
    k_2.e(eyeballRepository, "eyeballRepository");

    this.eyeballRepository = eyeballRepository;
    disposables = new h.a.o.a();
    sendState = SendState.INACTIVE;
  }

  public enum SendState {

    INACTIVE,
    WORKING,
    SUCCESS,
  }

  public final SendState getSendState() {
    return sendState;
  }

  public final void dispose() {
    disposables.d();
  }

  /**
   * Sends the location only while inactive; a failed request allows a later attempt.
   */
  public final void sendLocation(long id, double latitude, double longitude, long timestamp, int status, long tripId) {
    if (sendState == SendState.INACTIVE) {
      // Set before the request is built, so a repeat call while this one is pending does nothing.
      sendState = SendState.WORKING;

      h.a.o.a disposables = this.disposables;
      h.a.b req = eyeballRepository.fetchEyeballs(
          new EyeballRequest(
              id,
              latitude,
              longitude,
              timestamp,
              status,
              tripId
          )
      );

      // Holds the sender and routes completion through handleSendSuccess to the private
      // onSendLocation.
      final class SuccessCallback extends j_2 implements j.y.b.a<s> {

        SuccessCallback(EyeballLocationSender sender) {
          super(0, sender, EyeballLocationSender.class, "onSendLocation", "onSendLocation()V", 0);
        }

        @Override
        public Object a() {
          invokeOnSuccess();
          return s.a;
        }

        public final void invokeOnSuccess() {
          EyeballLocationSender.handleSendSuccess((EyeballLocationSender) f);
        }
      }

      SuccessCallback sendRequestSuccess = new SuccessCallback(this);
      ActionAdapter successAction = new ActionAdapter(sendRequestSuccess);

      // Holds the sender and passes the throwable through handleSendError to the private
      // onSendLocationError.
      final class ErrorCallback extends j_2 implements l_2<Throwable, s> {

        ErrorCallback(EyeballLocationSender sender) {
          super(1, sender, EyeballLocationSender.class, "onSendLocationError", "onSendLocationError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object d(Object o) {
          invokeOnError((Throwable) o);
          return s.a;
        }

        public final void invokeOnError(Throwable error) {
          k_2.e(error, "p1");

          EyeballLocationSender.handleSendError((EyeballLocationSender) f, error);
        }
      }

      ErrorCallback sendRequestError = new ErrorCallback(this);
      ConsumerAdapter errorConsumer = new ConsumerAdapter(sendRequestError);

      // The subscription is kept in the same disposables object that dispose() acts on.
      disposables.c(req.n(successAction, errorConsumer));
    }
  }

  /**
   * Static entry points used by the callback classes. Each one forwards to the matching private
   * handler.
   */
  public static final void handleSendError(EyeballLocationSender sender, Throwable p1) {
    sender.onSendLocationError(p1);
  }

  public static final void handleSendSuccess(EyeballLocationSender sender) {
    sender.onSendLocation();
  }
}
