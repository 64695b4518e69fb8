/*
 * Checks the home screen against the stubbed status server: its latest-video fragment fills, its
 * two buttons start the list screens, and a list screen names home as its Up parent.
 */
package elnoza.istatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithStatusServer {

    @Test
    public void homeShowsTheLatestVideosAndOpensBothLists() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The <fragment> tag gives its id to the fragment's root view, the list.
        ListView latest = activity.findViewById(R.id.fragment_latest);
        waitFor(() -> latest.getCount() > 0);
        // Asserted right after the first non-zero count, so all ten rows must reach the adapter at
        // once.
        assertEquals(10, latest.getCount());

        activity.findViewById(R.id.btn_images).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // video screen's start.
        assertEquals(ImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_videos).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upFromAListGoesBackHome() {
        ImageActivity images = Robolectric.setupActivity(ImageActivity.class);
        // Robolectric carries out no navigateUpTo: the Up arrow is on, and leads to the parent it names.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, images.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(MainActivity.class.getName(), images.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
