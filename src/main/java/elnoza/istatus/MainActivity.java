/*
 * Shows the home layout, whose VideoLatest fragment loads its own list, and starts the image or
 * video list screens from two button handlers.
 */
package elnoza.istatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import elnoza.istatus.Fragement.VideoLatest;

/**
 * Home screen: the latest videos, and buttons to the image and video lists.
 */
public class MainActivity extends BaseActivity implements VideoLatest.OnFragmentInteractionListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * No listener is set in code, so the layout reaches these handlers by name: they have to stay
     * public and void, taking one View.
     */
    public void openImages(View view) {
        startActivity(new Intent(this, ImageActivity.class));
    }

    public void openVideos(View view) {
        startActivity(new Intent(this, VideoActivity.class));
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
