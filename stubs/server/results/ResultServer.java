// Stands in for the app's results server: it answers the app's androidApp/*.php requests with
// results that it computes from the raw counts in the tables under stubs/server/data.
// Start: java stubs/server/results/ResultServer.java [port] [data folder]
package results;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ResultServer implements HttpHandler {

    /** Registered voters, rejected votes and votes per party (in candidate order) of one area. */
    static final class Count {
        int registered;
        int rejected;
        final int[] votes;

        Count(int parties) {
            votes = new int[parties];
        }

        void add(Count other) {
            registered += other.registered;
            rejected += other.rejected;
            for (int i = 0; i < votes.length; i++) {
                votes[i] += other.votes[i];
            }
        }

        int valid() {
            int valid = 0;
            for (int v : votes) {
                valid += v;
            }
            return valid;
        }
    }

    private final List<Map<String, String>> translations;
    private final List<Map<String, String>> candidates;
    private final List<Map<String, String>> provinces;
    private final List<Map<String, String>> districts;
    private final List<Map<String, String>> divisions;
    /** Counts by division code, and by district code followed by a comma for a postal count. */
    private final Map<String, Count> counts = new HashMap<>();
    private final Set<String> registeredIds = ConcurrentHashMap.newKeySet();
    private HttpServer http;

    public ResultServer(Path data) throws IOException {
        translations = table(data.resolve("translate.tsv"));
        candidates = table(data.resolve("candidate.tsv"));
        provinces = table(data.resolve("province.tsv"));
        districts = table(data.resolve("distric.tsv"));
        divisions = table(data.resolve("divition.tsv"));
        for (Map<String, String> row : table(data.resolve("counts.tsv"))) {
            Count count = new Count(candidates.size());
            count.registered = Integer.parseInt(row.get("Registered"));
            count.rejected = Integer.parseInt(row.get("Rejected"));
            for (int i = 0; i < candidates.size(); i++) {
                count.votes[i] = Integer.parseInt(row.get(candidates.get(i).get("PartyCode")));
            }
            counts.put(row.get("Area"), count);
        }
    }

    public static void main(String[] args) throws IOException {
        ResultServer server = new ResultServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Results server on http://127.0.0.1:" + server.port());
    }

    /** Listens on 127.0.0.1 at port, or at a free port when port is 0. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/androidApp/", this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The GCM registration ids that devices have registered and not taken back. */
    public Set<String> registeredIds() {
        return registeredIds;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        Object answer;
        switch (path.substring("/androidApp/".length())) {
            case "getElectionDetails.php":
                answer = electionDetails();
                break;
            case "getDivitionData.php":
                answer = divisionResult(division(params.get("divitionCode")));
                break;
            case "getDistricVotes.php":
                answer = districtResult(district(params.get("districCode")), false);
                break;
            case "getDistricPostalResult.php":
                answer = districtResult(district(params.get("districCode")), true);
                break;
            case "allIlandResult.php":
                answer = allIslandResult();
                break;
            case "register.php":
                registeredIds.add(params.get("regId"));
                answer = object("success", "1");
                break;
            case "unregister.php":
                registeredIds.remove(params.get("regId"));
                answer = object("success", "1");
                break;
            default:
                answer = null;
        }
        byte[] body = answer == null ? new byte[0] : json(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> electionDetails() {
        List<Object> provinceList = new ArrayList<>();
        for (Map<String, String> province : provinces) {
            List<Object> districtList = new ArrayList<>();
            for (Map<String, String> district : districts) {
                if (!district.get("ProvinceId").equals(province.get("provinceId"))) {
                    continue;
                }
                List<Object> divisionList = new ArrayList<>();
                for (Map<String, String> division : divisions) {
                    if (division.get("DistricID").equals(district.get("DistricId"))) {
                        Map<String, Object> result = divisionResult(division);
                        Map<String, Object> entry = new LinkedHashMap<>(division);
                        entry.put("ProvinceId", district.get("ProvinceId"));
                        entry.put("DivitionVotesSummery", result.get("DivitionSummery"));
                        entry.put("DivitionPartyVotes", result.get("DivitionPartyVotes"));
                        divisionList.add(entry);
                    }
                }
                Map<String, Object> postal = districtResult(district, true);
                Map<String, Object> whole = districtResult(district, false);
                Map<String, Object> entry = new LinkedHashMap<>(district);
                entry.put("divition", divisionList);
                entry.put("DivitionPostalVotesSummery", postal.get("DivitionSummery"));
                entry.put("PostalPartyVotes", postal.get("DivitionPartyVotes"));
                entry.put("DivitionAllPartyVotes", whole.get("DivitionSummery"));
                entry.put("AllPartyVotes", whole.get("DivitionPartyVotes"));
                districtList.add(entry);
            }
            Map<String, Object> entry = new LinkedHashMap<>(province);
            entry.put("distric", districtList);
            provinceList.add(entry);
        }
        Map<String, Object> answer = object("success", "1");
        answer.put("Translate", translations);
        answer.put("Candidate", candidates);
        answer.put("provincedetails", provinceList);
        return answer;
    }

    private Map<String, Object> divisionResult(Map<String, String> division) {
        if (division == null) {
            return result(0, null, null, null, "", null);
        }
        String code = division.get("DivitionCode");
        return result(Integer.parseInt(division.get("DivitionId")), division.get("DistricID"),
                districtCode(division.get("DistricID")), code, code, counts.get(code));
    }

    /** The district's postal count, or its divisions and postal count together. */
    private Map<String, Object> districtResult(Map<String, String> district, boolean postal) {
        if (district == null) {
            return result(0, null, null, null, "", null);
        }
        String code = district.get("DistricCode");
        Count total = null;
        if (!postal) {
            for (Map<String, String> division : divisions) {
                if (division.get("DistricID").equals(district.get("DistricId"))) {
                    total = sum(total, counts.get(division.get("DivitionCode")));
                }
            }
        }
        total = sum(total, counts.get(code + ","));
        return result(Integer.parseInt(district.get("DistricId")), district.get("DistricId"), code,
                null, postal ? "P" : "", total);
    }

    private Map<String, Object> allIslandResult() {
        Count total = null;
        for (Map<String, String> district : districts) {
            total = sum(total, counts.get(district.get("DistricCode") + ","));
        }
        for (Map<String, String> division : divisions) {
            total = sum(total, counts.get(division.get("DivitionCode")));
        }
        return result(1, "1", null, null, "", total);
    }

    /**
     * The answer for one area: its summary row with id summaryId and one row per party, ids
     * summaryId * 100 + party number; both empty when the area has no counts yet.
     */
    private Map<String, Object> result(int summaryId, String disId, String districtCode,
            String divisionCode, String pollingNo, Count count) {
        List<Object> summary = new ArrayList<>();
        List<Object> partyVotes = new ArrayList<>();
        if (count != null) {
            int valid = count.valid();
            int polled = valid + count.rejected;
            Map<String, Object> row = object("DivitionSummeryID", summaryId);
            row.put("DistricNo", districtCode);
            row.put("DivitionCode", divisionCode);
            row.put("PollingDivitionNo", pollingNo);
            row.put("ValidVotes", valid);
            row.put("ValidVotesPercent", percent(valid, polled));
            row.put("Reject", count.rejected);
            row.put("RejectPercent", percent(count.rejected, polled));
            row.put("TotalPolled", polled);
            row.put("TotalPolledPercent", percent(polled, count.registered));
            row.put("RegisteredVotes", count.registered);
            summary.add(row);
            for (int i = 0; i < count.votes.length; i++) {
                Map<String, Object> party = object("resultID", summaryId * 100 + i + 1);
                party.put("partyID", candidates.get(i).get("PartyCode"));
                party.put("votes", count.votes[i]);
                party.put("percentage", percent(count.votes[i], valid));
                party.put("disID", disId);
                party.put("allIland", disId);
                party.put("divitionNo", divisionCode);
                party.put("districNo", districtCode);
                partyVotes.add(party);
            }
        }
        Map<String, Object> answer = object("suc", count == null ? "0" : "1");
        answer.put("DivitionSummery", summary);
        answer.put("DivitionPartyVotes", partyVotes);
        return answer;
    }

    private Count sum(Count total, Count count) {
        if (count == null) {
            return total;
        }
        if (total == null) {
            total = new Count(candidates.size());
        }
        total.add(count);
        return total;
    }

    private static double percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 10000.0 / whole) / 100.0;
    }

    private Map<String, String> division(String code) {
        return find(divisions, "DivitionCode", code);
    }

    private Map<String, String> district(String code) {
        return find(districts, "DistricCode", code);
    }

    private String districtCode(String districtId) {
        return find(districts, "DistricId", districtId).get("DistricCode");
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> row : rows) {
            if (row.get(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> object(String key, Object value) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put(key, value);
        return object;
    }

    /** A tab-separated table: a header line, then a row per line; lines starting # are notes. */
    private static List<Map<String, String>> table(Path file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            if (header == null) {
                header = cells;
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], cells[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The query string's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':')
                        .append(json(entry.getValue()));
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            out.append(']');
        } else if (value instanceof Number) {
            out.append(value);
        } else if (value == null) {
            out.append("null");
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < ' ') {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
        return out.toString();
    }
}
