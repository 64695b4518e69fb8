/*
 * Sets the title from the videoname extra, then points the VideoView at the videourl extra and
 * starts it.
 */
package elnoza.istatus;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays one video status: the video at extra "videourl" and its name from extra "videoname".
 */
public class VideoplayerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        ((TextView) findViewById(R.id.txt_videoname)).setText(getIntent().getStringExtra("videoname"));
        VideoView videoView = findViewById(R.id.video_view);
        // The server's urls come without their scheme, as in the list adapters.
        videoView.setVideoURI(Uri.parse("http://" + getIntent().getStringExtra("videourl")));
        videoView.start();
    }
}
