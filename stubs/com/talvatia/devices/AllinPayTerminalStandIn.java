// Stand-in for the AllinPay card payment terminal on the shop's LAN: an HTTP server on 127.0.0.1 at the port of the
// shop's AllinPay terminal setting, taking the form posts the till's AllinPay work sends to /trans (BUSINESS_ID and
// its fields) and answering JSON as the terminal does (REJCODE "00" success): 900300005 its merchant (MERCH_ID);
// a sale of the AMOUNT asked (100100001 bank card, answered with a reference REF_NO and date; 100300001/100300002
// scan, with a ticket TRANS_TICKET_NO); 600000002 a trade by its TRANS_TRACE_NO (TRANS_STATE PAIED or RETURNED);
// 300100001 / 300300001 a refund of at most what is left of the sale the ORIG_REF_NO or ORIG_TRANS_TICKET_NO names;
// 900200003 cancels the trade waiting on the terminal (none waits here: sales are taken at once).
package com.talvatia.devices;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AllinPayTerminalStandIn implements AutoCloseable {
    public static final String MERCH_ID = "AP0001";

    private final HttpServer server;
    /** The sales taken, each with what is left of it to refund (LEFT). */
    private final List<JSONObject> sales = new ArrayList<>();
    private int seq;

    public AllinPayTerminalStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/trans", exchange -> {
            byte[] answer;
            try {
                Map<String, String> form = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                answer = trans(form).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                answer = ("{\"REJCODE\":\"96\",\"REJCODE_CN\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The sales the terminal took (BUSINESS_ID, AMOUNT, REF_NO or TRANS_TICKET_NO, LEFT...). */
    public synchronized List<JSONObject> getSales() {
        return new ArrayList<>(sales);
    }

    private synchronized JSONObject trans(Map<String, String> form) throws Exception {
        String businessId = form.get("BUSINESS_ID");
        JSONObject answer = new JSONObject().put("REJCODE", "00").put("BUSINESS_ID", businessId).put("MERCH_ID", MERCH_ID)
                .put("TRANS_TRACE_NO", form.get("TRANS_TRACE_NO"));
        long amount = form.containsKey("AMOUNT") ? Long.parseLong(form.get("AMOUNT")) : 0;
        switch (businessId == null ? "" : businessId) {
            case "900300005":
            case "900200003":
                return answer;
            case "100100001":
            case "100300001":
            case "100300002": {
                if (amount <= 0) {
                    return reject("13", "invalid amount");
                }
                boolean card = "100100001".equals(businessId);
                seq++;
                answer.put("AMOUNT", form.get("AMOUNT")).put("CURRENCY", form.get("CURRENCY"))
                        .put("DATE", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()))
                        .put("TRANS_CHANNEL", card ? "acquire" : "scan").put("TRANS_STATE", "PAIED");
                if (card) {
                    answer.put("CARD_ORGN", "VISA").put("REF_NO", String.format(Locale.US, "%012d", seq));
                } else {
                    answer.put("TRANS_TICKET_NO", "TK" + seq);
                }
                sales.add(new JSONObject(answer.toString()).put("LEFT", amount));
                return answer;
            }
            case "600000002":
                for (JSONObject sale : sales) {
                    if (sale.getString("TRANS_TRACE_NO").equals(form.get("TRANS_TRACE_NO"))) {
                        return new JSONObject(sale.toString()).put("ORIGIN_BUSINESS_ID", sale.getString("BUSINESS_ID"))
                                .put("TRANS_STATE", sale.getLong("LEFT") > 0 ? "PAIED" : "RETURNED");
                    }
                }
                return reject("25", "no such trade");
            case "300100001":
            case "300300001": {
                boolean card = "300100001".equals(businessId);
                for (JSONObject sale : sales) {
                    boolean named = card ? sale.optString("REF_NO").equals(form.get("ORIG_REF_NO"))
                            && (!form.containsKey("ORIG_DATE") || sale.getString("DATE").equals(form.get("ORIG_DATE")))
                            : sale.optString("TRANS_TICKET_NO").equals(form.get("ORIG_TRANS_TICKET_NO"));
                    if (named) {
                        if (amount <= 0 || amount > sale.getLong("LEFT")) {
                            return reject("61", "refund amount exceeds the sale");
                        }
                        sale.put("LEFT", sale.getLong("LEFT") - amount);
                        return answer.put("AMOUNT", form.get("AMOUNT")).put("TRANS_STATE", "RETURNED");
                    }
                }
                return reject("25", "no such trade");
            }
            default:
                return reject("12", "invalid transaction");
        }
    }

    private static JSONObject reject(String code, String reason) throws Exception {
        return new JSONObject().put("REJCODE", code).put("REJCODE_CN", reason);
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
