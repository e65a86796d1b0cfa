package com.renrizo.app.data.item;

import j.y.b.l_2;

/**
 * Raw types: the argument reaches the wrapped function unchecked, so a mismatch fails there.
 */
final class FunctionAdapter implements h.a.q.f_2 {

  FunctionAdapter(final l_2 function) {
    this.function = function;
  }

  private final l_2 function;

  @Override
  public final Object a(final Object t) {
    return function.d(t);
  }
}
