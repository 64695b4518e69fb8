/*
 * Checks the image list against the test data from the stubbed status server, then follows a
 * tapped row into ImagePlayActivity and waits for its image to download.
 */
package elnoza.istatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest extends WithStatusServer {

    /**
     * Waits for exactly three rows, the count this test data gives, then has Robolectric build the
     * row views, which it never lays out by itself, so getChildAt can reach them.
     */
    private static ListView loadedList(ImageActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list_image);
        waitFor(() -> list.getCount() == 3);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void listsOneRowPerImageOfTheServer() throws Exception {
        ListView list = loadedList(Robolectric.setupActivity(ImageActivity.class));

        assertEquals("Uploaded by - Asha", ((TextView) list.getChildAt(0).findViewById(R.id.txtUsername)).getText().toString());
        assertEquals("Uploaded by - Ravi", ((TextView) list.getChildAt(1).findViewById(R.id.txtUsername)).getText().toString());
        // The progress dialog shown while loading must be closed once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingAnImageOpensItWithItsName() throws Exception {
        ImageActivity activity = Robolectric.setupActivity(ImageActivity.class);
        // The image rows use the id img_video for their picture; this click on row 1 should carry
        // that row's url and name.
        loadedList(activity).getChildAt(1).findViewById(R.id.img_video).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.status-api.example/whatsappstatus/files/forest.png", intent.getStringExtra("imageurl"));
        ImagePlayActivity play = Robolectric.buildActivity(ImagePlayActivity.class, intent).setup().get();
        ImageView image = play.findViewById(R.id.img_play);
        // A non-null drawable means Picasso really fetched the file from the server's files path
        // and decoded it.
        waitFor(() -> image.getDrawable() != null);
        assertEquals("Forest", ((TextView) play.findViewById(R.id.txt_imagename)).getText().toString());
    }
}
