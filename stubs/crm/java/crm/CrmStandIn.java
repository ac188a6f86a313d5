/*
 * Runs an HTTP server on the loopback address at a free port, whose state is loaded from
 * crm/crm-data.json by the constructor before the server starts, with each employee's rejected
 * profiles seeding both the profile map and the rejected set. Requests are routed by path inside
 * one synchronized handler, so they run one at a time even though the executor is a thread pool;
 * any RuntimeException while handling becomes a 400 reply. Posted profiles feed back into later
 * downloads: a profile posted this month marks that doctor with status "1", and an update lifts
 * the rejection. Uploaded calls are refused below minAppVersion or when the same employee already
 * has a stored call to that doctor on the same first ten characters of CallDate.
 */
package crm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's CRM service, which can't be had here (not part of the app): an HTTP
 * server on 127.0.0.1, on a free port, doing the work of every endpoint that the app calls, from
 * the data file crm/crm-data.json (a few employees and their data) and from what the app posts.
 * Paths are those below the app's ExtraClass URLs; root() is what they point at.
 */
public class CrmStandIn {

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new Gson();
    /** Doctor profiles by PK_ID: the data file's rejected ones and those posted. */
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Set<String> rejected = new LinkedHashSet<>();
    /** Month (yyyy-MM) of the last profile posted, by employee id and doctor id. */
    private final Map<String, String> profiledIn = new HashMap<>();
    private final List<JsonObject> calls = new ArrayList<>();
    private int nextProfileId = 1000;

