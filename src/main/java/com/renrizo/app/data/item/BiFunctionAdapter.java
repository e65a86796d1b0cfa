package com.renrizo.app.data.item;

import j.y.b.p;

/**
 * Raw types: argument order must match the wrapped function, and no type check happens here.
 */
final class BiFunctionAdapter implements h.a.q.b {

  BiFunctionAdapter(final p function) {
    this.function = function;
  }

  private final p function;

  @Override
  public final Object a(final Object t1, final Object t2) {
    return function.c(t1, t2);
  }
}
