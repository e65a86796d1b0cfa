/*
 * In-memory state of the stand-in backend (see StubServer), loaded from seed.json, with the JSON
 * views that the app's entity classes read (their @SerializedName keys) and the geometry, time and
 * money helpers the handlers share.
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    // ---- model (field names are the seed's keys in camel case) ----

    static final class Network {
        int id;
        String name;
        String city;
        double[] center;
        boolean active;
        boolean disabled;
        String systemMessage;
        String icon;
        boolean collectPhoneFromUsers;
        List<JsonObject> customFields = new ArrayList<>();
        int bookingTime;
        String contactEmail;
        String contactPhoneNumber;
        String currency;
        String defaultUnitsOfMeasurement;
        List<JsonObject> sso = new ArrayList<>();
        String timezoneName;
        String gatewayType;
        boolean supportsScanToUnlock;
        int holdMinutes;
        int holdExtendMinutes;
        Map<String, String> terms = new LinkedHashMap<>();
        List<Area> areas = new ArrayList<>();
        List<SpecialArea> specialAreas = new ArrayList<>();
        List<JsonObject> paymentPlans = new ArrayList<>();
        List<Hub> hubs = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
    }

    static final class Area {
        int id;
        String name;
        List<double[]> polygon;
    }

    static final class SpecialArea {
        int id;
        String name;
        boolean showOnMap;
        Double speedLimit;
        boolean noGoZone;
        boolean noParkingZone;
        List<double[]> polygon;
    }

    static final class Hub {
        int id;
        int networkId;
        String name;
        int racksAmount;
        String description;
        boolean priority;
        boolean collapseVehicles;
        String address;
        Integer areaId;
        List<double[]> polygon;
    }

    static final class Vehicle {
        int id;
        int networkId;
        String name;
        String qrCode;
        String licensePlate;
        Integer hubId;
        double[] position;
        String address;
        Double motorBatteryLevel;
        Double motorBatteryDistance;
        List<String> unlockingMethods = new ArrayList<>();
        /** A sponsor's url, description, avatar and image, or none. */
        JsonObject sponsorship;
        String state = "available";
        List<JsonObject> reports = new ArrayList<>();
    }

    static final class User {
        int id;
        String email;
        String password;
        String firstName;
        String lastName;
        String phoneNumber;
        String pinCode;
        String zipCode;
        String locale;
        String unitsOfMeasurement;
        boolean termsAccepted;
        String rfidCardNumber;
        List<String> usedPromoCodes = new ArrayList<>();
        List<String> notificationTokens = new ArrayList<>();
    }

    static final class Card {
        int id;
        String endingNumber;
        String type;
        String firstName;
        String lastName;
        String expiry;
        /** A new card's first payment is confirmed on the bank's page (3-D Secure). */
        transient boolean unconfirmed;
    }

    static final class Subscription {
        int id;
        int userId;
        int networkId;
        int paymentPlanId;
        double balance;
        String state;
        boolean autoRenew;
        int freeTimeLeft;
        String freeTimeDay;
        String paymentMethod;
        Double discountPercent;
        Map<String, String> customFields = new LinkedHashMap<>();
        Card card;
    }

    static final class Rfid {
        int id;
        int userId;
        String name;
        String printNumber;
        String uid;
        String createdAt;
        String type;
    }

    static final class MemberCard {
        String uid;
        String printNumber;
    }

    /** An account of the single sign-on provider's directory (MainApi.ssoLogin), and the rider it signed up. */
    static final class SsoAccount {
        String username;
        String password;
        String email;
        String firstName;
        String lastName;
        String affiliation;
        transient Integer userId;
    }

    static final class Invoice {
        int id;
        int userId;
        int networkId;
        String description;
        double amount;
        double taxAmount;
        String currencyCode;
        String createdAt;
        String approvedAt;
        String toBePaidAt;
        String paidAt;
    }

    static final class Promo {
        String code;
        Double discountAmount;
        Double discountPercent;
        List<Integer> paymentPlanIds = new ArrayList<>();
    }

    static final class Hold {
        double[] position;
        long start;
        Long finish;
    }

    static final class Rental {
        int id;
        int userId;
        int networkId;
        int vehicleId;
        String status;
        long bookedAt;
        Long rideStart;
        Long finishedAt;
        Long bookingExpiresAt;
        Long holdEndTime;
        boolean holdExtensionAllowed;
        List<Hold> holds = new ArrayList<>();
        List<double[]> path = new ArrayList<>();
        double charges;
        Integer routeId;
        String userPosition;
    }

    static final class Route {
        int id;
        int userId;
        int networkId;
        int vehicleId;
        int rentalId;
        double distance;
        String routeType;
        long start;
        long finish;
        List<Hold> holds = new ArrayList<>();
        List<double[]> path = new ArrayList<>();
        boolean isPublic;
    }

    static final class Street {
        String type;
        String address;
        double latitude;
        double longitude;
    }

    static final class HelpCategory {
        int id;
        String name;
        String description;
        String kind;
        List<Integer> pages = new ArrayList<>();
        List<HelpCategory> children = new ArrayList<>();
    }

    static final class HelpPage {
        int id;
        String title;
        String content;
        String kind;
        boolean showMessageForm;
        boolean allowAttachments;
    }

    static final class Help {
        List<Integer> networkIds = new ArrayList<>();
        List<HelpCategory> categories = new ArrayList<>();
        List<HelpPage> pages = new ArrayList<>();
    }

    // ---- state ----

    String baseUrl;
    String terms;
    String privacy;
    List<Network> networks = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Subscription> subscriptions = new ArrayList<>();
    List<Invoice> invoices = new ArrayList<>();
    List<Rfid> rfids = new ArrayList<>();
    List<MemberCard> memberCards = new ArrayList<>();
    List<SsoAccount> ssoAccounts = new ArrayList<>();
    List<Promo> promoCodes = new ArrayList<>();
    List<Street> streets = new ArrayList<>();
    Help help = new Help();
    transient List<Rental> rentals = new ArrayList<>();
    transient List<Route> routes = new ArrayList<>();
    /** Access token to user id, for the main API; issues-API tokens to user id. */
    transient Map<String, Integer> tokens = new LinkedHashMap<>();
    transient Map<String, Integer> issueTokens = new LinkedHashMap<>();
    transient List<JsonObject> tickets = new ArrayList<>();
    transient List<JsonObject> telemetry = new ArrayList<>();
    transient List<String> outbox = new ArrayList<>();
    /** Fast transfers waiting for the bank's page (MainApi.paymentPage) to be sent, by payment id. */
    transient Map<Integer, Runnable> payments = new LinkedHashMap<>();
    /** Registration tokens the SSO provider handed out for accounts without a rider, until a sign-up uses them. */
    transient Map<String, SsoAccount> ssoRegistrations = new LinkedHashMap<>();
    private transient int nextId = 5000;

    private static final SecureRandom RANDOM = new SecureRandom();

    static Store load(String seedJson) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Store store = gson.fromJson(seedJson, Store.class);
        for (Network network : store.networks) {
            for (Hub hub : network.hubs) {
                hub.networkId = network.id;
            }
            for (Vehicle vehicle : network.vehicles) {
                vehicle.networkId = network.id;
                vehicle.state = "available";
                vehicle.reports = new ArrayList<>();
            }
            for (JsonObject plan : network.paymentPlans) {
                plan.addProperty("network_id", network.id);
            }
        }
        for (User user : store.users) {
            user.usedPromoCodes = user.usedPromoCodes != null ? user.usedPromoCodes : new ArrayList<>();
            user.notificationTokens = new ArrayList<>();
        }
        return store;
    }

    int newId() {
        return nextId++;
    }

    static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---- lookups ----

    Network network(int id) {
        for (Network network : networks) {
            if (network.id == id) {
                return network;
            }
        }
        return null;
    }

    Vehicle vehicle(int id) {
        for (Network network : networks) {
            for (Vehicle vehicle : network.vehicles) {
                if (vehicle.id == id) {
                    return vehicle;
                }
            }
        }
        return null;
    }

    Hub hub(int id) {
        for (Network network : networks) {
            for (Hub hub : network.hubs) {
                if (hub.id == id) {
                    return hub;
                }
            }
        }
        return null;
    }

    JsonObject plan(int id) {
        for (Network network : networks) {
            for (JsonObject plan : network.paymentPlans) {
                if (plan.get("id").getAsInt() == id) {
                    return plan;
                }
            }
        }
        return null;
    }

    User user(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User user : users) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose access token this is, or null (logged out sends a placeholder token). */
    User userByToken(String token) {
        Integer id = token != null ? tokens.get(token) : null;
        return id != null ? user(id) : null;
    }

    Subscription subscription(int userId, int networkId) {
        for (Subscription subscription : subscriptions) {
            if (subscription.userId == userId && subscription.networkId == networkId) {
                return subscription;
            }
        }
        return null;
    }

    List<Rental> currentRentals(int userId) {
        List<Rental> list = new ArrayList<>();
        for (Rental rental : rentals) {
            if (rental.userId == userId && isCurrent(rental)) {
                list.add(rental);
            }
        }
        return list;
    }

    static boolean isCurrent(Rental rental) {
        return rental.status.equals("booked") || rental.status.equals("rented") || rental.status.equals("hold")
                || rental.status.equals("ending_rental");
    }

    // ---- JSON ----

    /** A JSON object from key, value pairs; values may be JSON, strings, numbers, booleans, lists or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], json(pairs[i + 1]));
        }
        return object;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(json(item));
            }
            return array;
        }
        throw new IllegalArgumentException("Not a JSON value: " + value);
    }

    /** A paginated list: current_page, per_page, total_entries and the page's items. */
    static JsonObject page(List<? extends JsonElement> all, String pageParam, String perPageParam) {
        int page = Math.max(1, parseInt(pageParam, 1));
        int perPage = Math.max(1, parseInt(perPageParam, 25));
        List<JsonElement> items = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            items.add(all.get(i));
        }
        return obj("current_page", page, "per_page", perPage, "total_entries", all.size(), "items", items);
    }

    static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    // ---- time ----

    static long now() {
        return System.currentTimeMillis();
    }

    /** ISO 8601 with the network's offset, e.g. 2024-05-01T10:00:00-07:00. */
    String time(Long millis, int networkId) {
        if (millis == null) {
            return null;
        }
        Network network = network(networkId);
        ZoneId zone = ZoneId.of(network != null && network.timezoneName != null ? network.timezoneName : "UTC");
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS), zone)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    String day(long millis, int networkId) {
        return time(millis, networkId).substring(0, 10);
    }

    // ---- geometry ([longitude, latitude] pairs, as in GeoJSON) ----

    static JsonObject point(double[] p) {
        return obj("type", "Point", "coordinates", List.of(p[0], p[1]));
    }

    static JsonObject polygon(List<double[]> ring) {
        List<List<Double>> closed = new ArrayList<>();
        for (double[] p : ring) {
            closed.add(List.of(p[0], p[1]));
        }
        if (!ring.isEmpty() && (ring.get(0)[0] != ring.get(ring.size() - 1)[0] || ring.get(0)[1] != ring.get(ring.size() - 1)[1])) {
            closed.add(List.of(ring.get(0)[0], ring.get(0)[1]));
        }
        return obj("type", "Polygon", "coordinates", List.of(closed));
    }

    static JsonObject lineString(List<double[]> path) {
        List<List<Double>> positions = new ArrayList<>();
        for (double[] p : path) {
            positions.add(List.of(p[0], p[1]));
        }
        if (positions.size() == 1) {
            positions.add(positions.get(0));
        }
        return obj("type", "LineString", "coordinates", positions);
    }

    static double[] centroid(List<double[]> ring) {
        double lng = 0;
        double lat = 0;
        for (double[] p : ring) {
            lng += p[0];
            lat += p[1];
        }
        return new double[]{Math.round(lng / ring.size() * 1e7) / 1e7, Math.round(lat / ring.size() * 1e7) / 1e7};
    }

    static boolean inside(double[] p, List<double[]> ring) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = ring.get(i);
            double[] b = ring.get(j);
            if ((a[1] > p[1]) != (b[1] > p[1]) && p[0] < (b[0] - a[0]) * (p[1] - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static double length(List<double[]> path) {
        double total = 0;
        for (int i = 1; i < path.size(); i++) {
            total += distance(path.get(i - 1), path.get(i));
        }
        return total;
    }

    /** The position of a GeoJSON Point given as text, as the app sends user_position, or null. */
    static double[] parsePoint(String geoJson) {
        try {
            JsonObject point = com.google.gson.JsonParser.parseString(geoJson).getAsJsonObject();
            JsonArray coordinates = point.getAsJsonArray("coordinates");
            return new double[]{coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble()};
        } catch (RuntimeException e) {
            return null;
        }
    }

    boolean insideNetworkArea(Network network, double[] p) {
        for (Area area : network.areas) {
            if (inside(p, area.polygon)) {
                return true;
            }
        }
        return network.areas.isEmpty();
    }

    Area areaAt(Network network, double[] p) {
        for (Area area : network.areas) {
            if (inside(p, area.polygon)) {
                return area;
            }
        }
        return null;
    }

    Hub hubAt(Network network, double[] p) {
        for (Hub hub : network.hubs) {
            if (hub.polygon != null && inside(p, hub.polygon)) {
                return hub;
            }
        }
        return null;
    }

    // ---- views: the keys of the app's entity classes ----

    /** NetworkDetailsEntity; the subscription fields are the signed-in user's. */
    JsonObject networkJson(Network n, User user) {
        Subscription subscription = user != null ? subscription(user.id, n.id) : null;
        int totalRides = 0;
        for (Rental rental : rentals) {
            if (rental.networkId == n.id && rental.status.equals("finished")) {
                totalRides++;
            }
        }
        return obj("id", n.id, "name", n.name, "center", point(n.center), "active", n.active, "disabled", n.disabled,
                "system_message", n.systemMessage, "city", n.city, "icon", n.icon, "roles", List.of(),
                "total_rides", totalRides,
                "subscription_state", subscription != null ? subscription.state : null,
                "collect_phone_from_users", n.collectPhoneFromUsers, "custom_fields", n.customFields,
                "booking_time", n.bookingTime, "contact_email", n.contactEmail,
                "contact_phone_number", n.contactPhoneNumber, "currency", n.currency,
                "default_units_of_measurement", n.defaultUnitsOfMeasurement,
                "free_minutes_left", subscription != null ? freeMinutesLeft(subscription) : null,
                "payment_plan", subscription != null ? plan(subscription.paymentPlanId) : null,
                "sso", n.sso, "timezone_name", n.timezoneName, "gateway_type", n.gatewayType,
                "supports_scan_to_unlock", n.supportsScanToUnlock);
    }

    JsonObject areaJson(Network n, Area a) {
        return obj("id", a.id, "network_id", n.id, "name", a.name, "polygon", polygon(a.polygon));
    }

    JsonObject specialAreaJson(Network n, SpecialArea a) {
        return obj("id", a.id, "name", a.name, "network_id", n.id, "show_on_map", a.showOnMap,
                "speed_limit", a.speedLimit, "no_go_zone", a.noGoZone, "no_parking_zone", a.noParkingZone,
                "middle_point", point(centroid(a.polygon)), "polygon", polygon(a.polygon));
    }

    /** HubEntity: available vehicles are those docked here and free; free racks the rest. */
    JsonObject hubJson(Hub h) {
        Network network = network(h.networkId);
        int docked = 0;
        int available = 0;
        for (Vehicle vehicle : network.vehicles) {
            if (vehicle.hubId != null && vehicle.hubId == h.id) {
                docked++;
                if (vehicle.state.equals("available")) {
                    available++;
                }
            }
        }
        double[] middle = centroid(h.polygon);
        return obj("id", h.id, "name", h.name, "network_id", h.networkId, "racks_amount", h.racksAmount,
                "available_vehicles", available, "free_racks", Math.max(0, h.racksAmount - docked),
                "description", h.description, "priority", h.priority, "address", h.address, "distance", null,
                "inside", insideNetworkArea(network, middle), "collapse_vehicles", h.collapseVehicles, "area_id", h.areaId,
                "sponsored", false, "sponsored_vehicles", 0, "sponsorship", null,
                "middle_point", point(middle), "polygon", polygon(h.polygon));
    }

    /** VehicleEntity; QR codes and plates stay on the server. */
    JsonObject vehicleJson(Vehicle v) {
        return obj("id", v.id, "name", v.name, "network_id", v.networkId, "state", v.state, "hub_id", v.hubId,
                "current_position", point(v.position), "address", v.address, "sponsored", v.sponsorship != null, "sponsorship", v.sponsorship,
                "motor_battery_level", v.motorBatteryLevel, "motor_battery_distance", v.motorBatteryDistance,
                "unlocking_methods", v.unlockingMethods);
    }

    /** RentalEntity, with its vehicle, its route once finished, and the special areas the vehicle is in. */
    JsonObject rentalJson(Rental r) {
        Vehicle v = vehicle(r.vehicleId);
        Network network = network(r.networkId);
        Area area = areaAt(network, v.position);
        List<JsonObject> zones = new ArrayList<>();
        for (SpecialArea special : network.specialAreas) {
            if (inside(v.position, special.polygon)) {
                zones.add(specialAreaJson(network, special));
            }
        }
        long now = now();
        Long start = r.rideStart != null ? r.rideStart : r.bookedAt;
        long end = r.finishedAt != null ? r.finishedAt : now;
        Route route = r.routeId != null ? route(r.routeId) : null;
        JsonObject vehicle = obj("id", v.id, "network_id", v.networkId, "inside_area", area != null,
                "area_id", area != null ? area.id : null, "hub_id", v.hubId, "name", v.name,
                "state", isCurrent(r) ? r.status : "available", "current_position", point(v.position),
                "address", v.address, "unlocking_methods", v.unlockingMethods, "distance", null,
                "motor_battery_level", v.motorBatteryLevel, "motor_battery_distance", v.motorBatteryDistance);
        return obj("id", r.id, "network_id", r.networkId, "vehicle_id", r.vehicleId, "booking_type", "app",
                "route_id", r.routeId != null ? r.routeId : 0, "start", time(start, r.networkId),
                "finish", time(r.finishedAt, r.networkId), "duration", (int) ((end - start) / 1000),
                "charges", r.charges, "hold_end_time", time(r.holdEndTime, r.networkId),
                "hold_extension_allowed", r.status.equals("hold") && r.holdExtensionAllowed,
                "cancelable", r.status.equals("booked"), "unlocking", false,
                "confirmed", r.status.equals("rented") || r.status.equals("hold") || r.status.equals("ending_rental"),
                "booking_expires_at", time(r.bookingExpiresAt, r.networkId),
                "booking_time_left", r.bookingExpiresAt != null && r.status.equals("booked")
                        ? (int) Math.max(0, (r.bookingExpiresAt - now) / 1000) : null,
                "vehicle", vehicle,
                "route", route != null ? obj("id", route.id, "distance", route.distance,
                        "start", time(route.start, route.networkId), "finish", time(route.finish, route.networkId),
                        "duration", (int) ((route.finish - route.start) / 1000)) : null,
                "special_areas", zones);
    }

    /** RentalLegacyEntity. */
    JsonObject rentalLegacyJson(Rental r) {
        return obj("id", r.id, "network_id", r.networkId, "vehicle_id", r.vehicleId, "state", r.status,
                "booking_type", "app", "route_id", r.routeId != null ? r.routeId : 0,
                "start", time(r.rideStart != null ? r.rideStart : r.bookedAt, r.networkId),
                "finish", time(r.finishedAt, r.networkId), "charges", r.charges,
                "hold_end_time", time(r.holdEndTime, r.networkId),
                "hold_extension_allowed", r.status.equals("hold") && r.holdExtensionAllowed);
    }

    Route route(int id) {
        for (Route route : routes) {
            if (route.id == id) {
                return route;
            }
        }
        return null;
    }

    /** cardlist/RouteEntity: holds are Point features with start_time and finish_time. */
    JsonObject routeJson(Route r) {
        List<JsonObject> holds = new ArrayList<>();
        for (Hold hold : r.holds) {
            holds.add(obj("type", "Feature", "geometry", point(hold.position),
                    "properties", obj("start_time", time(hold.start, r.networkId),
                            "finish_time", time(hold.finish != null ? hold.finish : r.finish, r.networkId))));
        }
        return obj("id", r.id, "network_id", r.networkId, "distance", r.distance, "route_type", r.routeType,
                "conditions", null, "vehicle_id", r.vehicleId, "rental_id", r.rentalId,
                "start_time", time(r.start, r.networkId), "finish_time", time(r.finish, r.networkId),
                "holds", holds, "path", lineString(r.path), "thumbnail", null, "public", r.isPublic,
                "public_url", baseUrl + "shared_routes/" + r.id);
    }

    /** Free minutes of the plan still left for the next ride. */
    int freeMinutesLeft(Subscription s) {
        JsonObject plan = plan(s.paymentPlanId);
        if ("trip".equals(str(plan, "free_minutes_valid_for"))) {
            return (int) num(plan, "free_minutes");
        }
        if ("day".equals(str(plan, "free_minutes_valid_for")) && !day(now(), s.networkId).equals(s.freeTimeDay)) {
            s.freeTimeDay = day(now(), s.networkId);
            s.freeTimeLeft = (int) num(plan, "free_minutes");
        }
        return s.freeTimeLeft;
    }

    /** NetworkSubscriptionEntity; free_time_left in seconds, as the app shows it divided by 60. */
    JsonObject subscriptionJson(Subscription s) {
        List<JsonObject> fields = new ArrayList<>();
        for (Map.Entry<String, String> field : s.customFields.entrySet()) {
            fields.add(obj("key", field.getKey(), "value", field.getValue()));
        }
        return obj("id", s.id, "network_id", s.networkId, "balance", money(s.balance), "state", s.state,
                "auto_renew", s.autoRenew, "has_credit_card", s.card != null, "payment_plan", plan(s.paymentPlanId),
                "free_time_left", freeMinutesLeft(s) * 60, "credit_card", s.card != null ? cardJson(s) : null,
                "custom_fields", fields, "redirect_url", null, "payment_3ds_url", null);
    }

    JsonObject cardJson(Subscription s) {
        return obj("id", s.card.id, "credit_card_ending_number", s.card.endingNumber,
                "credit_card_type", s.card.type, "gateway_type", network(s.networkId).gatewayType);
    }

    /** UserEntity; oauth_access_token is given only where the app reads it (sign-up). */
    JsonObject userJson(User u, String oauthAccessToken) {
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "pin_code", u.pinCode, "zip_code", u.zipCode, "phone_number", u.phoneNumber, "avatar", null,
                "oauth_access_token", oauthAccessToken, "rfid_card_number", u.rfidCardNumber,
                "units_of_measurement", u.unitsOfMeasurement != null ? u.unitsOfMeasurement : "imperial",
                "locale", u.locale, "terms_accepted", u.termsAccepted, "payment_3ds_url", null, "redirect_url", null);
    }

    JsonObject rfidJson(Rfid r) {
        return obj("id", r.id, "name", r.name, "print_number", r.printNumber, "uid", r.uid,
                "created_at", r.createdAt, "type", r.type);
    }

    /** InvoiceEntity: unpaid invoices offer the plan's fast transfer and the member's card. */
    JsonObject invoiceJson(Invoice i) {
        Subscription subscription = subscription(i.userId, i.networkId);
        JsonObject plan = subscription != null ? plan(subscription.paymentPlanId) : null;
        boolean fastTransfer = i.paidAt == null && plan != null && methods(plan).contains("fast_transfer");
        List<JsonObject> cards = new ArrayList<>();
        if (i.paidAt == null && subscription != null && subscription.card != null) {
            cards.add(cardJson(subscription));
        }
        return obj("id", i.id, "network_id", i.networkId, "amount", i.amount, "tax_amount", i.taxAmount,
                "currency_code", i.currencyCode, "created_at", i.createdAt, "approved_at", i.approvedAt,
                "to_be_paid_at", i.toBePaidAt, "paid_at", i.paidAt, "redirect_url", null,
                "available_payment_methods", obj("fast_transfer", fastTransfer, "credit_cards", cards));
    }

    static List<String> methods(JsonObject plan) {
        List<String> list = new ArrayList<>();
        if (plan != null && plan.has("payment_methods")) {
            for (JsonElement method : plan.getAsJsonArray("payment_methods")) {
                list.add(method.getAsString());
            }
        }
        return list;
    }

    /** Books an invoice; paid at once when the subscription's balance covers it, or when paid is set. */
    Invoice invoice(User user, int networkId, String description, double amount, boolean paid) {
        Network network = network(networkId);
        Subscription subscription = subscription(user.id, networkId);
        JsonObject plan = subscription != null ? plan(subscription.paymentPlanId) : null;
        double taxRate = plan != null ? num(plan, "tax_rate") : 0;
        Invoice invoice = new Invoice();
        invoice.id = newId();
        invoice.userId = user.id;
        invoice.networkId = networkId;
        invoice.description = description;
        invoice.amount = money(amount);
        invoice.taxAmount = money(amount - amount / (1 + taxRate / 100));
        invoice.currencyCode = network.currency;
        long now = now();
        invoice.createdAt = time(now, networkId);
        invoice.approvedAt = invoice.createdAt;
        invoice.toBePaidAt = time(now + 14L * 24 * 3600 * 1000, networkId);
        if (!paid && subscription != null && subscription.balance >= invoice.amount) {
            subscription.balance = money(subscription.balance - invoice.amount);
            paid = true;
        }
        invoice.paidAt = paid ? invoice.createdAt : null;
        invoices.add(invoice);
        return invoice;
    }
}
