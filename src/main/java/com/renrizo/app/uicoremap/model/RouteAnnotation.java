/*
 * Immutable value for a route line, made of a LineString geometry, a colour string and a width.
 * Equality, hashing and toString cover all three fields, so annotations with the same geometry,
 * colour and width behave as the same key in maps and sets.
 */
package com.renrizo.app.uicoremap.model;

import com.mapbox.geojson.LineString;

import kotlin.jvm.internal.Intrinsics;

public final class RouteAnnotation {
   private final LineString geometry;
   private final String lineColor;
   private final float lineWidth;

   public RouteAnnotation(LineString geometry, String lineColor, float lineWidth) {
      // The Intrinsics checks throw on a null geometry or colour before any field is set.
      Intrinsics.checkNotNullParameter(geometry, "geometry");
      Intrinsics.checkNotNullParameter(lineColor, "lineColor");
      this.geometry = geometry;
      this.lineColor = lineColor;
      this.lineWidth = lineWidth;
   }

   // Uses the default line width of 5 when its bit is set in the mask.
   public RouteAnnotation(LineString geometry, String lineColor, float lineWidth, int mask, Object marker) {
      // For example, mask 4 with width 2 gives width 5, while mask 0 keeps 2; marker is ignored.
      this(geometry, lineColor, (mask & 4) != 0 ? 5.0F : lineWidth);
   }

   public final LineString getGeometry() {
      return this.geometry;
   }

   public final String getLineColor() {
      return this.lineColor;
   }

   public final float getLineWidth() {
      return this.lineWidth;
   }

   @Override
public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         matches: {
            if (other instanceof RouteAnnotation) {
               RouteAnnotation that = (RouteAnnotation)other;
               // Float.compare treats two NaN widths as equal and treats 0.0 and -0.0 as
               // different, which matches floatToIntBits in hashCode.
               if (Intrinsics.areEqual(this.geometry, that.geometry) && Intrinsics.areEqual(this.lineColor, that.lineColor) && Float.compare(this.lineWidth, that.lineWidth) == 0) {
                  break matches;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
public int hashCode() {
      LineString geometryValue = this.geometry;
      int colorHash = 0;
      int result;
      if (geometryValue != null) {
         result = geometryValue.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      String lineColorValue = this.lineColor;
      if (lineColorValue != null) {
         colorHash = lineColorValue.hashCode();
      }

      // Combines the three hashes with multiplier 31 as (geometry * 31 + colour) * 31 + width
      // bits.
      return (result + colorHash) * 31 + Float.floatToIntBits(this.lineWidth);
   }

   @Override
public String toString() {
      return "RouteAnnotation(geometry=" + this.geometry + ", lineColor=" + this.lineColor + ", lineWidth=" + this.lineWidth + ")";
   }
}