    public CrmStandIn() throws IOException {
        try (InputStream in = CrmStandIn.class.getResourceAsStream("/crm/crm-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement employee : data.getAsJsonArray("employees")) {
            for (JsonElement profile : employee.getAsJsonObject().getAsJsonArray("rejected")) {
                profiles.put(text(profile, "PK_ID"), profile.getAsJsonObject());
                rejected.add(text(profile, "PK_ID"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Raises (or lowers) the lowest app version whose calls are taken.
     */
    public synchronized void setMinAppVersion(String version) {
        data.addProperty("minAppVersion", version);
    }

    public synchronized List<JsonObject> profiles() {
        return new ArrayList<>(profiles.values());
    }

    public synchronized List<JsonObject> calls() {
        return new ArrayList<>(calls);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        try {
            if (path.startsWith("/MobileService/MobileService.svc/DownloadFileformio/") && parts.length == 7) {
                JsonObject employee = employee(parts[4]);
                if (employee == null || !text(employee, "mobile").equals(parts[5])) {
                    reply(exchange, 404, "Unknown employee or mobile number".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 200, dataFile(employee).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/CCL_MobileService/api/DoctorProfile/DoctorProfileInsert")) {
                String verdict = postProfile(new JsonParser().parse(body(exchange)).getAsJsonObject());
                reply(exchange, 200, ("{\"data\":[{\"msg\":\"" + verdict + "\"}]}").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/CCLMobileService/SchdulerDayView.asmx/GetRejectDoctors")) {
                String employeeId = text(new JsonParser().parse(body(exchange)), "pEmployeeId");
                if (employee(employeeId) == null) {
                    reply(exchange, 400, "Unknown employee".getBytes(StandardCharsets.UTF_8));
                } else {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("d", rejectedOf(employeeId).toString());
                    reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/AppCRM/WebService/MobileService.svc/UploadCallsData_New/")) {
                JsonArray verdicts = uploadCalls(new JsonParser().parse(body(exchange)).getAsJsonArray());
                // the verdicts go back as one JSON string, quoted and escaped
                reply(exchange, 200, gson.toJson(verdicts.toString()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/AppCRM/")) {
                InputStream file = CrmStandIn.class.getResourceAsStream("/crm/files/" + path.substring("/AppCRM/".length()));
                if (file == null) {
                    reply(exchange, 404, "No such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    try (InputStream in = file) {
                        reply(exchange, 200, readAll(in));
                    }
                }
            } else {
                reply(exchange, 404, "No such service".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, ("Bad request: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The day's data file: XML whose Data element holds one node per list, each list as JSON text.
     * Lists inside a row are sent as JSON strings, which the app parses a second time.
     */
    private String dataFile(JsonObject employee) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<DataFile><Data>");
        JsonObject nodes = employee.getAsJsonObject("nodes").deepCopy();
        for (JsonElement doctor : nodes.getAsJsonArray("GetDoctorsProfile")) {
            if (thisMonth().equals(profiledIn.get(text(employee, "empid") + "/" + text(doctor, "DoctorId")))) {
                doctor.getAsJsonObject().addProperty("status", "1");
            }
        }
        JsonArray rejectedProfiles = rejectedOf(text(employee, "empid"));
        for (JsonElement profile : rejectedProfiles) {
            profile.getAsJsonObject().addProperty("DoctorName", text(profile, "doctorName"));
        }
        nodes.add("GetRejectedDoctors", rejectedProfiles);
        for (Map.Entry<String, JsonElement> node : nodes.entrySet()) {
            for (JsonElement row : node.getValue().getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                    if (!field.getValue().isJsonPrimitive()) {
                        field.setValue(new JsonPrimitive(field.getValue().toString()));
                    }
                }
            }
            String json = node.getValue().toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            xml.append('<').append(node.getKey()).append('>').append(json).append("</").append(node.getKey()).append('>');
        }
        return xml.append("</Data></DataFile>").toString();
    }

    /**
     * PK_ID "0" stores a new profile; a known PK_ID replaces that profile and lifts its rejection.
     */
    private String postProfile(JsonObject profile) {
        String id = text(profile, "PK_ID");
        String verdict;
        if (id.equals("0")) {
            id = String.valueOf(nextProfileId++);
            profile.addProperty("PK_ID", id);
            verdict = "INSERTED";
        } else if (profiles.containsKey(id)) {
            rejected.remove(id);
            verdict = "UPDATED SUCESSFULLY";
        } else {
            return "RECORD NOT FOUND";
        }
        profiles.put(id, profile);
        profiledIn.put(text(profile, "employeeId") + "/" + text(profile, "doctorId"), thisMonth());
        return verdict;
    }

    private JsonArray rejectedOf(String employeeId) {
        JsonArray list = new JsonArray();
        for (String id : rejected) {
            if (text(profiles.get(id), "employeeId").equals(employeeId)) {
                list.add(profiles.get(id).deepCopy());
            }
        }
        return list;
    }

    /**
     * One verdict per call: below the data file's minimum version a call is refused; a second call
     * to the same doctor on the same day is refused; any other is stored.
     */
    private JsonArray uploadCalls(JsonArray posted) {
        JsonArray verdicts = new JsonArray();
        for (JsonElement element : posted) {
            JsonObject call = element.getAsJsonObject();
            String message = "CallSaved";
            if (compareVersions(text(call, "Appversion"), text(data, "minAppVersion")) < 0) {
                message = "Application Version Not Allowed";
            } else {
                for (JsonObject saved : calls) {
                    if (text(saved, "EmployeeId").equals(text(call, "EmployeeId")) && text(saved, "DoctorId").equals(text(call, "DoctorId"))
                            && text(saved, "CallDate").substring(0, 10).equals(text(call, "CallDate").substring(0, 10))) {
                        message = "Already Executed";
                    }
                }
            }
            if (message.equals("CallSaved")) {
                calls.add(call);
            }
            JsonObject verdict = new JsonObject();
            verdict.addProperty("isExecutedSuccessfully", message.equals("CallSaved"));
            verdict.addProperty("CallResponseMessage", message);
            verdicts.add(verdict);
        }
        return verdicts;
    }

    private static int compareVersions(String version, String minimum) {
        String[] a = version.split("\\."), b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private JsonObject employee(String employeeId) {
        for (JsonElement employee : data.getAsJsonArray("employees")) {
            if (text(employee, "empid").equals(employeeId)) {
                return employee.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String thisMonth() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
