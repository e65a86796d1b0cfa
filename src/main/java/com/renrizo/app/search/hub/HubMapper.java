/*
 * Turns a list of HubEntity into a list of Hub of the same length and order by calling mapToDomain
 * on each element. A null list is rejected by the parameter check.
 */
package com.renrizo.app.search.hub;

import com.renrizo.app.domain.Hub;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HubMapper {
   public static final List<Hub> mapToDomain(List<HubEntity> entities) {
      Intrinsics.checkParameterIsNotNull(entities, "$this$mapToDomain");
      Collection hubs = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         hubs.add(((HubEntity)iterator.next()).mapToDomain());
      }

      return (List)hubs;
   }
}
