/*
 * Adapts a Kotlin two-argument function to the RxJava BiFunction interface, so Kotlin method
 * references can serve as flatMap result selectors.
 */
package com.renrizo.app.data.item;

import kotlin.jvm.functions.Function2;

final class BiFunctionAdapter implements io.reactivex.functions.BiFunction {

  BiFunctionAdapter(final Function2 function) {
    this.function = function;
  }

  private final Function2 function;

  @Override
  public final Object apply(final Object t1, final Object t2) {
    return function.invoke(t1, t2);
  }
}
