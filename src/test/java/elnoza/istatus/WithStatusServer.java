/*
 * Gives subclasses the stubbed status server as a child JVM for their whole class: start launches
 * it and polls port 80 until it accepts, stop kills it, and waitFor lets tests step the main
 * looper while the app's network work runs on other threads.
 */
package elnoza.istatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the status server from stubs/ on the data folder beside it, as its README command does, for
 * the test classes that extend this, and lets the main looper run while the app waits on it.
 */
public abstract class WithStatusServer {
    private static Process server;

    @BeforeClass
    public static void start() throws Exception {
        // Runs StatusServer.java as a single-file source program with the running JDK's java, from
        // the working directory, logging to target/status-server.log.
        server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/server/StatusServer.java").redirectErrorStream(true)
                .redirectOutput(new File("target/status-server.log")).start();
        // Up to 300 polls 100 ms apart, about 30 s, before the class fails.
        for (int tries = 0; !answers(); tries++) {
            assertTrue("the status server did not start", tries < 300);
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stop() throws InterruptedException {
        server.destroy();
        // Waiting for the exit frees port 80 before another class starts its own server.
        server.waitFor();
    }

    private static boolean answers() {
        try (Socket socket = new Socket("127.0.0.1", 80)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper, and Picasso's delayed batches on it, until done holds: 30 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each round runs 250 ms of looper time, firing delayed posts, then sleeps 50 ms of
            // real time for background threads; the deadline counts real time only.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }
}
