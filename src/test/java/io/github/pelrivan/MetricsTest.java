package io.github.pelrivan;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The usage report that Main starts, posted to a receiver on this machine.
 */
public class MetricsTest {

    private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    private HttpServer receiver;

    @Before
    public void listen() throws Exception {
        ServerRun.clean();
        // Port 0 lets the system pick a free port, which configure() reads back from the
        // receiver's address.
        receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        receiver.createContext("/", exchange -> {
            // The \A delimiter makes next() return the whole body as one token.
            posts.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // A length of -1 means no response body; the poster only reads the status code.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        receiver.start();
    }

    @After
    public void stop() {
        receiver.stop(0);
    }

    private void configure(boolean optOut) throws Exception {
        // Written after clean() in listen(), this replaces its opt-out file; the guid is set, so
        // Metrics keeps the file as written.
        ServerRun.write("plugins/PluginMetrics/config.yml", "opt-out: " + optOut + "\nguid: test-guid\nurl: http://127.0.0.1:"
                + receiver.getAddress().getPort() + "/\n");
    }

    @Test
    public void enablePostsTheReport() throws Exception {
        configure(false);
        ServerRun run = new ServerRun().start();
        // Waits up to ten seconds for the post that start() schedules with no delay; disabling
        // before the asserts stops the server even when one fails.
        String post = posts.poll(10, TimeUnit.SECONDS);
        run.server.disable();
        assertTrue(post.contains("guid=test-guid"));
        assertTrue(post.contains("plugin=ShoutAlert&version=1.3.0"));
    }

    @Test
    public void optOutPostsNothing() throws Exception {
        configure(true);
        ServerRun run = new ServerRun().start();
        assertNull(posts.poll(1, TimeUnit.SECONDS));
        run.server.disable();
    }
}
