/*
 * The main bike-share API of the stand-in backend (see StubServer): every call of the app's
 * api/ApiService, worked out against the Store. Errors come in the shapes the app's api/ApiErrors,
 * api/exception and api/response classes parse: {"error": ...} (BaseResponse), field messages as
 * strings for the account calls (AccountResponse), {"errors": {"user": {...}, "payment": ...,
 * "payment_profile": {...}, "promo_code": ...}} for sign-up and subscriptions (PaymentResponse),
 * {"errors": {"number": [...], ...}} for cards (CardResponse) and {"base": ...} for RFID cards
 * (UserIdResponse). A fast transfer, or a new card's first payment, answers with the bank's page
 * (payments/ID): sending its form books the payment and sends the browser back to the app's host.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.Store.Card;
import stubserver.Store.Hold;
import stubserver.Store.Hub;
import stubserver.Store.Invoice;
import stubserver.Store.Network;
import stubserver.Store.Promo;
import stubserver.Store.Rental;
import stubserver.Store.Rfid;
import stubserver.Store.Route;
import stubserver.Store.Street;
import stubserver.Store.Subscription;
import stubserver.Store.User;
import stubserver.Store.Vehicle;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import static stubserver.Store.flag;
import static stubserver.Store.money;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class MainApi {

    private static final List<String> LOCALES = List.of("en", "fr", "es");
    private static final List<String> ROUTE_TYPES = List.of("commute", "errand", "recreation", "work");

    private final Store store;
    private StubServer server;

    MainApi(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        this.server = server;
        on("POST", "oauth/token", this::token);
        on("GET", "privacy.txt", (q, m) -> store.privacy);
        on("GET", "terms.txt", (q, m) -> store.terms);
        on("GET", "networks/(\\d+)/terms.txt", this::networkTerms);

        on("GET", "api/networks", this::networks);
        on("GET", "api/networks/(\\d+)", (q, m) -> store.networkJson(network(m), store.userByToken(q.token())));
        on("GET", "api/networks/(\\d+)/areas", this::areas);
        on("GET", "api/areas", this::allAreas);
        on("GET", "api/networks/(\\d+)/special_areas", this::specialAreas);
        on("GET", "api/networks/(\\d+)/hubs", this::hubs);
        on("GET", "api/hubs/(\\d+)", (q, m) -> store.hubJson(hub(m)));
        on("POST", "api/hubs/(\\d+)/book_vehicle", this::bookHubVehicle);
        on("GET", "api/networks/(\\d+)/vehicles", this::vehicles);
        on("GET", "api/vehicles/(\\d+)", (q, m) -> store.vehicleJson(vehicle(m)));
        on("POST", "api/vehicles/rent", this::rent);
        on("POST", "api/vehicles/(\\d+)/report_issue", this::reportIssue);
        on("GET", "api/networks/(\\d+)/payment_plans", (q, m) -> Store.json(network(m).paymentPlans));
        on("GET", "api/search", this::search);

        on("GET", "api/rentals/current", this::currentRentals);
        on("GET", "api/rentals/(\\d+)", (q, m) -> store.rentalLegacyJson(rental(q, m)));
        on("PATCH", "api/rentals/(\\d+)/unlock", this::unlock);
        on("PATCH", "api/rentals/(\\d+)/hold", this::hold);
        on("PATCH", "api/rentals/(\\d+)/hold_extend", this::extendHold);
        on("PATCH", "api/rentals/(\\d+)/finish", this::finish);
        on("GET", "api/routes", this::routes);
        on("GET", "api/routes/(\\d+)", (q, m) -> store.routeJson(route(q, m)));
        on("PATCH", "api/routes/(\\d+)", this::updateRoute);

        on("GET", "api/users/me", (q, m) -> store.userJson(auth(q), null));
        on("PATCH", "api/users/update_info", this::updateInfo);
        on("PATCH", "api/users/update_password", this::updatePassword);
        on("PATCH", "api/users/accept_terms", this::acceptTerms);
        on("POST", "api/users/register_and_subscribe", this::register);
        on("POST", "api/users/subscribe", (q, m) -> subscribe(q, false));
        on("POST", "api/users/resubscribe", (q, m) -> subscribe(q, true));
        on("POST", "api/users/reactivate", this::reactivate);
        on("GET", "api/users/send_personal_data", this::sendPersonalData);
        on("DELETE", "api/users/delete", this::deleteAccount);
        on("POST", "api/mobile_notifications_tokens", this::addNotificationToken);
        on("DELETE", "api/mobile_notifications_tokens", this::removeNotificationToken);

        on("GET", "api/subscriptions", this::subscriptions);
        on("GET", "api/networks/(\\d+)/subscription", (q, m) -> store.subscriptionJson(subscription(q, m)));
        on("POST", "api/networks/(\\d+)/add_funds", this::addFunds);
        on("PATCH", "api/networks/(\\d+)/enable_auto_renewal", (q, m) -> autoRenewal(q, m, true));
        on("PATCH", "api/networks/(\\d+)/disable_auto_renewal", (q, m) -> autoRenewal(q, m, false));
        on("DELETE", "api/networks/(\\d+)/unsubscribe", this::unsubscribe);
        on("GET", "api/promo_codes/([^/]+)", this::promoCode);
        on("POST", "api/promo_codes/apply", this::applyPromoCode);

        on("GET", "api/credit_cards", this::creditCards);
        on("POST", "api/credit_cards", this::addCreditCard);
        on("DELETE", "api/credit_cards", this::deleteCreditCard);
        on("GET", "api/rfids", this::rfids);
        on("POST", "api/rfids", this::createRfid);
        on("PATCH", "api/rfids/sync_member_card", this::syncMemberCard);
        on("PATCH", "api/rfids/(\\d+)", this::renameRfid);
        on("DELETE", "api/rfids/(\\d+)", this::deleteRfid);
        on("GET", "api/invoices", this::invoices);
        on("GET", "api/invoices/(\\d+)", (q, m) -> store.invoiceJson(invoice(q, m)));
        on("POST", "api/invoices/(\\d+)/pay", this::payInvoice);
        on("GET", "payments/(\\d+)", this::paymentPage);
        on("POST", "payments/(\\d+)", this::completePayment);
        // The single sign-on login page is served by this same server and checks only the username
        // and password pairs in store.ssoAccounts.
        on("GET", "sso", (q, m) -> "<!DOCTYPE html><html><body><form method=\"post\" action=\"/sso\"><input name=\"username\">"
                + "<input name=\"password\" type=\"password\"><button type=\"submit\">Log in</button></form></body></html>");
        on("POST", "sso", this::ssoLogin);
        on("GET", "sso/done", (q, m) -> "<!DOCTYPE html><html><body>You are signed in.</body></html>");
    }

    /** Each call first lets bookings past their time lapse. */
    private void on(String method, String path, Handler handler) {
        server.on(method, path, (q, m) -> {
            expireBookings();
            return handler.handle(q, m);
        });
    }

    // ---- shared ----

    static Fail fail(int status, String message) {
        return new Fail(status, obj("error", message));
    }

    /** The signed-in user; the logged-out app's placeholder token gets 401. */
    private User auth(Req q) {
        User user = store.userByToken(q.token());
        if (user == null) {
            throw fail(401, "You need to sign in or sign up before continuing.");
        }
        return user;
    }

    private static int id(Matcher m) {
        return Integer.parseInt(m.group(1));
    }

    private Network network(Matcher m) {
        return network(id(m));
    }

    private Network network(int id) {
        Network network = store.network(id);
        if (network == null) {
            throw fail(404, "Network not found");
        }
        return network;
    }

    private Hub hub(Matcher m) {
        Hub hub = store.hub(id(m));
        if (hub == null) {
            throw fail(404, "Hub not found");
        }
        return hub;
    }

    private Vehicle vehicle(Matcher m) {
        Vehicle vehicle = store.vehicle(id(m));
        if (vehicle == null) {
            throw fail(404, "Vehicle not found");
        }
        return vehicle;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean isTrue(String text) {
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }

    private static String normalisePhone(String phone) {
        return phone == null ? null : phone.replaceAll("[\\s().-]", "");
    }

    private static boolean validEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean validPhone(String phone) {
        return phone != null && normalisePhone(phone).matches("\\+\\d{8,15}");
    }

    private User phoneOwner(String phone) {
        for (User user : store.users) {
            if (user.phoneNumber != null && normalisePhone(user.phoneNumber).equals(normalisePhone(phone))) {
                return user;
            }
        }
        return null;
    }

    private static void add(Map<String, List<String>> errors, String field, String message) {
        errors.computeIfAbsent(field, key -> new ArrayList<>()).add(message);
    }

    // ---- sign-in and texts ----

    /** Password grant; the username may also be the token a sign-up answered, with the email as password. */
    private Object token(Req q, Matcher m) {
        JsonObject body = q.json;
        if (!"password".equals(str(body, "grant_type"))) {
            throw new Fail(400, obj("error", "unsupported_grant_type",
                    "error_description", "Only the password grant is supported."));
        }
        String username = str(body, "username");
        String password = str(body, "password");
        User user = username != null ? store.userByEmail(username.trim()) : null;
        if (user == null || !user.password.equals(password)) {
            User signedUp = store.userByToken(username);
            user = signedUp != null && signedUp.email.equalsIgnoreCase(password) ? signedUp : null;
        }
        if (user == null) {
            throw new Fail(401, obj("error", "invalid_grant", "error_description", "The email or password is incorrect."));
        }
        String token = Store.newToken();
        store.tokens.put(token, user.id);
        return obj("access_token", token, "token_type", "Bearer", "expires_in", null, "refresh_token", null,
                "scope", "public");
    }

    private Object networkTerms(Req q, Matcher m) {
        Network network = network(m);
        String locale = q.query.get("locale");
        String text = locale != null ? network.terms.get(locale.toLowerCase(Locale.ROOT)) : null;
        text = text != null ? text : network.terms.get("en");
        if (text == null) {
            throw fail(404, "This network has no terms");
        }
        return text;
    }

    // ---- networks, map and search ----

    private Object networks(Req q, Matcher m) {
        boolean subscribed = isTrue(q.query.get("subscribed"));
        User user = subscribed ? auth(q) : store.userByToken(q.token());
        List<JsonObject> list = new ArrayList<>();
        for (Network network : store.networks) {
            if (!subscribed || store.subscription(user.id, network.id) != null) {
                list.add(store.networkJson(network, user));
            }
        }
        return Store.json(list);
    }

    private Object areas(Req q, Matcher m) {
        Network network = network(m);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Area area : network.areas) {
            list.add(store.areaJson(network, area));
        }
        return Store.json(list);
    }

    private Object allAreas(Req q, Matcher m) {
        int limit = Store.parseInt(q.query.get("per_page"), 25);
        List<JsonObject> list = new ArrayList<>();
        for (Network network : store.networks) {
            for (Store.Area area : network.areas) {
                if (list.size() < limit) {
                    list.add(store.areaJson(network, area));
                }
            }
        }
        return Store.json(list);
    }

    private Object specialAreas(Req q, Matcher m) {
        Network network = network(m);
        List<JsonObject> list = new ArrayList<>();
        for (Store.SpecialArea area : network.specialAreas) {
            list.add(store.specialAreaJson(network, area));
        }
        return Store.json(list);
    }

    private Object hubs(Req q, Matcher m) {
        List<JsonObject> list = new ArrayList<>();
        for (Hub hub : network(m).hubs) {
            list.add(store.hubJson(hub));
        }
        return Store.page(list, q.query.get("page"), q.query.get("per_page"));
    }

    /** The vehicles free to rent; booked and rented ones leave the map. */
    private Object vehicles(Req q, Matcher m) {
        List<JsonObject> list = new ArrayList<>();
        for (Vehicle vehicle : network(m).vehicles) {
            if (vehicle.state.equals("available")) {
                list.add(store.vehicleJson(vehicle));
            }
        }
        return Store.page(list, q.query.get("page"), q.query.get("per_page"));
    }

    /** Hubs, free vehicles and streets whose name or address holds the query. */
    private Object search(Req q, Matcher m) {
        String query = q.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hubs = new ArrayList<>();
        List<JsonObject> vehicles = new ArrayList<>();
        List<JsonObject> streets = new ArrayList<>();
        if (query.length() >= 2) {
            for (Network network : store.networks) {
                for (Hub hub : network.hubs) {
                    if (matches(query, hub.name, hub.address)) {
                        hubs.add(store.hubJson(hub));
                    }
                }
                for (Vehicle vehicle : network.vehicles) {
                    if (vehicle.state.equals("available") && matches(query, vehicle.name, vehicle.address)) {
                        vehicles.add(store.vehicleJson(vehicle));
                    }
                }
            }
            for (Street street : store.streets) {
                if (matches(query, street.address)) {
                    streets.add(obj("type", street.type, "address", street.address, "latitude", street.latitude,
                            "longitude", street.longitude));
                }
            }
        }
        return obj("hubs", hubs, "vehicles", vehicles, "streets", streets);
    }

    private static boolean matches(String query, String... texts) {
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    private Object reportIssue(Req q, Matcher m) {
        User user = auth(q);
        Vehicle vehicle = vehicle(m);
        String problems = q.field("problems");
        if (blank(problems)) {
            throw fail(422, "Choose at least one problem");
        }
        List<String> list = new ArrayList<>();
        for (String problem : problems.split(",")) {
            if (!problem.isBlank()) {
                list.add(problem.trim());
            }
        }
        vehicle.reports.add(obj("user_id", user.id, "problems", list, "description", q.field("description"),
                "reported_at", store.time(Store.now(), vehicle.networkId)));
        return store.vehicleJson(vehicle);
    }

    // ---- rentals ----

    private void expireBookings() {
        long now = Store.now();
        for (Rental rental : store.rentals) {
            if (rental.status.equals("booked") && rental.bookingExpiresAt != null && rental.bookingExpiresAt <= now) {
                rental.status = "expired";
                rental.finishedAt = rental.bookingExpiresAt;
                store.vehicle(rental.vehicleId).state = "available";
            }
        }
    }

    private Vehicle findVehicle(String type, String identifier) {
        if (blank(identifier)) {
            throw fail(422, "The vehicle identifier can't be blank");
        }
        String value = identifier.trim();
        for (Network network : store.networks) {
            for (Vehicle vehicle : network.vehicles) {
                boolean found;
                if ("qr_code".equals(type)) {
                    found = value.equalsIgnoreCase(vehicle.qrCode);
                } else if ("license_plate".equals(type)) {
                    found = value.equalsIgnoreCase(vehicle.licensePlate);
                } else if ("id".equals(type)) {
                    found = value.equals(String.valueOf(vehicle.id));
                } else {
                    throw fail(422, "Unknown vehicle identifier type: " + type);
                }
                if (found) {
                    return vehicle;
                }
            }
        }
        throw fail(404, "No vehicle matches this " + type.replace('_', ' '));
    }

    /** Books the vehicle, or rents it at once when unlock is set; answers the vehicle. */
    private Object startRental(User user, Vehicle vehicle, boolean unlock, String userPosition) {
        Network network = store.network(vehicle.networkId);
        Subscription subscription = store.subscription(user.id, network.id);
        if (subscription == null || !subscription.state.equals("active")) {
            throw fail(403, "You need an active membership in " + network.name + " to ride");
        }
        long now = Store.now();
        for (Rental rental : store.currentRentals(user.id)) {
            if (rental.vehicleId == vehicle.id && rental.status.equals("booked") && unlock) {
                beginRide(rental, vehicle, now);
                return store.vehicleJson(vehicle);
            }
        }
        if (!vehicle.state.equals("available")) {
            throw fail(422, "This vehicle is not available");
        }
        JsonObject plan = store.plan(subscription.paymentPlanId);
        int max = Math.max(1, (int) num(plan, "max_keypad_bookings"));
        if (store.currentRentals(user.id).size() >= max) {
            throw fail(422, "You can have at most " + max + " rental" + (max > 1 ? "s" : "") + " at a time");
        }
        Rental rental = new Rental();
        rental.id = store.newId();
        rental.userId = user.id;
        rental.networkId = network.id;
        rental.vehicleId = vehicle.id;
        rental.bookedAt = now;
        rental.userPosition = userPosition;
        store.rentals.add(rental);
        if (unlock) {
            beginRide(rental, vehicle, now);
        } else {
            rental.status = "booked";
            rental.bookingExpiresAt = now + network.bookingTime * 60_000L;
            vehicle.state = "booked";
        }
        return store.vehicleJson(vehicle);
    }

    private void beginRide(Rental rental, Vehicle vehicle, long now) {
        rental.status = "rented";
        rental.rideStart = now;
        rental.bookingExpiresAt = null;
        rental.path.add(vehicle.position.clone());
        vehicle.state = "rented";
        vehicle.hubId = null;
    }

    private Object rent(Req q, Matcher m) {
        User user = auth(q);
        Vehicle vehicle = findVehicle(q.field("vehicle_identifier_type"), q.field("vehicle_identifier"));
        return startRental(user, vehicle, isTrue(q.field("unlock_vehicle")), q.field("user_position"));
    }

    /** Books the hub's free vehicle with the most charge. */
    private Object bookHubVehicle(Req q, Matcher m) {
        User user = auth(q);
        Hub hub = hub(m);
        Vehicle best = null;
        for (Vehicle vehicle : store.network(hub.networkId).vehicles) {
            if (vehicle.hubId != null && vehicle.hubId == hub.id && vehicle.state.equals("available")
                    && (best == null || charge(vehicle) > charge(best))) {
                best = vehicle;
            }
        }
        if (best == null) {
            throw fail(422, "No vehicles are available at " + hub.name);
        }
        return startRental(user, best, false, null);
    }

    private static double charge(Vehicle vehicle) {
        return vehicle.motorBatteryLevel != null ? vehicle.motorBatteryLevel : 0;
    }

    private Rental rental(Req q, Matcher m) {
        User user = auth(q);
        for (Rental rental : store.rentals) {
            if (rental.id == id(m) && rental.userId == user.id) {
                return rental;
            }
        }
        throw fail(404, "Rental not found");
    }

    private Object currentRentals(Req q, Matcher m) {
        User user = auth(q);
        String network = q.query.get("network_id");
        List<JsonObject> items = new ArrayList<>();
        for (Rental rental : store.currentRentals(user.id)) {
            if (network == null || network.equals(String.valueOf(rental.networkId))) {
                items.add(store.rentalJson(rental));
            }
        }
        return obj("items", items);
    }

    /** Starts a booked ride, or resumes a held one, once the given vehicle is the rental's. */
    private Object unlock(Req q, Matcher m) {
        Rental rental = rental(q, m);
        Vehicle vehicle = store.vehicle(rental.vehicleId);
        if (!rental.status.equals("booked") && !rental.status.equals("hold")) {
            throw fail(422, "This rental can't be unlocked");
        }
        String identifier = q.field("vehicle_identifier");
        if (!blank(identifier) && findVehicle(q.field("vehicle_identifier_type"), identifier) != vehicle) {
            throw fail(422, "This is not the vehicle of your rental");
        }
        long now = Store.now();
        if (rental.status.equals("booked")) {
            beginRide(rental, vehicle, now);
        } else {
            rental.holds.get(rental.holds.size() - 1).finish = now;
            rental.holdEndTime = null;
            rental.status = "rented";
            vehicle.state = "rented";
        }
        if (q.field("user_position") != null) {
            rental.userPosition = q.field("user_position");
        }
        return store.rentalJson(rental);
    }

    private Object hold(Req q, Matcher m) {
        Rental rental = rental(q, m);
        if (!rental.status.equals("rented") && !rental.status.equals("ending_rental")) {
            throw fail(422, "Only a ride in progress can be paused");
        }
        Vehicle vehicle = store.vehicle(rental.vehicleId);
        Hold hold = new Hold();
        hold.position = vehicle.position.clone();
        hold.start = Store.now();
        rental.holds.add(hold);
        rental.holdEndTime = hold.start + store.network(rental.networkId).holdMinutes * 60_000L;
        rental.holdExtensionAllowed = true;
        rental.status = "hold";
        vehicle.state = "hold";
        return null;
    }

    private Object extendHold(Req q, Matcher m) {
        Rental rental = rental(q, m);
        if (!rental.status.equals("hold") || !rental.holdExtensionAllowed) {
            throw fail(422, "This hold can't be extended");
        }
        rental.holdEndTime += store.network(rental.networkId).holdExtendMinutes * 60_000L;
        rental.holdExtensionAllowed = false;
        return store.rentalJson(rental);
    }

    /** Cancels a booking, or ends the ride: route, charges and invoice; the vehicle is free again. */
    private Object finish(Req q, Matcher m) {
        Rental rental = rental(q, m);
        Vehicle vehicle = store.vehicle(rental.vehicleId);
        long now = Store.now();
        if (rental.status.equals("booked")) {
            rental.status = "cancelled";
            rental.finishedAt = now;
            vehicle.state = "available";
            return null;
        }
        if (!Store.isCurrent(rental)) {
            throw fail(422, "This rental has already ended");
        }
        Network network = store.network(rental.networkId);
        User user = store.user(rental.userId);
        if (rental.status.equals("hold")) {
            rental.holds.get(rental.holds.size() - 1).finish = now;
            rental.holdEndTime = null;
        }
        rental.status = "finished";
        rental.finishedAt = now;
        Hub hub = store.hubAt(network, vehicle.position);
        vehicle.hubId = hub != null ? hub.id : null;
        if (hub != null) {
            vehicle.address = hub.address;
        }
        vehicle.state = "available";

        Route route = new Route();
        route.id = store.newId();
        route.userId = user.id;
        route.networkId = network.id;
        route.vehicleId = vehicle.id;
        route.rentalId = rental.id;
        route.start = rental.rideStart;
        route.finish = now;
        route.holds = rental.holds;
        route.path = new ArrayList<>(rental.path);
        route.distance = Store.length(route.path) / 1609.344; // in miles, as the app reads a route's distance
        store.routes.add(route);
        rental.routeId = route.id;

        Subscription subscription = store.subscription(user.id, network.id);
        JsonObject plan = store.plan(subscription.paymentPlanId);
        int minutes = (int) Math.ceil((now - rental.rideStart) / 60_000.0);
        int free = Math.min(minutes, store.freeMinutesLeft(subscription));
        if (!"trip".equals(str(plan, "free_minutes_valid_for"))) {
            subscription.freeTimeLeft -= free;
        }
        double charges = num(plan, "started_any_ride") + num(plan, "hourly") * (minutes - free) / 60.0;
        if (!store.insideNetworkArea(network, vehicle.position)) {
            charges += num(plan, "finished_outside_area");
        }
        if (!network.hubs.isEmpty() && hub == null) {
            charges += num(plan, "finished_outside_hub");
        }
        if (subscription.discountPercent != null) {
            charges *= 1 - subscription.discountPercent / 100;
        }
        rental.charges = money(charges);
        if (rental.charges > 0) {
            store.invoice(user, network.id, "Ride " + rental.id, rental.charges, false);
        }
        return null;
    }

    private Route route(Req q, Matcher m) {
        User user = auth(q);
        Route route = store.route(id(m));
        if (route == null || route.userId != user.id) {
            throw fail(404, "Route not found");
        }
        return route;
    }

    private Object routes(Req q, Matcher m) {
        User user = auth(q);
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.routes.size() - 1; i >= 0; i--) {
            if (store.routes.get(i).userId == user.id) {
                list.add(store.routeJson(store.routes.get(i)));
            }
        }
        return Store.page(list, q.query.get("page"), q.query.get("per_page"));
    }

    private Object updateRoute(Req q, Matcher m) {
        Route route = route(q, m);
        String type = q.field("route_type");
        if (type != null) {
            if (!ROUTE_TYPES.contains(type)) {
                throw fail(422, "Unknown route type: " + type);
            }
            route.routeType = type;
        }
        if (q.field("public") != null) {
            route.isPublic = isTrue(q.field("public"));
        }
        return store.routeJson(route);
    }

    // ---- account ----

    /** update_info: only the fields sent change; errors name the field, as AccountResponse reads them. */
    private Object updateInfo(Req q, Matcher m) {
        User user = auth(q);
        JsonObject body = q.json;
        Map<String, String> errors = new LinkedHashMap<>();
        String firstName = str(body, "first_name");
        String lastName = str(body, "last_name");
        String email = str(body, "email");
        String phone = str(body, "phone_number");
        String pin = str(body, "pin_code");
        String units = str(body, "units_of_measurement");
        String locale = str(body, "locale");
        if (body.has("first_name") && blank(firstName)) {
            errors.put("first_name", "can't be blank");
        }
        if (body.has("last_name") && blank(lastName)) {
            errors.put("last_name", "can't be blank");
        }
        if (email != null) {
            User owner = store.userByEmail(email.trim());
            if (!validEmail(email.trim())) {
                errors.put("email", "is invalid");
            } else if (owner != null && owner != user) {
                errors.put("email", "has already been taken");
            }
        }
        if (phone != null) {
            User owner = phoneOwner(phone);
            if (!validPhone(phone)) {
                errors.put("phone_number", "is invalid");
            } else if (owner != null && owner != user) {
                errors.put("phone_number", "has already been taken");
            }
        }
        if (pin != null && !pin.matches("\\d{4}")) {
            errors.put("pin_code", "must be 4 digits");
        }
        if (units != null && !units.equals("imperial") && !units.equals("metric")) {
            errors.put("units_of_measurement", "is not included in the list");
        }
        if (locale != null && !LOCALES.contains(locale)) {
            errors.put("locale", "is not supported");
        }
        if (!errors.isEmpty()) {
            JsonObject answer = new JsonObject();
            StringBuilder message = new StringBuilder();
            for (Map.Entry<String, String> error : errors.entrySet()) {
                answer.addProperty(error.getKey(), error.getValue());
                message.append(message.length() > 0 ? "; " : "").append(error.getKey().replace('_', ' '))
                        .append(' ').append(error.getValue());
            }
            answer.addProperty("error", message.toString());
            throw new Fail(422, answer);
        }
        user.firstName = firstName != null ? firstName.trim() : user.firstName;
        user.lastName = lastName != null ? lastName.trim() : user.lastName;
        user.email = email != null ? email.trim() : user.email;
        user.phoneNumber = phone != null ? normalisePhone(phone) : user.phoneNumber;
        user.pinCode = pin != null ? pin : user.pinCode;
        user.unitsOfMeasurement = units != null ? units : user.unitsOfMeasurement;
        user.locale = locale != null ? locale : user.locale;
        return store.userJson(user, null);
    }

    /** A wrong current password is 403 (LoginApiException reads it so); a weak new one 422. */
    private Object updatePassword(Req q, Matcher m) {
        User user = auth(q);
        if (!user.password.equals(q.field("old_password"))) {
            throw new Fail(403, obj("error", "The current password is incorrect", "password", "is incorrect"));
        }
        String password = q.field("password");
        if (password == null || password.length() < 8) {
            throw new Fail(422, obj("error", "The new password is too short", "password",
                    "is too short (minimum is 8 characters)"));
        }
        user.password = password;
        return store.userJson(user, null);
    }

    private Object acceptTerms(Req q, Matcher m) {
        User user = auth(q);
        user.termsAccepted = true;
        return store.userJson(user, null);
    }

    private Object sendPersonalData(Req q, Matcher m) {
        User user = auth(q);
        JsonObject data = obj("user", store.userJson(user, null), "subscriptions", subscriptions(q, m));
        // The mail is only appended to store.outbox and never delivered, although the answer says
        // it has been sent; a real service mails it to the user.
        store.outbox.add("To: " + user.email + "\nSubject: Your personal data\n\n" + StubServer.GSON.toJson(data));
        return new JsonPrimitive("We have sent a copy of your personal data to " + user.email);
    }

    private Object deleteAccount(Req q, Matcher m) {
        User user = auth(q);
        if (!user.password.equals(q.field("password"))) {
            throw fail(403, "The password is incorrect");
        }
        if (!store.currentRentals(user.id).isEmpty()) {
            throw fail(422, "Please end your rentals before deleting your account");
        }
        store.users.remove(user);
        store.subscriptions.removeIf(s -> s.userId == user.id);
        store.rfids.removeIf(r -> r.userId == user.id);
        store.tokens.values().removeIf(id -> id == user.id);
        store.issueTokens.values().removeIf(id -> id == user.id);
        return new JsonPrimitive("Your account has been deleted");
    }

    private Object addNotificationToken(Req q, Matcher m) {
        User user = auth(q);
        String token = q.field("token");
        if (blank(token)) {
            throw fail(422, "The token can't be blank");
        }
        String entry = q.field("platform") + ":" + token;
        if (!user.notificationTokens.contains(entry)) {
            user.notificationTokens.add(entry);
        }
        return null;
    }

    private Object removeNotificationToken(Req q, Matcher m) {
        User user = auth(q);
        user.notificationTokens.remove(q.query.get("platform") + ":" + q.query.get("token"));
        return null;
    }

    // ---- sign-up and memberships ----

    /**
     * Checks a sign-up (newUser) or subscription body; the messages in PaymentResponse's shape, or
     * null when it is valid. Field checks never set the general "error": the app's email, phone and
     * password checks post a sign-up body with only that field filled and read only its messages.
     */
    private JsonObject check(JsonObject body, User user, boolean newUser) {
        Map<String, List<String>> userErrors = new LinkedHashMap<>();
        Map<String, List<String>> cardErrors = new LinkedHashMap<>();
        String payment = null;
        String promoError = null;
        JsonObject userData = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : body;
        String ssoToken = str(body, "authentication_registration_token");
        if (newUser) {
            String email = str(body, "email");
            if (blank(email)) {
                add(userErrors, "email", "can't be blank");
            } else if (!validEmail(email.trim())) {
                add(userErrors, "email", "is invalid");
            } else if (store.userByEmail(email.trim()) != null) {
                add(userErrors, "email", "has already been taken");
            }
            String password = str(body, "password");
            if (blank(ssoToken) && blank(password)) {
                add(userErrors, "password", "can't be blank");
            } else if (blank(ssoToken) && password.length() < 8) {
                add(userErrors, "password", "is too short (minimum is 8 characters)");
            }
            if (!blank(ssoToken) && !store.ssoRegistrations.containsKey(ssoToken)) {
                add(userErrors, "authentication_registration_token", "is invalid");
            }
            for (String name : List.of("first_name", "last_name")) {
                if (blank(str(body, name))) {
                    add(userErrors, name, "can't be blank");
                }
            }
            String pin = str(body, "pin_code");
            if (pin == null || !pin.matches("\\d{4}")) {
                add(userErrors, "pin_code", "must be 4 digits");
            }
            String locale = str(body, "locale");
            if (locale != null && !LOCALES.contains(locale)) {
                add(userErrors, "locale", "is not supported");
            }
        }
        JsonObject plan = body.has("payment_plan_id") && !body.get("payment_plan_id").isJsonNull()
                ? store.plan(body.get("payment_plan_id").getAsInt()) : null;
        Network network = plan != null ? store.network(plan.get("network_id").getAsInt()) : null;

        String phone = str(userData, "phone_number");
        boolean noPhone = phone == null || normalisePhone(phone).matches("\\+?\\d{0,3}");
        if (!noPhone || (network != null && network.collectPhoneFromUsers && (newUser || user.phoneNumber == null))) {
            User owner = noPhone ? null : phoneOwner(phone);
            if (!validPhone(phone)) {
                add(userErrors, "phone_number", noPhone ? "can't be blank" : "is invalid");
            } else if (owner != null && owner != user) {
                add(userErrors, "phone_number", "has already been taken");
            }
        }
        String rfid = str(userData, "rfid_card_number");
        if (!blank(rfid)) {
            for (User other : store.users) {
                if (other != user && rfid.trim().equals(other.rfidCardNumber)) {
                    add(userErrors, "rfid_card_number", "has already been taken");
                }
            }
        } else if (plan != null && flag(plan, "collect_rfid_from_users") && (user == null || user.rfidCardNumber == null)) {
            add(userErrors, "rfid_card_number", "can't be blank");
        }

        if (plan == null) {
            payment = body.has("payment_plan_id") ? "The payment plan was not found" : "Choose a payment plan";
        } else {
            checkCustomFields(network, plan, body, userErrors);
            String method = str(body, "payment_method");
            if (flag(plan, "sso_only") && blank(ssoToken)) {
                payment = "This plan is only available through single sign-on";
            } else if (blank(method) && !Store.methods(plan).isEmpty()) {
                payment = "Choose a payment method";
            } else if (!blank(method) && !Store.methods(plan).contains(method)) {
                payment = "This payment method is not available for this plan";
            } else if (method.equals("credit_card")) {
                checkCard(body, user, network, cardErrors);
            }
            String promo = str(body, "promo_code");
            if (!blank(promo) && promoFor(promo, plan) == null) {
                promoError = "is invalid";
            }
        }
        JsonObject errors = new JsonObject();
        if (!userErrors.isEmpty()) {
            errors.add("user", fieldErrors(userErrors));
        }
        if (payment != null) {
            errors.addProperty("payment", payment);
        }
        if (!cardErrors.isEmpty()) {
            errors.add("payment_profile", fieldErrors(cardErrors));
        }
        if (promoError != null) {
            errors.addProperty("promo_code", promoError);
        }
        return errors.size() == 0 ? null : obj("errors", errors);
    }

    private static JsonObject fieldErrors(Map<String, List<String>> errors) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, List<String>> error : errors.entrySet()) {
            object.add(error.getKey(), Store.json(error.getValue()));
        }
        return object;
    }

    /** The network's custom fields that apply to the plan, by their types (AlphaNum, Num, Select, Date). */
    private void checkCustomFields(Network network, JsonObject plan, JsonObject body, Map<String, List<String>> errors) {
        JsonObject values = body.has("user_network_data") && body.get("user_network_data").isJsonObject()
                ? body.getAsJsonObject("user_network_data") : new JsonObject();
        int planId = plan.get("id").getAsInt();
        for (JsonObject field : network.customFields) {
            JsonArray planIds = field.getAsJsonArray("payment_plan_ids");
            if (planIds != null && planIds.size() > 0 && !planIds.contains(new JsonPrimitive(planId))) {
                continue;
            }
            String name = str(field, "name");
            String value = str(values, str(field, "key"));
            if (blank(value)) {
                if (flag(field, "required")) {
                    add(errors, "custom_fields", name + " can't be blank");
                }
                continue;
            }
            String type = str(field, "type");
            if ("Num".equals(type) && !value.trim().matches("\\d+")) {
                add(errors, "custom_fields", name + " must be a number");
            } else if ("Select".equals(type) && !field.getAsJsonArray("options").contains(new JsonPrimitive(value))) {
                add(errors, "custom_fields", name + " is not one of the options");
            } else if ("Date".equals(type)) {
                try {
                    LocalDate.parse(value.trim());
                } catch (DateTimeParseException e) {
                    add(errors, "custom_fields", name + " is not a date (YYYY-MM-DD)");
                }
            }
        }
    }

    /** A new card in payment_profile, or (for members) a card they hold by payment_profile_id. */
    private void checkCard(JsonObject body, User user, Network network, Map<String, List<String>> errors) {
        if (user != null && body.has("payment_profile_id") && !body.get("payment_profile_id").isJsonNull()) {
            if (savedCard(user, body.get("payment_profile_id").getAsInt()) == null) {
                add(errors, "card_number", "The saved card was not found");
            }
            return;
        }
        JsonObject card = body.has("payment_profile") && body.get("payment_profile").isJsonObject()
                ? body.getAsJsonObject("payment_profile") : new JsonObject();
        if (!luhn(str(card, "card_number"))) {
            add(errors, "card_number", "Card number is invalid");
        }
        String[] problem = expiryProblem(str(card, "card_month"), str(card, "card_year"));
        if (problem != null) {
            add(errors, "card_" + problem[0], problem[1]);
        }
        String cvv = str(card, "card_verification_value");
        if (cvv == null || !cvv.matches("\\d{3,4}")) {
            add(errors, "card_verification_value", "Security code is invalid");
        }
    }

    /** The card with this id that the user has saved on one of their memberships, or null. */
    private Card savedCard(User user, int cardId) {
        for (Subscription subscription : store.subscriptions) {
            if (subscription.userId == user.id && subscription.card != null && subscription.card.id == cardId) {
                return subscription.card;
            }
        }
        return null;
    }

    static boolean luhn(String number) {
        String digits = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Why a month and year (two or four digits) can't be a card's expiry: the field ("month", "year") and message, or null. */
    static String[] expiryProblem(String month, String year) {
        int m = Store.parseInt(month, 0);
        if (m < 1 || m > 12) {
            return new String[]{"month", "Month is invalid"};
        }
        String y = year == null ? "" : year.trim();
        if (!y.matches("\\d{2}|\\d{4}")) {
            return new String[]{"year", "Year is invalid"};
        }
        int fullYear = y.length() == 2 ? 2000 + Integer.parseInt(y) : Integer.parseInt(y);
        return YearMonth.of(fullYear, m).isBefore(YearMonth.now()) ? new String[]{"year", "The card has expired"} : null;
    }

    static String cardType(String number) {
        String n = number.replaceAll("[\\s-]", "");
        if (n.startsWith("4")) {
            return "visa";
        } else if (n.matches("5[1-5].*|2[2-7].*")) {
            return "master";
        } else if (n.matches("3[47].*")) {
            return "american_express";
        } else if (n.matches("6011.*|65.*|64[4-9].*")) {
            return "discover";
        } else if (n.matches("35.*")) {
            return "jcb";
        } else if (n.matches("30[0-5].*|36.*|38.*")) {
            return "diners";
        }
        return "";
    }

    private Card newCard(String number, String month, String year, String firstName, String lastName) {
        Card card = new Card();
        card.id = store.newId();
        String digits = number.replaceAll("[\\s-]", "");
        // Only the last four digits, the type, the expiry and the holder's names are kept, and
        // nothing is checked with a card network, so any number that passes luhn is taken as a
        // real card.
        card.endingNumber = digits.substring(digits.length() - 4);
        card.type = cardType(digits);
        card.firstName = firstName;
        card.lastName = lastName;
        card.expiry = Store.parseInt(month, 0) + "/" + (year.length() == 2 ? "20" + year : year);
        card.unconfirmed = true;
        return card;
    }

    private Promo promoFor(String code, JsonObject plan) {
        for (Promo promo : store.promoCodes) {
            if (promo.code.equalsIgnoreCase(code.trim())
                    && (promo.paymentPlanIds.isEmpty() || promo.paymentPlanIds.contains(plan.get("id").getAsInt()))) {
                return promo;
            }
        }
        return null;
    }

    /**
     * Makes or renews the membership of a checked body with its promo code, and answers it; its fee
     * and prefill are booked through pay(), so a fast transfer or a new card answers the bank's page.
     */
    private JsonObject applySubscription(User user, JsonObject plan, JsonObject body, Subscription subscription,
                                         java.util.function.Supplier<JsonObject> answer) {
        Network network = store.network(plan.get("network_id").getAsInt());
        if (subscription == null) {
            subscription = new Subscription();
            subscription.id = store.newId();
            subscription.userId = user.id;
            subscription.networkId = network.id;
            store.subscriptions.add(subscription);
        }
        String method = str(body, "payment_method");
        subscription.paymentPlanId = plan.get("id").getAsInt();
        subscription.state = "active";
        subscription.paymentMethod = method;
        subscription.autoRenew = body.has("auto_renew") && !body.get("auto_renew").isJsonNull()
                ? body.get("auto_renew").getAsBoolean() : flag(plan, "auto_renew_subscription");
        subscription.freeTimeLeft = (int) num(plan, "free_minutes");
        subscription.freeTimeDay = store.day(Store.now(), network.id);
        subscription.discountPercent = null;
        if (body.has("user_network_data") && body.get("user_network_data").isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject("user_network_data").entrySet()) {
                subscription.customFields.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
            }
        }
        JsonObject card = body.has("payment_profile") && body.get("payment_profile").isJsonObject()
                ? body.getAsJsonObject("payment_profile") : null;
        if ("credit_card".equals(method) && card != null && luhn(str(card, "card_number"))) {
            JsonObject holder = body.has("payment_profile_address") && body.get("payment_profile_address").isJsonObject()
                    ? body.getAsJsonObject("payment_profile_address") : new JsonObject();
            subscription.card = newCard(str(card, "card_number"), str(card, "card_month"), str(card, "card_year"),
                    str(holder, "first_name"), str(holder, "last_name"));
        } else if ("credit_card".equals(method) && body.has("payment_profile_id") && !body.get("payment_profile_id").isJsonNull()) {
            Card saved = savedCard(user, body.get("payment_profile_id").getAsInt());
            subscription.card = saved != null ? saved : subscription.card;
        }
        Promo promo = !blank(str(body, "promo_code")) ? promoFor(str(body, "promo_code"), plan) : null;
        if (promo != null) {
            applyPromo(user, subscription, promo);
        }
        double fee = (flag(plan, "instalment") ? num(plan, "instalment_price") : num(plan, "subscription_fee_amount"))
                + num(plan, "setup_fee");
        if (subscription.discountPercent != null) {
            fee *= 1 - subscription.discountPercent / 100;
        }
        boolean paysNow = "credit_card".equals(method) || "fast_transfer".equals(method);
        JsonObject prefill = body.has("subscription") && body.get("subscription").isJsonObject()
                ? body.getAsJsonObject("subscription") : null;
        double amount = prefill != null ? num(prefill, "prefill_account_to") : 0;
        double membershipFee = fee;
        Subscription charged = subscription;
        if (fee <= 0 && amount <= 0) {
            return answer.get();
        }
        return pay(method, subscription.card, () -> {
            if (membershipFee > 0) {
                store.invoice(user, network.id, "Membership: " + str(plan, "name"), membershipFee, paysNow);
            }
            if (amount > 0) {
                store.invoice(user, network.id, "Account top-up", amount, paysNow);
                charged.balance = money(charged.balance + amount + bonus(plan, amount));
            }
        }, answer);
    }

    private static double bonus(JsonObject plan, double amount) {
        if (plan.has("prefill_options")) {
            for (JsonElement option : plan.getAsJsonArray("prefill_options")) {
                if (num(option.getAsJsonObject(), "amount") == amount) {
                    return num(option.getAsJsonObject(), "bonus");
                }
            }
        }
        return 0;
    }

    /** An amount promo credits the balance; a percent promo discounts the membership's fees and rides. */
    private String applyPromo(User user, Subscription subscription, Promo promo) {
        user.usedPromoCodes.add(promo.code.toUpperCase(Locale.ROOT));
        String currency = store.network(subscription.networkId).currency;
        if (promo.discountAmount != null) {
            subscription.balance = money(subscription.balance + promo.discountAmount);
            return String.format(Locale.ROOT, "%.2f %s added to your balance", promo.discountAmount, currency);
        }
        subscription.discountPercent = promo.discountPercent;
        return String.format(Locale.ROOT, "%.0f%% off your membership and rides", promo.discountPercent);
    }

    private Object register(Req q, Matcher m) {
        JsonObject body = q.json;
        JsonObject errors = check(body, null, true);
        if (errors != null) {
            throw new Fail(422, errors);
        }
        User user = new User();
        user.id = store.newId();
        user.email = str(body, "email").trim();
        String ssoToken = str(body, "authentication_registration_token");
        user.password = blank(ssoToken) ? str(body, "password") : Store.newToken();
        user.firstName = str(body, "first_name").trim();
        user.lastName = str(body, "last_name").trim();
        String phone = str(body, "phone_number");
        user.phoneNumber = validPhone(phone) ? normalisePhone(phone) : null;
        user.pinCode = str(body, "pin_code");
        user.locale = str(body, "locale") != null ? str(body, "locale") : "en";
        user.rfidCardNumber = blank(str(body, "rfid_card_number")) ? null : str(body, "rfid_card_number").trim();
        user.termsAccepted = true;
        JsonObject plan = store.plan(body.get("payment_plan_id").getAsInt());
        user.unitsOfMeasurement = store.network(plan.get("network_id").getAsInt()).defaultUnitsOfMeasurement;
        store.users.add(user);
        if (!blank(ssoToken)) {
            store.ssoRegistrations.remove(ssoToken).userId = user.id;
        }
        String token = Store.newToken();
        store.tokens.put(token, user.id);
        return new Reply(201, applySubscription(user, plan, body, null, () -> store.userJson(user, token)));
    }

    /** subscribe: a membership in the plan's network; resubscribe: a new plan for the one held. */
    private Object subscribe(Req q, boolean change) {
        User user = auth(q);
        JsonObject body = q.json;
        JsonObject errors = check(body, user, false);
        if (errors != null) {
            throw new Fail(422, errors);
        }
        JsonObject plan = store.plan(body.get("payment_plan_id").getAsInt());
        Subscription subscription = store.subscription(user.id, plan.get("network_id").getAsInt());
        if (change && subscription == null) {
            throw fail(404, "You have no membership in this network to change");
        }
        if (!change && subscription != null && subscription.state.equals("active")) {
            throw fail(422, "You are already a member of this network");
        }
        JsonObject userData = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : null;
        if (userData != null && validPhone(str(userData, "phone_number"))) {
            user.phoneNumber = normalisePhone(str(userData, "phone_number"));
        }
        if (userData != null && !blank(str(userData, "rfid_card_number"))) {
            user.rfidCardNumber = str(userData, "rfid_card_number").trim();
        }
        return applySubscription(user, plan, body, subscription, () -> store.userJson(user, null));
    }

    /** Reactivates an expired, suspended or frozen membership on its plan. */
    private Object reactivate(Req q, Matcher m) {
        User user = auth(q);
        JsonObject body = q.json;
        int networkId = body.has("network_id") ? body.get("network_id").getAsInt() : 0;
        Subscription subscription = store.subscription(user.id, networkId);
        if (subscription == null) {
            throw fail(404, "You have no membership in this network");
        }
        if (subscription.state.equals("active")) {
            throw fail(422, "Your membership is already active");
        }
        JsonObject plan = store.plan(subscription.paymentPlanId);
        String method = str(body, "payment_method");
        if (blank(method) || !Store.methods(plan).contains(method)) {
            throw fail(422, "This payment method is not available for your plan");
        }
        if ("credit_card".equals(method) && subscription.card == null) {
            throw fail(422, "Add a credit card to pay by card");
        }
        String code = str(body, "promo_code");
        if (!blank(code) && promoFor(code, plan) == null) {
            throw fail(422, "The promo code is invalid");
        }
        JsonObject renewal = obj("payment_plan_id", plan.get("id"), "payment_method", method, "promo_code", code,
                "auto_renew", subscription.autoRenew);
        return applySubscription(user, plan, renewal, subscription, () -> store.userJson(user, null));
    }

    private Subscription subscription(Req q, Matcher m) {
        User user = auth(q);
        Subscription subscription = store.subscription(user.id, network(m).id);
        if (subscription == null) {
            throw fail(404, "You are not a member of this network");
        }
        return subscription;
    }

    private JsonElement subscriptions(Req q, Matcher m) {
        User user = auth(q);
        List<JsonObject> list = new ArrayList<>();
        for (Subscription subscription : store.subscriptions) {
            if (subscription.userId == user.id) {
                list.add(store.subscriptionJson(subscription));
            }
        }
        return Store.json(list);
    }

    /** Tops up the balance, with the plan's bonus for a prefill amount; errors as PaymentResponse's amount. */
    private Object addFunds(Req q, Matcher m) {
        Subscription subscription = subscription(q, m);
        double amount;
        try {
            amount = Double.parseDouble(q.field("amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            throw new Fail(422, obj("amount", "must be greater than 0"));
        }
        JsonObject plan = store.plan(subscription.paymentPlanId);
        String method = q.field("payment_method");
        if (!Store.methods(plan).contains(method)) {
            throw fail(422, "This payment method is not available for your plan");
        }
        if ("credit_card".equals(method) && subscription.card == null) {
            throw fail(422, "Add a credit card to pay by card");
        }
        double topUp = amount;
        return pay(method, subscription.card, () -> {
            subscription.balance = money(subscription.balance + topUp + bonus(plan, topUp));
            store.invoice(store.user(subscription.userId), subscription.networkId, "Account top-up", topUp, true);
        }, () -> store.subscriptionJson(subscription));
    }

    /**
     * A fast transfer, and a new card's first payment (3-D Secure), are paid on the bank's page,
     * given as the answer's redirect_url; other payments are made at once.
     */
    private JsonObject pay(String method, Card card, Runnable payment, java.util.function.Supplier<JsonObject> answer) {
        boolean confirm = "credit_card".equals(method) && card != null && card.unconfirmed;
        if (!"fast_transfer".equals(method) && !confirm) {
            // Running the payment only writes invoices, balances or states into the Store; no card
            // is charged and no money moves, unlike a real payment.
            payment.run();
            return answer.get();
        }
        int id = store.newId();
        store.payments.put(id, () -> {
            payment.run();
            if (confirm) {
                card.unconfirmed = false;
            }
        });
        JsonObject json = answer.get();
        json.addProperty("redirect_url", store.baseUrl + "payments/" + id);
        return json;
    }

    /** The bank's page of a payment: a form whose sending books it. */
    private Object paymentPage(Req q, Matcher m) {
        if (!store.payments.containsKey(id(m))) {
            throw fail(404, "Payment not found");
        }
        // The bank's page holds only a Pay button and asks for no card details or 3-D Secure
        // check, so sending it always books the payment.
        return "<!DOCTYPE html><html><body><form method=\"post\" action=\"/payments/" + id(m)
                + "\"><button type=\"submit\">Pay</button></form></body></html>";
    }

    /** Books the payment, then sends the browser back to the app's host, where the app ends its payment step. */
    private Object completePayment(Req q, Matcher m) {
        Runnable payment = store.payments.remove(id(m));
        if (payment == null) {
            throw fail(404, "Payment not found");
        }
        payment.run();
        return redirectPage("https://app-us.bikeshare.example/payments/" + id(m), "Back to the app");
    }

    /** A page that sends the browser on to the url at once, with a link to it. */
    private static String redirectPage(String url, String link) {
        return "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + url
                + "\"></head><body><a href=\"" + url + "\">" + link + "</a></body></html>";
    }

    /**
     * The SSO provider's login form sent: back to sso/done, where the app's web view reads the
     * result, with a token for the account's rider, or a registration token and the profile for
     * an account without one, or the error.
     */
    private Object ssoLogin(Req q, Matcher m) {
        Store.SsoAccount account = null;
        for (Store.SsoAccount candidate : store.ssoAccounts) {
            if (candidate.username.equals(q.field("username")) && candidate.password.equals(q.field("password"))) {
                account = candidate;
            }
        }
        User user = account == null ? null
                : account.userId != null ? store.user(account.userId) : store.userByEmail(account.email);
        String token = Store.newToken();
        String back = store.baseUrl + "sso/done?";
        if (account == null) {
            back += extra("sso_error", "The username or password is incorrect");
        } else if (user != null) {
            store.tokens.put(token, user.id);
            back += extra("oauthToken", token);
        } else {
            store.ssoRegistrations.put(token, account);
            back += extra("authentication_registration_token", token) + "&" + extra("first_name", account.firstName)
                    + "&" + extra("last_name", account.lastName) + "&" + extra("email", account.email)
                    + "&" + extra("affiliation", account.affiliation);
        }
        return redirectPage(back, "Continue");
    }

    private static String extra(String key, String value) {
        return java.net.URLEncoder.encode("extra[" + key + "]", java.nio.charset.StandardCharsets.UTF_8) + "="
                + java.net.URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8);
    }

    private Object autoRenewal(Req q, Matcher m, boolean on) {
        Subscription subscription = subscription(q, m);
        if (flag(store.plan(subscription.paymentPlanId), "disable_auto_renew_subscription_change")) {
            throw fail(422, "Auto-renewal can't be changed on this plan");
        }
        subscription.autoRenew = on;
        return store.subscriptionJson(subscription);
    }

    private Object unsubscribe(Req q, Matcher m) {
        Subscription subscription = subscription(q, m);
        for (Rental rental : store.currentRentals(subscription.userId)) {
            if (rental.networkId == subscription.networkId) {
                throw fail(422, "Please end your rentals in this network first");
            }
        }
        subscription.state = "deleted";
        String reason = q.query.get("reason");
        // The note only goes into store.outbox; no message is delivered to anyone.
        store.outbox.add("Membership " + subscription.id + " ended" + (blank(reason) ? "" : ": " + reason));
        return null;
    }

    private Object promoCode(Req q, Matcher m) {
        String code = m.group(1);
        JsonObject plan = store.plan(Store.parseInt(q.query.get("payment_plan_id"), 0));
        Promo promo = null;
        for (Promo candidate : store.promoCodes) {
            if (candidate.code.equalsIgnoreCase(code)) {
                promo = candidate;
            }
        }
        if (promo == null) {
            throw fail(404, "The promo code is invalid");
        }
        if (plan == null || promoFor(code, plan) == null) {
            throw fail(422, "This promo code doesn't apply to the chosen plan");
        }
        return obj("code", promo.code, "discount_amount", promo.discountAmount, "discount_percent", promo.discountPercent);
    }

    private Object applyPromoCode(Req q, Matcher m) {
        User user = auth(q);
        String code = q.field("code");
        int subscriptionId = Store.parseInt(q.field("subscription_id"), 0);
        Subscription subscription = null;
        for (Subscription candidate : store.subscriptions) {
            if (candidate.id == subscriptionId && candidate.userId == user.id) {
                subscription = candidate;
            }
        }
        if (subscription == null) {
            throw fail(404, "Membership not found");
        }
        Promo promo = blank(code) ? null : promoFor(code, store.plan(subscription.paymentPlanId));
        if (promo == null) {
            throw fail(422, "The promo code is invalid");
        }
        if (user.usedPromoCodes.contains(promo.code.toUpperCase(Locale.ROOT))) {
            throw fail(422, "You have already used this promo code");
        }
        return new JsonPrimitive("Promo code " + promo.code + " applied: " + applyPromo(user, subscription, promo));
    }

    // ---- cards, RFID cards and invoices ----

    private Object creditCards(Req q, Matcher m) {
        User user = auth(q);
        List<JsonObject> list = new ArrayList<>();
        for (Subscription subscription : store.subscriptions) {
            if (subscription.userId == user.id && subscription.card != null) {
                list.add(store.cardJson(subscription));
            }
        }
        return Store.json(list);
    }

    /** Saves the card on the member's subscription in network_id; errors as CardResponse reads them. */
    private Object addCreditCard(Req q, Matcher m) {
        User user = auth(q);
        JsonObject body = q.json;
        Subscription subscription = body.has("network_id")
                ? store.subscription(user.id, body.get("network_id").getAsInt()) : null;
        if (subscription == null) {
            throw fail(422, "You have no membership in this network");
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (String name : List.of("first_name", "last_name")) {
            if (blank(str(body, name))) {
                add(errors, name, "can't be blank");
            }
        }
        String number = str(body, "number");
        if (!luhn(number)) {
            add(errors, "number", "Card number is invalid");
        }
        String[] expiry = String.valueOf(str(body, "expiry")).split("/");
        String[] problem = expiryProblem(expiry[0], expiry.length > 1 ? expiry[1] : null);
        if (problem != null) {
            add(errors, problem[0], problem[1]);
        }
        String cvv = str(body, "verification_value");
        if (cvv == null || !cvv.matches("\\d{3,4}")) {
            add(errors, "verification_value", "Security code is invalid");
        }
        if (!errors.isEmpty()) {
            throw new Fail(422, obj("errors", fieldErrors(errors)));
        }
        subscription.card = newCard(number, expiry[0], expiry[1], str(body, "first_name"), str(body, "last_name"));
        return store.cardJson(subscription);
    }

    private Object deleteCreditCard(Req q, Matcher m) {
        User user = auth(q);
        int subscriptionId = Store.parseInt(q.query.get("subscription_id"), 0);
        for (Subscription subscription : store.subscriptions) {
            if (subscription.id == subscriptionId && subscription.userId == user.id && subscription.card != null) {
                subscription.card = null;
                return null;
            }
        }
        throw fail(404, "No card is saved on this membership");
    }

    private Object rfids(Req q, Matcher m) {
        User user = auth(q);
        List<JsonObject> list = new ArrayList<>();
        for (Rfid rfid : store.rfids) {
            if (rfid.userId == user.id) {
                list.add(store.rfidJson(rfid));
            }
        }
        return Store.page(list, q.query.get("page"), q.query.get("per_page"));
    }

    private Rfid newRfid(User user, String uid, String name, String printNumber, String type) {
        Rfid rfid = new Rfid();
        rfid.id = store.newId();
        rfid.userId = user.id;
        rfid.uid = uid;
        rfid.name = name;
        rfid.printNumber = printNumber;
        rfid.type = type;
        rfid.createdAt = store.time(Store.now(), 0);
        store.rfids.add(rfid);
        return rfid;
    }

    private Rfid rfidByUid(String uid) {
        for (Rfid rfid : store.rfids) {
            if (rfid.uid.equalsIgnoreCase(uid)) {
                return rfid;
            }
        }
        return null;
    }

    /** Registers the member's own card by its tag id (hex); errors as UserIdResponse's base. */
    private Object createRfid(Req q, Matcher m) {
        User user = auth(q);
        String uid = q.field("uid") == null ? "" : q.field("uid").trim().toUpperCase(Locale.ROOT);
        String name = q.field("name");
        if (!uid.matches("[0-9A-F]{8,20}")) {
            throw new Fail(422, obj("base", "The card number is invalid", "uid", "is invalid"));
        }
        if (rfidByUid(uid) != null) {
            throw new Fail(422, obj("base", "This card is already registered", "uid", "has already been taken"));
        }
        for (Store.MemberCard card : store.memberCards) {
            if (card.uid.equalsIgnoreCase(uid)) {
                throw new Fail(422, obj("base", "This is a member card: add it as a member card", "uid", "is a member card"));
            }
        }
        if (blank(name)) {
            throw new Fail(422, obj("base", "The card name can't be blank"));
        }
        return store.rfidJson(newRfid(user, uid, name.trim(), "", "custom"));
    }

    /** Claims a member card from the network's stock by its tag id. */
    private Object syncMemberCard(Req q, Matcher m) {
        User user = auth(q);
        String uid = q.field("uid") == null ? "" : q.field("uid").trim();
        Store.MemberCard found = null;
        for (Store.MemberCard card : store.memberCards) {
            if (card.uid.equalsIgnoreCase(uid)) {
                found = card;
            }
        }
        if (found == null) {
            throw fail(404, rfidByUid(uid) != null ? "This card is already registered" : "No member card matches this card");
        }
        store.memberCards.remove(found);
        Rfid rfid = newRfid(user, found.uid.toUpperCase(Locale.ROOT), "Member card", found.printNumber, "member_card");
        user.rfidCardNumber = found.printNumber;
        return store.rfidJson(rfid);
    }

    private Rfid rfid(Req q, Matcher m) {
        User user = auth(q);
        for (Rfid rfid : store.rfids) {
            if (rfid.id == id(m) && rfid.userId == user.id) {
                return rfid;
            }
        }
        throw fail(404, "Card not found");
    }

    private Object renameRfid(Req q, Matcher m) {
        Rfid rfid = rfid(q, m);
        if (blank(q.field("name"))) {
            throw fail(422, "The card name can't be blank");
        }
        rfid.name = q.field("name").trim();
        return store.rfidJson(rfid);
    }

    private Object deleteRfid(Req q, Matcher m) {
        Rfid rfid = rfid(q, m);
        store.rfids.remove(rfid);
        User user = store.user(rfid.userId);
        if (rfid.type.equals("member_card") && rfid.printNumber.equals(user.rfidCardNumber)) {
            user.rfidCardNumber = null;
        }
        return new JsonObject();
    }

    private Invoice invoice(Req q, Matcher m) {
        User user = auth(q);
        for (Invoice invoice : store.invoices) {
            if (invoice.id == id(m) && invoice.userId == user.id) {
                return invoice;
            }
        }
        throw fail(404, "Invoice not found");
    }

    private Object invoices(Req q, Matcher m) {
        User user = auth(q);
        boolean unpaidOnly = isTrue(q.query.get("unpaid_only"));
        String network = q.query.get("network_id");
        List<Invoice> mine = new ArrayList<>();
        for (Invoice invoice : store.invoices) {
            if (invoice.userId == user.id && (!unpaidOnly || invoice.paidAt == null)
                    && (network == null || network.equals(String.valueOf(invoice.networkId)))) {
                mine.add(invoice);
            }
        }
        mine.sort(Comparator.comparingInt((Invoice i) -> i.id));
        Collections.reverse(mine);
        List<JsonObject> list = new ArrayList<>();
        for (Invoice invoice : mine) {
            list.add(store.invoiceJson(invoice));
        }
        return Store.page(list, q.query.get("page"), q.query.get("per_page"));
    }

    private Object payInvoice(Req q, Matcher m) {
        Invoice invoice = invoice(q, m);
        if (invoice.paidAt != null) {
            throw fail(422, "This invoice has already been paid");
        }
        String method = q.field("payment_method");
        Subscription subscription = store.subscription(invoice.userId, invoice.networkId);
        JsonObject methods = store.invoiceJson(invoice).getAsJsonObject("available_payment_methods");
        if ("credit_card".equals(method)) {
            if (methods.getAsJsonArray("credit_cards").size() == 0) {
                throw fail(422, "Add a credit card to pay by card");
            }
        } else if (!"fast_transfer".equals(method) || !methods.get("fast_transfer").getAsBoolean()) {
            throw fail(422, "This payment method can't be used for this invoice");
        }
        return pay(method, subscription != null ? subscription.card : null, () -> {
            invoice.paidAt = store.time(Store.now(), invoice.networkId);
            if (subscription != null && subscription.state.equals("suspended")) {
                subscription.state = "active";
            }
        }, () -> store.invoiceJson(invoice));
    }
}
