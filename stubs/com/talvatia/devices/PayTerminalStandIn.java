// Stand-in for the LAN card terminals the till pays through over HTTP (JOBS.md job 19), on 127.0.0.1:
//   YEDPAY  (YedPayWork, port 5000): GET health; POST transactions, transactions/payments, transactions/detail,
//           transactions/refund, payment/cancel; answers {"success", "data", "error": {"message"}}, a
//           transaction's data.status is "pending", "paid", "failed", "refunded" or "void".
//   YQSH    (YqshHttpWork, port 5088): POST /api {"commandStr": heart_beat | online_pay | query_pay | cancel_pay |
//           online_refund, "money", "tradeNo"}; answers {"resultCode", "resultMsg"}: 200 done, 9252 still paying,
//           9250 cancelled or declined.
// Point the POS setting's ip at 127.0.0.1 and start the terminal with start(protocol, port).
// A payment waits for a card that nobody taps: it is never approved by the terminal itself. The test or run
// approves the payment waiting on the terminal with approve(), or refuses it with decline(reason); the till's
// cancel ends it. A refund goes through at once for a payment this terminal approved, and is refused otherwise.
package com.talvatia.devices;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PayTerminalStandIn {

    public enum Protocol { YEDPAY, YQSH }

    /** One payment on the terminal: its id, amount (yuan text as sent) and status. */
    public static final class Trade {
        public final String id;
        public final String amount;
        public String status = "pending";
        public String failMsg;

        Trade(String id, String amount) {
            this.id = id;
            this.amount = amount;
        }
    }

    private final Protocol protocol;
    private final HttpServer server;
    private final Map<String, Trade> trades = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private int nextId = 1;

    private PayTerminalStandIn(Protocol protocol, int port) throws IOException {
        this.protocol = protocol;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a terminal speaking protocol on 127.0.0.1:port (0 = any free port). */
    public static PayTerminalStandIn start(Protocol protocol, int port) throws IOException {
        return new PayTerminalStandIn(protocol, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths (and YQSH commands) the till sent, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The payment waiting for a card, or null. */
    public synchronized Trade getPending() {
        for (Trade trade : trades.values()) {
            if ("pending".equals(trade.status)) {
                return trade;
            }
        }
        return null;
    }

    public synchronized Trade getTrade(String id) {
        return trades.get(id);
    }

    /** A card pays the waiting payment; false when none waits. */
    public synchronized boolean approve() {
        Trade trade = getPending();
        if (trade == null) {
            return false;
        }
        trade.status = "paid";
        return true;
    }

    /** The terminal refuses the waiting payment with reason; false when none waits. */
    public synchronized boolean decline(String reason) {
        Trade trade = getPending();
        if (trade == null) {
            return false;
        }
        trade.status = "failed";
        trade.failMsg = reason;
        return true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = readJson(exchange.getRequestBody());
        JsonObject answer;
        synchronized (this) {
            if (protocol == Protocol.YEDPAY) {
                requests.add(path);
                answer = yedPay(path, body, exchange.getRequestHeaders().getFirst("Authorization"));
            } else {
                requests.add(path + " " + str(body, "commandStr"));
                answer = yqsh(path, body);
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject yedPay(String path, JsonObject body, String signature) {
        if (signature == null || signature.isEmpty()) {
            return yedFail("missing signature");
        }
        switch (path) {
            case "/health":
                return yedOk(new JsonObject());
            case "/transactions": {
                Trade trade = new Trade("T" + nextId++, str(body, "amount"));
                trades.put(trade.id, trade);
                JsonObject data = tradeJson(trade);
                data.addProperty("pin_key", "");
                return yedOk(data);
            }
            case "/transactions/payments":
            case "/transactions/detail": {
                Trade trade = trades.get(str(body, "transaction_id"));
                if (trade == null) {
                    return yedFail("transaction not found");
                }
                return yedOk(tradeJson(trade));
            }
            case "/payment/cancel": {
                Trade trade = trades.get(str(body, "transaction_id"));
                if (trade != null && "pending".equals(trade.status)) {
                    trade.status = "void";
                }
                return trade == null ? yedFail("transaction not found") : yedOk(tradeJson(trade));
            }
            case "/transactions/refund": {
                Trade trade = trades.get(str(body, "transaction_id"));
                if (trade == null || !"paid".equals(trade.status)) {
                    return yedFail("transaction not paid");
                }
                trade.status = "refunded";
                return yedOk(tradeJson(trade));
            }
            default:
                return yedFail("unknown path " + path);
        }
    }

    private JsonObject yqsh(String path, JsonObject body) {
        if (!"/api".equals(path)) {
            return yqshAnswer("404", "unknown path " + path);
        }
        String tradeNo = str(body, "tradeNo");
        Trade trade = trades.get(tradeNo);
        switch (str(body, "commandStr")) {
            case "heart_beat":
                return yqshAnswer("200", "ok");
            case "online_pay":
                if (trade != null && !"void".equals(trade.status) && !"failed".equals(trade.status)) {
                    return yqshAnswer("9001", "trade " + tradeNo + " exists");
                }
                trades.put(tradeNo, new Trade(tradeNo, str(body, "money")));
                return yqshAnswer("9252", "paying");
            case "query_pay":
                if (trade == null) {
                    return yqshAnswer("9404", "trade not found");
                }
                if ("paid".equals(trade.status)) {
                    return yqshAnswer("200", "paid");
                }
                if ("void".equals(trade.status)) {
                    return yqshAnswer("9250", "cancelled");
                }
                if ("failed".equals(trade.status)) {
                    return yqshAnswer("9250", trade.failMsg);
                }
                return yqshAnswer("9252", "paying");
            case "cancel_pay":
                if (trade != null && "pending".equals(trade.status)) {
                    trade.status = "void";
                }
                return yqshAnswer("200", "ok");
            case "online_refund":
                if (trade == null || !"paid".equals(trade.status)) {
                    return yqshAnswer("9405", "trade not paid");
                }
                trade.status = "refunded";
                return yqshAnswer("200", "refunded");
            default:
                return yqshAnswer("9400", "unknown command");
        }
    }

    private static JsonObject tradeJson(Trade trade) {
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", trade.id);
        data.addProperty("amount", trade.amount);
        data.addProperty("status", trade.status);
        return data;
    }

    private static JsonObject yedOk(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject yedFail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        answer.add("error", error);
        return answer;
    }

    private static JsonObject yqshAnswer(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("resultMsg", msg);
        return answer;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject readJson(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
