/*
 * Sends one location report through the repository and tracks it in a three-value state.
 * sendLocation starts a request only from INACTIVE, moving to WORKING. The success path reaches
 * onSendLocation through handleSendSuccess and sets SUCCESS, while the error path reaches
 * onSendLocationError through handleSendError and returns to INACTIVE. Once SUCCESS is reached,
 * this instance sends no further request. Subscriptions are held in a CompositeDisposable that
 * dispose() clears, which cancels a request still in flight.
 */
package com.renrizo.app.eyeball;

import com.renrizo.app.eyeball.model.EyeballRequest;
import com.renrizo.app.eyeball.repository.EyeballRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EyeballLocationSender {

  private final EyeballRepository eyeballRepository;
  private final io.reactivex.disposables.CompositeDisposable disposables;
  private SendState sendState;

  private void onSendLocation() {
    sendState = SendState.SUCCESS;
  }

  private void onSendLocationError(Throwable ignored) {
    sendState = SendState.INACTIVE;
  }

  public EyeballLocationSender(final EyeballRepository eyeballRepository) {
    Intrinsics.checkNotNullParameter(eyeballRepository, "eyeballRepository");

    this.eyeballRepository = eyeballRepository;
    disposables = new io.reactivex.disposables.CompositeDisposable();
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
    disposables.clear();
  }

  /**
   * Sends the location only while inactive; a failed request allows a later attempt.
   */
  public final void sendLocation(long userId, double latitude, double longitude, long distance, int networkId, long timestamp) {
    if (sendState == SendState.INACTIVE) {
      // Set before subscribing, so a call arriving while the request runs finds WORKING and sends
      // nothing.
      sendState = SendState.WORKING;

      io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
      io.reactivex.Completable req = eyeballRepository.fetchEyeballs(
          new EyeballRequest(
              userId,
              latitude,
              longitude,
              distance,
              networkId,
              timestamp
          )
      );

      // Both callbacks keep the sender as an Object and cast it back in the static handlers, which
      // only forward to the private state updates.
      final class SuccessCallback implements kotlin.jvm.functions.Function0<Unit> {
        private final Object f;

        SuccessCallback(EyeballLocationSender sender) {
          this.f = sender;
        }

        @Override
        public Unit invoke() {
          invokeOnSuccess();
          return Unit.INSTANCE;
        }

        public final void invokeOnSuccess() {
          EyeballLocationSender.handleSendSuccess((EyeballLocationSender) f);
        }
      }

      SuccessCallback sendRequestSuccess = new SuccessCallback(this);
      ActionAdapter successAction = new ActionAdapter(sendRequestSuccess);

      final class ErrorCallback implements Function1<Throwable, Unit> {
        private final Object f;

        ErrorCallback(EyeballLocationSender sender) {
          this.f = sender;
        }

        @Override
        public Unit invoke(Throwable o) {
          invokeOnError(o);
          return Unit.INSTANCE;
        }

        public final void invokeOnError(Throwable error) {
          // Throws if a null error is ever delivered, before any state change.
          Intrinsics.checkNotNullParameter(error, "p1");

          EyeballLocationSender.handleSendError((EyeballLocationSender) f, error);
        }
      }

      ErrorCallback sendRequestError = new ErrorCallback(this);
      ConsumerAdapter errorConsumer = new ConsumerAdapter(sendRequestError);

      // Keeping the Disposable lets dispose() cancel the request. A cancelled request calls
      // neither callback, so the state stays WORKING and later sendLocation calls do nothing.
      disposables.add(req.subscribe(successAction, errorConsumer));
    }
  }

  public static final void handleSendError(EyeballLocationSender sender, Throwable p1) {
    sender.onSendLocationError(p1);
  }

  public static final void handleSendSuccess(EyeballLocationSender sender) {
    sender.onSendLocation();
  }
}
