/*
 * Maps payment methods to stable int codes; Companion.fromValue converts a code back to its
 * constant.
 */
package com.renrizo.app.creditcard;

public enum PaymentType
{
  UNKNOWN(-1),
  CREDIT_CARD(1),
  FAST_TRANSFER(2),
  CASH(3);

  public static final PaymentType.Companion Companion = new PaymentType.Companion();
  private final int code;

  private PaymentType(int code)
  {
    this.code = code;
  }

  public final int getCode() {
    return this.code;
  }

  public static final class Companion
  {
    private Companion() {}

    public final PaymentType fromValue(int code)
    {
      // Walks the constants in declaration order, so asking for -1 returns UNKNOWN from the loop,
      // not from the fallback.
      for (PaymentType paymentType : PaymentType.values()) {
        if (paymentType.getCode() == code) {
          return paymentType;
        }
      }
      // Codes without a matching constant map to UNKNOWN.
      return PaymentType.UNKNOWN;
    }
  }
}
