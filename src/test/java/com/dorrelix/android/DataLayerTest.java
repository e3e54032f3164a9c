/*
 * Checks that the app's Retrofit client, pointed at a local JDK HttpServer through the
 * api.base.url property, sends an order-detail request to the expected path with the given
 * Authorization header. It also checks that the JSON answer fills the response model, nested
 * snake_case fields included. The single handler records the path and Authorization header of the
 * last request and answers every path with the same fixed body.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.res.ApiClient;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The app's own Retrofit interface reads a server answer into its response model, snake_case names included. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test after execute returns.
     */
    private String seenPath;
    private String seenAuth;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seenPath = exchange.getRequestURI().toString();
            seenAuth = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = ("{\"error\":false,\"id\":42,\"order_code\":\"DX-42\",\"cleaning_datetime\":\"2026-12-20 09:00:00\","
                    + "\"latitude\":13.75,\"user_place\":{\"id\":7,\"address\":\"1 Sukhumvit\","
                    + "\"address_province\":{\"id\":10,\"name_th\":\"กรุงเทพมหานคร\"}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, because the Thai
            // province name takes several bytes per character.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before the test builds the client, so requests go to this server.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    @Test
    public void orderDetailArrivesWithSnakeCaseFields() throws Exception {
        // Saves a session for professional 5 before creating the client from the same application
        // context.
        new UserPreferences(ApplicationProvider.getApplicationContext()).saveLoginSession(5, "Somchai", null, 10, 0, "token");
        APIInterface api = ApiClient.getClient(ApplicationProvider.getApplicationContext()).create(APIInterface.class);

        // execute runs the call on the test thread and returns once the answer is read.
        Response<ResponseOrderDetail> response = api.getOrderDetail("bearer token", "professional", 42, 5).execute();

        assertTrue(response.isSuccessful());
        // The order id 42 becomes a path segment and 5 the professional_id query parameter.
        assertEquals("/api/professional/orders/42?professional_id=5", seenPath);
        assertEquals("bearer token", seenAuth);
        ResponseOrderDetail detail = response.body();
        assertEquals(Boolean.FALSE, detail.getError());
        assertEquals("DX-42", detail.getOrderCode());
        assertEquals("2026-12-20 09:00:00", detail.getCleaningDateTime());
        assertEquals("กรุงเทพมหานคร", detail.getUserPlace().getAddressProvince().getNameTh());
    }
}
