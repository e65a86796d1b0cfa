/*
 * Turns a route record deserialized by Gson from the API into the domain Route. mapToDomain passes
 * the scalar fields through unchanged and turns the route type label into a domain RouteType by
 * way of RouteEntityType. Holds are kept only when they are GeoJSON Features with a Point
 * position, and each one carries its start and finish time properties. The path is read only when
 * it is a LineString, and each of its positions becomes an android Location.
 */
package com.renrizo.app.cardlist

import android.location.Location
import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.GeoJSONObject
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Point
import com.google.gson.annotations.SerializedName
import com.renrizo.app.route.Route

data class RouteEntity(
  @SerializedName("id") private val id: Int,
  @SerializedName("network_id") private val networkId: Int,
  @SerializedName("distance") private val distance: Double,
  @SerializedName("route_type") private val routeType: String?,
  @SerializedName("conditions") private val conditions: String?,
  @SerializedName("vehicle_id") private val vehicleId: Int,
  @SerializedName("rental_id") private val rentalId: Int,
  @SerializedName("start_time") private val startTime: String?,
  @SerializedName("finish_time") private val finishTime: String?,
  @SerializedName("holds") private val holds: List<GeoJSONObject>?,
  @SerializedName("path") private val path: GeoJSONObject?,
  @SerializedName("thumbnail") private val thumbnail: String?,
  @SerializedName("public") private val isPublic: Boolean,
  @SerializedName("public_url") private val publicUrl: String?
) {

  /**
   * A null holds list, or a path that is not a LineString, gives an empty list instead of failing,
   * and any hold that is not a Feature is dropped.
   */
  fun mapToDomain() = Route(
    id,
    networkId,
    distance,
    RouteEntityType.fromLabel(routeType),
    vehicleId,
    rentalId,
    startTime,
    finishTime,
    holds.orEmpty()
      .filterIsInstance<Feature>()
      .filter { (it.geometry as? Point)?.position != null }
      .map {
        // The cast to Point cannot fail here because the filter above kept only Point geometries
        // with a position; a missing properties object gives null times.
        it.run {
          Route.Hold(
            (this.geometry as Point).position.toLocation(),
            properties?.getString("start_time"),
            properties?.getString("finish_time")
          )
        }
      },
    (path as? LineString)?.positions.orEmpty()
      .map {
        // Only latitude and longitude are copied from each position into the new Location.
        Location("GeoJSON")
          .apply {
            latitude = it.latitude
            longitude = it.longitude
          }
      },
    thumbnail, isPublic, publicUrl
  )

  /**
   * Type of a route as sent by the API.
   *
   * @param code : Int - Numeric code of the type
   * @param label : String - Label used by the API
   */
  enum class RouteEntityType(val code: Int, val label: String) {
    // UNKNOWN's code -1 is the fallback that fromLabel passes on when no other label matches.
    UNKNOWN(-1, ""),
    COMMUTE(1, "commute"),
    ERRAND(2, "errand"),
    RECREATION(3, "recreation"),
    WORK(4, "work");

    companion object RouteEntityTypeLookup {

      /**
       * Matches by label, then hands the numeric code to the domain lookup; for example, "errand"
       * gives code 2, while null or "hike" gives -1.
       */
      @Suppress("SpellCheckingInspection")
      fun fromLabel(s: String?) = values()
        .firstOrNull { it.label == s }
        .run {
          Route.RouteType.lookup.fromValue(
            this?.code ?: UNKNOWN.code
          )
        }

      /**
       * Matches on the numeric code, so a domain type whose value is in no entry, such as 9,
       * yields UNKNOWN.
       */
      fun fromDomain(routeType: Route.RouteType) = values()
        .firstOrNull { it.code == routeType.value }
        .run { this ?: UNKNOWN }
    }
  }
}
