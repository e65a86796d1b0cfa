/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer: accept() passes its item to the
 * function and throws if the result is null.
 */
package com.renrizo.app.eyeball;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ConsumerAdapter implements io.reactivex.functions.Consumer {

  private final Function1 function;

  ConsumerAdapter(Function1 function) {
    super();
    this.function = function;
  }

  @Override
  public final void accept(Object obj) {
    Object value = function.invoke(obj);
    Intrinsics.checkNotNullExpressionValue(value, "invoke(...)");
  }
}
