package com.renrizo.app.eyeball;

import j.y.b.l_2;
import j.y.c.k_2;

/**
 * Wraps a one-argument function. Each value given to b() is passed to it, and nothing is returned.
 */
final class ConsumerAdapter implements h.a.q.c {

  private final l_2 function;

  ConsumerAdapter(l_2 function) {
    super();
    this.function = function;
  }

  @Override
  public final void b(Object obj) {
    Object value = function.d(obj);
    k_2.d(value, "invoke(...)");
  }
}
