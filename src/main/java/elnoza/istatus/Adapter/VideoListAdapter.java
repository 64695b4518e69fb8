/*
 * Binds VideoDetail records to recycled ListView rows showing the uploader's name and a thumbnail
 * loaded by Picasso, with view lookups cached in a ViewHolder stored in each row's tag. Tapping
 * the thumbnail starts VideoplayerActivity with the record's video URL and name as extras. The
 * list is shared by reference with its owner, which appends records and calls notifyDataSetChanged
 * to refresh the rows.
 */
package elnoza.istatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import elnoza.istatus.GetterSetter.VideoDetail;
import elnoza.istatus.R;
import elnoza.istatus.VideoplayerActivity;

/**
 * Adapter for video activity
 */

public class VideoListAdapter extends BaseAdapter {
    Context context;
    ArrayList<VideoDetail> videoDetails=new ArrayList<VideoDetail>();
    private LayoutInflater mInflater;


    /**
     * Stores the caller's list, not a copy.
     */
    public VideoListAdapter(Context context, ArrayList<VideoDetail> videoDetails){
        this.context=context;
        this.videoDetails=videoDetails;
    }
    @Override
    public int getCount() {
        return videoDetails.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_video, parent, false);
            vh= ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(vh);

        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Set on each bind so a recycled row acts on its current position; the video URL and name
        // are read from the list when tapped, not when bound.
        vh.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //onclick take to play video activity
                Intent intent=new Intent(context, VideoplayerActivity.class);
                intent.putExtra("videourl",videoDetails.get(position).getVideoUrl());
                intent.putExtra("videoname",videoDetails.get(position).getVideoName());
                context.startActivity(intent);
            }
        });

        vh.txtUsername.setText("Uploaded by - "+videoDetails.get(position).getUserName());
        final String imgpath="http://"+videoDetails.get(position).getVideoThumbUrl();

        // While loading, the image shows the textColorPrimary color, and after a failed load the
        // Gray color.
        Picasso.with(context).load(imgpath).placeholder(R.color.textColorPrimary).error(R.color.Gray).into(vh.imgVideo);
        return vh.rootView;
    }

    /**
     * Helper for view
     * to hold the view components
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final ImageView imgVideo;
        public final TextView txtUsername;
        public final ImageButton btnShare;

        private ViewHolder(LinearLayout rootView, ImageView imgVideo, TextView txtUsername,ImageButton btnShare) {
            //rootView is the layout of listview
            this.rootView = rootView;
            //imgVideo is the imageview
            this.imgVideo = imgVideo;
            //txtUsername is the textView
            this.txtUsername=txtUsername;
            this.btnShare=btnShare;
        }

        /**
         * Expects the list_video layout root to be a LinearLayout; the same layout serves
         * ImageListAdapter, which looks up btn_download where this one looks up btnShare.
         */
        public static ViewHolder create(LinearLayout rootView) {
            ImageView imgVideo = rootView.findViewById(R.id.img_video);
            TextView txtUsername = rootView.findViewById(R.id.txtUsername);
            ImageButton btnShare = rootView.findViewById(R.id.btnShare);
            return new ViewHolder(rootView, imgVideo, txtUsername,btnShare);
        }
    }

}
