package com.renrizo.app.data.item;

import j.y.b.l_2;

final class PredicateAdapter implements h.a.q.g_2 {

  PredicateAdapter(final l_2 function) {
    this.function = function;
  }

  private final l_2 function;

  /**
   * Unboxes the wrapped result; a null result throws NullPointerException.
   */
  @Override
  public final boolean b(final Object t) {
    return (Boolean) function.d(t);
  }
}
