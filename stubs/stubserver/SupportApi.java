/*
 * The help centre (data/api/HelpApi), issue tickets (data/api/IssuesApi) and location telemetry
 * (eyeball/api/EyeballApi) of the stand-in backend (see StubServer), each under its own path on
 * the one server. Ticket errors come as {"errors": [{"status", "detail"}]}, as the app's
 * IssueErrorResponseEntity reads them.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Store.HelpCategory;
import stubserver.Store.HelpPage;
import stubserver.Store.Rental;
import stubserver.Store.User;
import stubserver.Store.Vehicle;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Part;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import static stubserver.Store.obj;

final class SupportApi {

    static final String HELP = "faq/api/";
    static final String ISSUES = "issues/";
    static final String EYEBALL = "eyeball/";

    private static final long ISSUE_TOKEN_LIFETIME = 3600_000L;
    private static final int MAX_ATTACHMENT_BYTES = 10 * 1024 * 1024;

    private final Store store;
    private final Map<String, Long> issueTokenExpiry = new java.util.HashMap<>();

    SupportApi(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.on("GET", HELP + "categories/hierarchy_with_info", this::categories);
        server.on("GET", HELP + "pages/(\\d+)", this::page);
        server.on("POST", ISSUES + "v1/tokens/exchange", this::exchangeToken);
        server.on("POST", ISSUES + "v1/app/tickets", this::createTicket);
        server.on("POST", EYEBALL + "eyeball_data", this::eyeballData);
    }

    private static Fail issueFail(int status, String... details) {
        List<JsonObject> errors = new ArrayList<>();
        for (String detail : details) {
            errors.add(obj("status", status, "detail", detail));
        }
        return new Fail(status, obj("errors", errors));
    }

    // ---- help centre ----

    private boolean helpCovers(Req q) {
        return store.help.networkIds.contains(Store.parseInt(q.query.get("network_id"), -1));
    }

    private HelpPage helpPage(int id) {
        for (HelpPage page : store.help.pages) {
            if (page.id == id) {
                return page;
            }
        }
        return null;
    }

    /** CategoryEntity: its pages as id and title, its children nested. */
    private JsonObject categoryJson(HelpCategory category) {
        List<JsonObject> pages = new ArrayList<>();
        for (int id : category.pages) {
            HelpPage page = helpPage(id);
            if (page != null) {
                pages.add(obj("id", page.id, "title", page.title));
            }
        }
        List<JsonObject> children = new ArrayList<>();
        for (HelpCategory child : category.children) {
            children.add(categoryJson(child));
        }
        return obj("id", category.id, "name", category.name, "description", category.description,
                "kind", category.kind, "pages", pages, "children", children);
    }

    private Object categories(Req q, Matcher m) {
        List<JsonObject> list = new ArrayList<>();
        if (helpCovers(q)) {
            for (HelpCategory category : store.help.categories) {
                list.add(categoryJson(category));
            }
        }
        return obj("categories", list);
    }

    /** PageDetailsEntity: the page and the images its HTML shows, each <img> with its alt as the name. */
    private Object page(Req q, Matcher m) {
        HelpPage page = helpCovers(q) ? helpPage(Integer.parseInt(m.group(1))) : null;
        if (page == null) {
            throw issueFail(404, "Page not found");
        }
        List<JsonObject> images = new ArrayList<>();
        Matcher image = java.util.regex.Pattern.compile("<img(?:(?=[^>]*\\balt=\"([^\"]*)\"))?(?=[^>]*\\bsrc=\"([^\"]+)\")[^>]*>").matcher(page.content);
        while (image.find()) {
            images.add(obj("id", images.size() + 1, "page", page.id, "name", image.group(1), "type", null,
                    "size", null, "url", image.group(2)));
        }
        return obj("page", obj("id", page.id, "title", page.title, "content", page.content, "kind", page.kind,
                "show_message_form", page.showMessageForm, "allow_attachments", page.allowAttachments),
                "inline_images", images);
    }

    // ---- issue tickets ----

    /** Trades a signed-in rider's main-API token for a ticket token; any app key is accepted. */
    private Object exchangeToken(Req q, Matcher m) {
        String key = q.field("application_public_access_key");
        if (key == null || key.isBlank()) {
            throw issueFail(422, "application_public_access_key can't be blank");
        }
        User user = store.userByToken(q.field("sobi_oauth_token"));
        if (user == null) {
            throw issueFail(401, "The OAuth token is not valid");
        }
        String token = Store.newToken();
        long expires = Store.now() + ISSUE_TOKEN_LIFETIME;
        store.issueTokens.put(token, user.id);
        issueTokenExpiry.put(token, expires);
        return obj("token", token, "exp", store.time(expires, 0));
    }

    /**
     * A ticket from a signed-in rider (Authorization: the exchanged token) or from the app
     * (application_id); its text parts and attachments are kept.
     */
    private Object createTicket(Req q, Matcher m) {
        String token = q.token();
        String applicationId = q.part("application_id");
        User user = null;
        if (token != null) {
            Integer userId = store.issueTokens.get(token);
            Long expires = issueTokenExpiry.get(token);
            if (userId == null || expires == null || expires < Store.now()) {
                throw issueFail(401, "The token is not valid or has expired");
            }
            user = store.user(userId);
        } else if (applicationId == null || applicationId.isBlank()) {
            throw issueFail(401, "A token or an application id is required");
        }
        List<String> problems = new ArrayList<>();
        String network = q.part("network_id");
        if (network == null || store.network(Store.parseInt(network, -1)) == null) {
            problems.add("network_id is not a known network");
        }
        for (String name : List.of("type", "subject", "description")) {
            String value = q.part(name);
            if (value == null || value.isBlank()) {
                problems.add(name + " can't be blank");
            }
        }
        List<JsonObject> attachments = new ArrayList<>();
        for (Part part : q.parts) {
            if (part.fileName != null) {
                if (part.data.length > MAX_ATTACHMENT_BYTES) {
                    problems.add(part.fileName + " is larger than 10 MB");
                }
                attachments.add(obj("name", part.fileName, "content_type", part.contentType, "size", part.data.length));
            }
        }
        if (!problems.isEmpty()) {
            throw issueFail(422, problems.toArray(new String[0]));
        }
        String email = q.part("user_email");
        JsonObject ticket = obj("id", store.newId(), "user_id", user != null ? user.id : null,
                "application_id", applicationId, "network_id", Integer.parseInt(network.trim()),
                "type", q.part("type"), "subject", q.part("subject"), "description", q.part("description"),
                "category", q.part("category"), "user_email", email != null ? email : user != null ? user.email : null,
                "attachments", attachments, "created_at", store.time(Store.now(), Integer.parseInt(network.trim())));
        store.tickets.add(ticket);
        return new Reply(201, obj("id", ticket.get("id")));
    }

    // ---- telemetry ----

    /** Keeps each position; a signed-in rider's position during a ride moves the vehicle and extends its path. */
    private Object eyeballData(Req q, Matcher m) {
        JsonElement content = q.json.get("content");
        if (content == null || !content.isJsonObject()) {
            throw MainApi.fail(422, "content is missing");
        }
        JsonObject data = content.getAsJsonObject();
        double lat = Store.num(data, "lat");
        double lng = Store.num(data, "long");
        if (!data.has("lat") || !data.has("long") || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw MainApi.fail(422, "lat and long must be a position");
        }
        User user = store.userByToken(q.token());
        JsonObject record = data.deepCopy();
        record.add("user_id", Store.json(user != null ? user.id : null));
        record.addProperty("received_at", Store.now());
        store.telemetry.add(record);
        if (user != null) {
            for (Rental rental : store.currentRentals(user.id)) {
                if (rental.status.equals("rented")) {
                    Vehicle vehicle = store.vehicle(rental.vehicleId);
                    vehicle.position = new double[]{lng, lat};
                    rental.path.add(vehicle.position.clone());
                }
            }
        }
        return new Reply(201, null);
    }
}
