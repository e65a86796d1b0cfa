/*
 * Holds one hub, read from the JSON keys in the annotations, including a GeoJSON middle point and
 * area, and builds a Hub from it in mapToDomain. The mapping fills in empty strings for a null
 * name or address and converts the sponsorship only when it is present. It takes a location only
 * from a Point-shaped middle point and turns the first ring of a Polygon area into a list of
 * Location vertices. The description, distance, inside and areaId fields are not passed to the
 * Hub; they are read only by equals, hashCode and toString.
 */
package com.renrizo.app.search.hub;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.search.SponsorshipDetailsEntity;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.SponsorshipDetails;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Point;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Ring;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HubEntity {
   @SerializedName("id")
   private int id;
   @SerializedName("name")
   private String name;
   @SerializedName("network_id")
   private int networkId;
   @SerializedName("racks_amount")
   private int racksAmount;
   @SerializedName("available_vehicles")
   private int availableVehicles;
   @SerializedName("free_racks")
   private int freeRacks;
   @SerializedName("description")
   private String description;
   @SerializedName("priority")
   private boolean priority;
   @SerializedName("address")
   private String address;
   @SerializedName("distance")
   private Double distance;
   @SerializedName("inside")
   private boolean inside;
   @SerializedName("collapse_vehicles")
   private boolean collapseVehicles;
   @SerializedName("area_id")
   private Integer areaId;
   @SerializedName("sponsored")
   private boolean sponsored;
   @SerializedName("sponsored_vehicles")
   private int sponsoredVehicles;
   /**
    * Stays null when the response has no sponsorship; mapToDomain then passes null sponsorship
    * details to the Hub.
    */
   @SerializedName("sponsorship")
   private SponsorshipDetailsEntity sponsorship;
   /**
    * Declared as the generic GeoJSONObject, so any geometry type can land here; mapToDomain uses
    * it only when it is a Point.
    */
   @SerializedName("middle_point")
   private GeoJSONObject middlePoint;
   /**
    * Likewise, only a Polygon value is used for the area; any other shape, or null, gives an empty
    * vertex list.
    */
   @SerializedName("polygon")
   private GeoJSONObject polygon;

   public final Hub mapToDomain() {
      String name = this.name;
      if (name == null)
      {
         name = "";
      }

      String address = this.address;
      if (address == null)
      {
         address = "";
      }

      SponsorshipDetails sponsorshipDetails = null;
      if (this.sponsorship != null)
      {
         sponsorshipDetails = this.sponsorship.toDomain();
      }

      // Only a point-shaped middle point yields a location
      Location location;
      resolveLocation: {
         GeoJSONObject point = this.middlePoint;
         // Any other shape, including null, is treated as no point, and a Point without a position
         // also leads to a null location below.
         if (!(point instanceof Point)) {
            point = null;
         }

         Point middlePoint = (Point)point;
         if (middlePoint != null) {
            Position position = middlePoint.getPosition();
            if (position != null) {
               // The labelled block exits here with the converted position; every other path falls
               // through to the null assignment.
               location = position.toLocation();
               break resolveLocation;
            }
         }

         location = null;
      }

      // Only the first ring of a polygon-shaped area is mapped
      GeoJSONObject shape = this.polygon;
      if (!(shape instanceof Polygon)) {
         shape = null;
      }

      Polygon polygon = (Polygon)shape;
      List<Location> areaPolygon;
      if (polygon != null) {
         // A null ring list, an empty one, a null first ring or null positions each skip the
         // conversion and fall through to the empty list below.
         List<Ring> rings = polygon.getRings();
         if (rings != null) {
            PositionList firstRing = (Ring)CollectionsKt.firstOrNull(rings);
            if (firstRing != null) {
               Iterable positions = firstRing.getPositions();
               if (positions != null) {
                  // The capacity is the number of positions when they form a Collection, and 10
                  // otherwise.
                  Collection locations = new ArrayList(CollectionsKt.collectionSizeOrDefault(positions, 10));
                  Iterator iterator = positions.iterator();

                  while(iterator.hasNext()) {
                     Position position = (Position)iterator.next();
                     // Each vertex gets the provider name "GeoJSON" and only a latitude and
                     // longitude; no altitude or other Position data is copied.
                     Location vertex = new Location("GeoJSON");
                     // Throws if the ring contains a null position, so a single null vertex aborts
                     // the whole mapping.
                     Intrinsics.checkExpressionValueIsNotNull(position, "it");
                     vertex.setLatitude(position.getLatitude());
                     vertex.setLongitude(position.getLongitude());
                     locations.add(vertex);
                  }

                  areaPolygon = (List)locations;
                  // This return and the one below build the Hub from the same values and differ
                  // only in the vertex list.
                  return new Hub(this.id, name, this.networkId, address, sponsorshipDetails, this.racksAmount, this.availableVehicles, this.freeRacks, this.priority, this.collapseVehicles, this.sponsored, this.sponsoredVehicles, location, areaPolygon);
               }
            }
         }
      }

      areaPolygon = CollectionsKt.emptyList();
      return new Hub(this.id, name, this.networkId, address, sponsorshipDetails, this.racksAmount, this.availableVehicles, this.freeRacks, this.priority, this.collapseVehicles, this.sponsored, this.sponsoredVehicles, location, areaPolygon);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HubEntity) {
            HubEntity entity = (HubEntity)other;
            // All eighteen fields are compared, including those that mapToDomain drops, so two
            // entities that give the same Hub can still be unequal.
            if (this.id == entity.id && Intrinsics.areEqual(this.name, entity.name) && this.networkId == entity.networkId && this.racksAmount == entity.racksAmount && this.availableVehicles == entity.availableVehicles && this.freeRacks == entity.freeRacks && Intrinsics.areEqual(this.description, entity.description) && this.priority == entity.priority && Intrinsics.areEqual(this.address, entity.address) && Intrinsics.areEqual(this.distance, entity.distance) && this.inside == entity.inside && this.collapseVehicles == entity.collapseVehicles && Intrinsics.areEqual(this.areaId, entity.areaId) && this.sponsored == entity.sponsored && this.sponsoredVehicles == entity.sponsoredVehicles && Intrinsics.areEqual(this.sponsorship, entity.sponsorship) && Intrinsics.areEqual(this.middlePoint, entity.middlePoint) && Intrinsics.areEqual(this.polygon, entity.polygon)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String text = this.name;
      int nameHash;
      if (text != null) {
         nameHash = text.hashCode();
      } else {
         nameHash = 0;
      }

      text = this.description;
      int descriptionHash;
      if (text != null) {
         descriptionHash = text.hashCode();
      } else {
         descriptionHash = 0;
      }

      // Booleans contribute 1 for true and 0 for false, and nullable fields contribute 0 when
      // null.
      int priorityHash = this.priority ? 1 : 0;

      text = this.address;
      int addressHash;
      if (text != null) {
         addressHash = text.hashCode();
      } else {
         addressHash = 0;
      }

      Double distance = this.distance;
      int distanceHash;
      if (distance != null) {
         distanceHash = distance.hashCode();
      } else {
         distanceHash = 0;
      }

      int insideHash = this.inside ? 1 : 0;

      int collapseVehiclesHash = this.collapseVehicles ? 1 : 0;

      Integer areaId = this.areaId;
      int areaIdHash;
      if (areaId != null) {
         areaIdHash = areaId.hashCode();
      } else {
         areaIdHash = 0;
      }

      int sponsoredHash = this.sponsored ? 1 : 0;

      // Terms are folded in declaration order as result*31 + next, starting from id. Reordering
      // them changes every hash, and int overflow simply wraps.
      int result = (((((((((((((this.id * 31 + nameHash) * 31 + this.networkId) * 31 + this.racksAmount) * 31 + this.availableVehicles) * 31 + this.freeRacks) * 31 + descriptionHash) * 31 + priorityHash) * 31 + addressHash) * 31 + distanceHash) * 31 + insideHash) * 31 + collapseVehiclesHash) * 31 + areaIdHash) * 31 + sponsoredHash) * 31 + this.sponsoredVehicles;
      SponsorshipDetailsEntity sponsorship = this.sponsorship;
      int sponsorshipHash;
      if (sponsorship != null) {
         sponsorshipHash = sponsorship.hashCode();
      } else {
         sponsorshipHash = 0;
      }

      result = (result + sponsorshipHash) * 31;
      GeoJSONObject middlePoint = this.middlePoint;
      int middlePointHash;
      if (middlePoint != null) {
         middlePointHash = middlePoint.hashCode();
      } else {
         middlePointHash = 0;
      }

      GeoJSONObject polygon = this.polygon;
      int polygonHash = 0;
      if (polygon != null) {
         polygonHash = polygon.hashCode();
      }

      return (result + middlePointHash) * 31 + polygonHash;
   }

   @Override
   public String toString() {
      // Several labels differ from the field names: priority prints as isPriority, middlePoint as
      // locationPoint and polygon as areaPolygon.
      return "HubEntity(id=" + this.id + ", name=" + this.name + ", networkId=" + this.networkId + ", racksAmount=" + this.racksAmount + ", availableVehicles=" + this.availableVehicles + ", freeRacks=" + this.freeRacks + ", description=" + this.description + ", isPriority=" + this.priority + ", address=" + this.address + ", distance=" + this.distance + ", isInside=" + this.inside + ", isCollapseVehicles=" + this.collapseVehicles + ", areaId=" + this.areaId + ", isSponsored=" + this.sponsored + ", sponsoredVehicles=" + this.sponsoredVehicles + ", sponsorshipDetails=" + this.sponsorship + ", locationPoint=" + this.middlePoint + ", areaPolygon=" + this.polygon + ")";
   }
}
