/*
 * Lets a Kotlin no-argument function serve as an RxJava Action: run() invokes it and throws if the
 * function returns null.
 */
package com.renrizo.app.eyeball;

import kotlin.jvm.internal.Intrinsics;

final class ActionAdapter implements io.reactivex.functions.Action {

  private final kotlin.jvm.functions.Function0 function;

  ActionAdapter(kotlin.jvm.functions.Function0 function) {
    super();
    this.function = function;
  }

  @Override
  public final void run() {
    Object value = function.invoke();
    Intrinsics.checkNotNullExpressionValue(value, "invoke(...)");
  }
}
