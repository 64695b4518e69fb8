/*
 * Runs the lists against no server, or against a throwaway JDK server that gives every request one
 * fixed answer, and checks that the rows stay at zero and the progress dialogs close. It does not
 * extend WithStatusServer, so no other server holds port 80 while it runs.
 */
package elnoza.istatus;

import static elnoza.istatus.WithStatusServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The lists when the status server is down or gives an answer without statuses. */
@RunWith(RobolectricTestRunner.class)
public class ServerFaultsTest {

    /** Sets up the activity, waits for its progress dialog to close, and gives the list's row count. */
    private static int rowsOnceLoaded(Class<? extends Activity> type, int listId) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(type);
        // Taken right after setup, while the newest dialog is still the one this activity opened
        // to load.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        return ((ListView) activity.findViewById(listId)).getCount();
    }

    /** A server on the app's port that gives every request this answer. */
    private static HttpServer serverAnswering(int status, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Length -1 tells the JDK server that no body follows, while 0 would mean chunked, so
            // the 204 with an empty body gets -1 and {"success":0} gets 13.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void withNoServerTheListsStayEmptyAndTheirProgressDialogsClose() throws Exception {
        // Nothing listens on port 80, so the loads fail, and the dialogs must still close.
        assertEquals(0, rowsOnceLoaded(ImageActivity.class, R.id.list_image));
        assertEquals(0, rowsOnceLoaded(MainActivity.class, R.id.fragment_latest));
    }

    @Test
    public void anAnswerWithoutAListLeavesTheListsEmpty() throws Exception {
        // A 200 answer whose JSON lacks the status arrays.
        HttpServer server = serverAnswering(200, "{\"success\":0}");
        try {
            assertEquals(0, rowsOnceLoaded(ImageActivity.class, R.id.list_image));
            assertEquals(0, rowsOnceLoaded(VideoActivity.class, R.id.list_video_latest));
        } finally {
            // stop(0) frees the port at once, so the next test can bind it.
            server.stop(0);
        }
    }

    @Test
    public void aNoContentAnswerClosesTheProgressDialogs() throws Exception {
        HttpServer server = serverAnswering(204, "");
        try {
            assertEquals(0, rowsOnceLoaded(ImageActivity.class, R.id.list_image));
            assertEquals(0, rowsOnceLoaded(VideoActivity.class, R.id.list_video_latest));
            assertEquals(0, rowsOnceLoaded(MainActivity.class, R.id.fragment_latest));
        } finally {
            server.stop(0);
        }
    }
}
