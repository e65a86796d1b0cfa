/*
 * Works out card brands and checks card numbers with the Luhn checksum. Text input first goes
 * through digitsOnly. From there it either goes to brandOf, which reads only the first two digits,
 * or to parseCardNumber, whose long result feeds isValid. isValid requires brandOfNumber to find
 * the number in the static range table, which the static initializer builds once, and then runs
 * the checksum. brandOf and brandOfNumber don't consult each other, so a prefix brandOf knows,
 * such as 35, can still be unknown to brandOfNumber.
 */
package com.renrizo.app.core.card;

import com.renrizo.app.creditcard.CreditCard.CardType;

public final class CardUtils {
   /**
    * The ranges are disjoint and cover only numbers of 13 to 16 digits, so the order in which they
    * are checked never changes the result.
    */
   private static CardRange[] ranges;
   /**
    * Index of the most recent match, starting at 0 and shared by all callers; it only shortens the
    * search.
    */
   private static int lastRangeIndex;

   private static void initRanges() {
      ranges = new CardRange[]{new CardRange(4000000000000L, 4999999999999L, CardType.VISA), new CardRange(340000000000000L, 349999999999999L, CardType.AMERICAN_EXPRESS), new CardRange(370000000000000L, 379999999999999L, CardType.AMERICAN_EXPRESS), new CardRange(4000000000000000L, 4999999999999999L, CardType.VISA), new CardRange(5100000000000000L, 5599999999999999L, CardType.MASTERCARD), new CardRange(6011000000000000L, 6011999999999999L, CardType.DISCOVER)};
   }

   public static CardType brandOf(String digitsString) {
      String s = digitsOnly(digitsString);
      if (s.length() < 2) {
         return CardType.UNKNOWN;
      } else {
         // Only 0-9 survive digitsOnly, so parseInt here can't fail; for example "4111 1111" gives
         // 41.
         int iin = Integer.parseInt(s.substring(0, 2));
         return iin >= 40 && iin <= 49 ? CardType.VISA : (iin >= 50 && iin <= 59 ? CardType.MASTERCARD : ((iin == 34 || iin == 37) ? CardType.AMERICAN_EXPRESS : ((iin == 60 || iin == 62 || iin == 64 || iin == 65) ? CardType.DISCOVER : (iin == 35 ? CardType.JCB : ((iin == 30 || iin == 36 || iin == 38 || iin == 39) ? CardType.DINERS_CLUB : CardType.UNKNOWN)))));
      }
   }

   public static boolean isValid(long cardNumber) {
      if (brandOfNumber(cardNumber) == CardType.UNKNOWN) {
         return false;
      } else {
         int sum = 0;
         long number = cardNumber;

         // Walks the digits from the right: even positions are added as they are and odd positions
         // are doubled. Example 4111111111111111: eight undoubled 1s give 8, seven doubled 1s give
         // 14, and the leading 4 at position 15 gives 8, for a total of 30, so it is valid.
         // Sixteen iterations are enough because brandOfNumber already rejected anything longer.
         for(int i = 0; i < 16; ++i) {
            int digit = (int)(number % (long)10);
            number = number / (long)10;
            if ((i & 1) == 0) {
               sum += digit;
            } else {
               sum += luhnDigitSum(digit);
            }

            if (number == (long)0) {
               break;
            }
         }

         return sum % 10 == 0;
      }
   }

   // Digit sum of twice the given digit.
   private static int luhnDigitSum(int digit) {
      // Gives the digit sum of twice the digit; for example, 7 gives 13 % 9 + 1 = 5, the same as 1
      // + 4 from 14.
      return digit == 0 ? 0 : (digit * 2 - 1) % 9 + 1;
   }

   public static String digitsOnly(String text) {
      // Throws NullPointerException on null; the result can be empty when the text holds no
      // digits.
      return text.replaceAll("[\\D]", "");
   }

   public static long parseCardNumber(String text) {
      String digits = digitsOnly(text);
      StringBuilder builder = new StringBuilder(digits.length());
      int length = digits.length();

      for(int i = 0; i < length; ++i) {
         char c = digits.charAt(i);
         if ('0' <= c && c <= '9') {
            builder.append(c);
         }
      }

      String onlyDigits = builder.toString();
      // Input with no digits yields 0, which brandOfNumber reports as unknown. A digit string
      // larger than Long.MAX_VALUE makes parseLong throw NumberFormatException.
      if (onlyDigits.length() == 0) {
         return 0L;
      } else {
         return Long.parseLong(onlyDigits);
      }
   }

   public static CardType brandOfNumber(long cardNumber) {
      // Numbers with fewer than 13 or more than 16 digits are rejected before any table lookup.
      if (cardNumber < 1000000000000L) {
         return CardType.UNKNOWN;
      } else if (cardNumber > 9999999999999999L) {
         return CardType.UNKNOWN;
      } else {
         CardRange range;
         // The last matched range is checked first.
         if (ranges[lastRangeIndex].lowerBound <= cardNumber && cardNumber <= ranges[lastRangeIndex].upperBound) {
            range = ranges[lastRangeIndex];
         } else {
            int i = 0;
            int count = ranges.length;

            CardRange match;
            while(true) {
               if (i >= count) {
                  match = null;
                  break;
               }

               if (ranges[i].lowerBound <= cardNumber && cardNumber <= ranges[i].upperBound) {
                  lastRangeIndex = i;
                  match = ranges[i];
                  break;
               }

               ++i;
            }

            // When nothing matched, lastRangeIndex keeps its previous value.
            if ((range = match) == null) {
               return CardType.UNKNOWN;
            }
         }

         return range.brand;
      }
   }

   static {
      // Has to run before any lookup, because brandOfNumber indexes ranges directly.
      initRanges();
   }
}
