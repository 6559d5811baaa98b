/*
 * Drives WebServiceClient's three request methods against the SiteStub server and a local echo
 * server. Each test checks what reaches the registered listener, or which toast appears instead.
 * The one listener stores the body in answer, so a null answer after a toast shows the failure
 * never reached it. The last test checks that the Volley dispatcher threads the calls start are
 * gone once their requests end.
 */
package com.peldetia.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.peldetia.appinfo.Controller.Splash.Splash;
import com.peldetia.appinfo.Server.TransparentProgressDialog;
import com.peldetia.appinfo.Server.WebServiceClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WebServiceClientTest {

    WebServiceClient client;
    /**
     * Stays null until the listener is called.
     */
    String answer;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // A fully set-up Splash is the activity the client is built with, together with an empty
        // map.
        client = new WebServiceClient(Robolectric.buildActivity(Splash.class).setup().get(), new HashMap<>());
        client.registerListener(response -> answer = response);
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /**
     * Waits for the exact toast text, then confirms that the listener was never called.
     */
    void awaitToast(String text) {
        Host.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(answer);
    }

    @Test
    public void anAnswerThatIsNotJsonToasts() {
        // A page URL whose body is not JSON has to end in the format toast, not at the listener.
        client.getWebServicenot(Request.Method.GET, "https://app.example/pages/61");
        awaitToast("Oops. JSON format is not valid!");
    }

    @Test
    public void anHttpErrorToastsTheMaintenanceMessage() {
        // An id that the server answers with an HTTP error.
        client.getWebServicenot(Request.Method.GET, "https://app.example/wp-json/api/page/999");
        awaitToast("The network is under maintenance, please try again after some time");
    }

    @Test
    public void noServerToastsAConnectionError() throws Exception {
        // Stopping the server first leaves nothing to answer, which gives a connection error. It
        // is restarted afterwards so that tearDown's stop has a running server to stop.
        Host.stop();
        client.getWebServicenot(Request.Method.GET, "https://app.example/wp-json/api/home");
        awaitToast("Oops. error in connection!");
        Host.start();
    }

    @Test
    public void getWebServiceShowsItsDialogUntilTheAnswerComes() {
        client.getWebService(Request.Method.GET, "https://app.example/wp-json/api/page/78");
        // The dialog is already up when the call returns, before any answer arrives.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TransparentProgressDialog);
        assertTrue(dialog.isShowing());
        Host.await(() -> answer != null);
        assertTrue(answer.contains("\"page_url\":\"https://app.example/pages/78\""));
        // The dialog is dismissed once the answer has been delivered.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void getRowServicePostsItsJsonBody() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            // Echoes the method, content type and body as one line, so a single assertion covers
            // all three.
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            // The body length is known, so it is sent as a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        echo.start();
        try {
            client.getRowService(Request.Method.POST, "http://127.0.0.1:" + echo.getAddress().getPort() + "/", "{\"id\":7}");
            Host.await(() -> answer != null);
            assertEquals("POST application/json; charset=utf-8 {\"id\":7}", answer);
        } finally {
            // Stops the echo server at once, without a grace period.
            echo.stop(0);
        }
    }

    static Set<Thread> volleyThreads() {
        // Volley's dispatchers are Thread subclasses, so the live threads of those types are the
        // request queues' workers.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher)
                .collect(Collectors.toSet());
    }

    @Test
    public void eachCallStopsTheQueueItStartedOnceItsRequestFinishes() {
        // A snapshot of the dispatchers already alive, so queues left from earlier work are not
        // counted.
        Set<Thread> before = volleyThreads();
        String home = "https://app.example/wp-json/api/home";
        client.getWebService(Request.Method.GET, home);
        client.getWebServicenot(Request.Method.GET, home);
        client.getRowService(Request.Method.POST, home, "{}");
        // New dispatcher threads exist straight after the three calls.
        assertTrue(volleyThreads().size() > before.size());
        // Passes once every live dispatcher is one that was already alive before, meaning each
        // queue the calls started has been stopped.
        Host.await(() -> before.containsAll(volleyThreads()));
    }
}
