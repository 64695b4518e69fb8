package elnoza.istatus;

import static elnoza.istatus.WithStatusServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {

    @Test
    public void withNoServerTheListStaysEmptyAndTheProgressDialogCloses() throws Exception {
        ImageActivity activity = Robolectric.setupActivity(ImageActivity.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_image)).getCount());
    }
}
