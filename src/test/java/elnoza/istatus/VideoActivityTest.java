/*
 * Checks that the video list shows one page of the stubbed server's videos, and that tapping a row
 * opens the player on that video's url.
 */
package elnoza.istatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends WithStatusServer {

    @Test
    public void listsTheFirstTenOfTheTwelveVideosAndPlaysATappedOne() throws Exception {
        VideoActivity activity = Robolectric.setupActivity(VideoActivity.class);
        ListView list = activity.findViewById(R.id.list_video_latest);
        waitFor(() -> list.getCount() > 0);
        // Ten rows, though the test data holds twelve videos, so the list shows only the first
        // page.
        assertEquals(10, list.getCount());

        shadowOf(list).populateItems();
        // Index 9 is the tenth and last row, so the tap checks the end of the page.
        list.getChildAt(9).findViewById(R.id.img_video).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoplayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoplayerActivity player = Robolectric.buildActivity(VideoplayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals("http://www.status-api.example/whatsappstatus/files/clip.mp4", video.getVideoURIString());
        // Robolectric plays nothing; START only records that start() was called.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Old memories", ((TextView) player.findViewById(R.id.txt_videoname)).getText().toString());
    }
}
