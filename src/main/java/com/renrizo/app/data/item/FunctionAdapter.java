/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface, for use in mappers, key
 * selectors and flatMap steps.
 */
package com.renrizo.app.data.item;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements io.reactivex.functions.Function {

  FunctionAdapter(final Function1 function) {
    this.function = function;
  }

  private final Function1 function;

  @Override
  public final Object apply(final Object t) {
    return function.invoke(t);
  }
}
