/*
 * Fills the screen from two intent extras: the name goes into a text view, and the url goes to
 * Picasso.
 */
package elnoza.istatus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one image status: the image at extra "imageurl" and its name from extra "imagename".
 */
public class ImagePlayActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageplay);
        ((TextView) findViewById(R.id.txt_imagename)).setText(getIntent().getStringExtra("imagename"));
        // No scheme is added here, unlike the video player, so the extra must already be a full
        // url; Picasso sets the drawable later, from the main thread.
        Picasso.with(this).load(getIntent().getStringExtra("imageurl")).into((ImageView) findViewById(R.id.img_play));
    }
}
