package com.renrizo.app.eyeball;

import j.y.c.k_2;

/**
 * Wraps a no-argument function for use where an h.a.q.a is expected. run() invokes it and returns
 * nothing.
 */
final class ActionAdapter implements h.a.q.a {

  private final j.y.b.a function;

  ActionAdapter(j.y.b.a function) {
    super();
    this.function = function;
  }

  @Override
  public final void run() {
    Object value = function.a();
    k_2.d(value, "invoke(...)");
  }
}
