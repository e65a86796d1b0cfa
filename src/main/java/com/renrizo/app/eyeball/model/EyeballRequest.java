/*
 * Request body for the eyeball post. Gson serializes it as a single content object holding the
 * user count, coordinates, distance, network id, timestamp and platform, under the keys given by
 * the annotations.
 */
package com.renrizo.app.eyeball.model;

import com.google.gson.annotations.SerializedName;

public final class EyeballRequest {

    @SerializedName("content")
    private final Content content;

    /**
     * Gson reads these fields by reflection and the annotations fix their JSON keys, so renaming
     * the Java fields does not change what is sent.
     */
    private final class Content {

        @SerializedName("users")
        private final long users;

        @SerializedName("lat")
        private final double latitude;

        /**
         * Longitude goes out under the key long, while latitude uses lat.
         */
        @SerializedName("long")
        private final double longitude;

        @SerializedName("distance")
        private final long distance;

        @SerializedName("network_id")
        private final int networkId;

        @SerializedName("timestamp")
        private final long timestamp;

        @SerializedName("platform")
        private final int platform;

        public Content(long users, double latitude, double longitude, long distance, int networkId, long timestamp, int platform) {
            this.users = users;
            this.latitude = latitude;
            this.longitude = longitude;
            this.distance = distance;
            this.networkId = networkId;
            this.timestamp = timestamp;
            this.platform = platform;
        }
    }


    public EyeballRequest(long users, double latitude, double longitude, long distance, int networkId, long timestamp) {
        // Platform is always sent as 0; this constructor gives callers no way to set it.
        content = new Content(users, latitude, longitude, distance, networkId, timestamp, 0);
    }
}
