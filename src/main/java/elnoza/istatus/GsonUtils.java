/*
 * Gives every caller the same lazily made Gson, created under the class lock so two first calls
 * can't each make one, and shareable because Gson is thread-safe.
 */
package elnoza.istatus;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance that the screens parse the server's answers with.
 */
public class GsonUtils {
    private static GsonUtils instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtils getInstance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
