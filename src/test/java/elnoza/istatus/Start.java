package elnoza.istatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: Robolectric creates MainActivity, with the status server from stubs/
 * answering, and this prints what the home screen shows once the latest videos have loaded.
 * Run it with: mvn -q -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void home() throws Exception {
        // Start does not extend WithStatusServer, so it runs the server itself and stops it in
        // finally, which frees port 80 even when a wait times out.
        WithStatusServer.start();
        try {
            MainActivity home = Robolectric.setupActivity(MainActivity.class);
            ListView latest = home.findViewById(R.id.fragment_latest);
            WithStatusServer.waitFor(() -> latest.getCount() > 0);
            // Without this the ListView has no row views, and print would show none of the rows.
            shadowOf(latest).populateItems();
            System.out.println("== " + home.getTitle());
            print(home.getWindow().getDecorView().findViewById(android.R.id.content), "");
        } finally {
            WithStatusServer.stop();
        }
    }

    /**
     * Walks the views depth first, printing each TextView's non-empty text, buttons included;
     * children of a ListView get two more spaces of indent, so each row's lines stand out under
     * the list.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), view instanceof ListView ? indent + "  " : indent);
            }
        }
    }
}
