/*
 * Adapts a Kotlin Boolean function to the RxJava Predicate interface; a null result would throw
 * NullPointerException on unboxing.
 */
package com.renrizo.app.data.item;

import kotlin.jvm.functions.Function1;

final class PredicateAdapter implements io.reactivex.functions.Predicate {

  PredicateAdapter(final Function1 function) {
    this.function = function;
  }

  private final Function1 function;

  @Override
  public final boolean test(final Object t) {
    return (Boolean) function.invoke(t);
  }
}
