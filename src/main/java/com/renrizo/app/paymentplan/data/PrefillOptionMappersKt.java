package com.renrizo.app.paymentplan.data;

import com.renrizo.app.payment2.PaymentPlanPrefillOption;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PrefillOptionMappersKt {
   /**
    * The receiver must not be null, since iterator() is called on it; an empty list yields an
    * empty ArrayList.
    */
   public static final List<PaymentPlanPrefillOption> mapToDomain(List<PrefillOptionEntity> receiver) {
      List<PaymentPlanPrefillOption> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receiver, 10));

      Iterator<PrefillOptionEntity> iterator = receiver.iterator();

      while(iterator.hasNext()) {
         PrefillOptionEntity item = iterator.next();
         collection.add(item.toDomain());
      }

      return collection;
   }
}
