package com.renrizo.app.search;

import com.renrizo.app.domain.Street;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StreetMapper {
   /**
    * Maps entities in their original order into a new list sized to the input. A null list fails
    * the parameter check and throws.
    */
   public static final List<Street> mapToDomain(List<StreetEntity> entities) {
      Intrinsics.checkParameterIsNotNull(entities, "$this$mapToDomain");
      Collection streets = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         streets.add(((StreetEntity)iterator.next()).toDomain());
      }

      return (List)streets;
   }
}
