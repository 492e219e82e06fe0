// Stand-in for vivo's order server (billing, not rebuilt): a loopback HTTP server for tests. It keeps each
// order POSTed to /vcoin/trade and answers respCode 200 and a new order number, or 400 naming what is missing.
package com.vivo.trade;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderServer {
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);

    public OrderServer() throws IOException {
        server.createContext("/vcoin/trade", this::trade);
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/vcoin/trade"; }

    public void stop() { server.stop(0); }

    private void trade(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
            form.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        orders.add(form);
        String missing = "";
        for (String key : new String[] {"cpId", "appId", "cpOrderNumber", "orderAmount", "signature"}) {
            missing += form.getOrDefault(key, "").isEmpty() ? " " + key : "";
        }
        Map<String, String> answer = missing.isEmpty()
                ? Map.of("respCode", "200", "orderNumber", UUID.randomUUID().toString().replace("-", ""),
                        "orderAmount", form.get("orderAmount"))
                : Map.of("respCode", "400", "respMsg", "missing" + missing);
        byte[] out = new JSONObject(answer).toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
