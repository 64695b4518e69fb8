/*
 * Binds ImageStatus records to ListView rows, each showing the uploader's name and a remote image
 * loaded by Picasso. Rows are inflated once and then recycled, with a ViewHolder kept in each
 * row's tag so view lookups happen only at inflation. Tapping a row's image starts
 * ImagePlayActivity with the full image URL and the image name as extras. The list is held by
 * reference, so its owner can add records and call notifyDataSetChanged to show them.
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

import elnoza.istatus.GetterSetter.ImageStatus;
import elnoza.istatus.ImagePlayActivity;
import elnoza.istatus.R;

/**
 * Adapter for Image activity
 */

public class ImageListAdapter extends BaseAdapter {
    Context context;
    ArrayList<ImageStatus> imageDetails = new ArrayList<ImageStatus>();
    private LayoutInflater mInflater;

    /**
     * Keeps the caller's list itself rather than a copy, so the field's initial empty list is
     * replaced and later additions by the owner appear after notifyDataSetChanged.
     */
    public ImageListAdapter(Context context, ArrayList<ImageStatus> imageDetails) {
        this.context = context;
        this.imageDetails = imageDetails;
    }

    @Override
    public int getCount() {
        return imageDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the ImageStatus at that position.
        return position;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // holder cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_video, parent, false);

            vh = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(vh);
        } else {

            vh = (ViewHolder) convertView.getTag();
        }
        vh.user_name.setText("Uploaded by - " + imageDetails.get(position).getUserName());
        final String imgpath = "http://" + imageDetails.get(position).getImageUrl();
        Picasso.with(context).load(imgpath).placeholder(R.color.textColorPrimary).error(R.color.Gray).into(vh.videoimage);
        // The listener is replaced on every bind so a recycled row opens the record at its current
        // position; the URL is fixed at bind time, but the name is read from the list when tapped.
        vh.videoimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Intent to Playimage Activity
                Intent i = new Intent(context, ImagePlayActivity.class);
                i.putExtra("imageurl", imgpath);
                i.putExtra("imagename", imageDetails.get(position).getImageName());
                context.startActivity(i);
            }
        });

        return vh.rootView;
    }


    /**
     * Helper for view
     * to hold the view components
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final ImageView videoimage;
        public final TextView user_name;
        public final ImageButton btn_download;

        private ViewHolder(LinearLayout rootView, ImageView videoimage, TextView user_name,ImageButton btn_downlaod) {
            //rootView is the layout of listview
            this.rootView = rootView;
            //videoimage is the imageview
            this.videoimage = videoimage;
            //user_name is the textView
            this.user_name=user_name;
            this.btn_download=btn_downlaod;
        }

        /**
         * Finds the views of a list row
         * @param rootView
         */
        public static ViewHolder create(LinearLayout rootView) {
            ImageView videoimage = rootView.findViewById(R.id.img_video);
            TextView user_name = rootView.findViewById(R.id.txtUsername);
            ImageButton btn_downlaod= rootView.findViewById(R.id.btn_download);
            return new ViewHolder(rootView, videoimage, user_name,btn_downlaod);
        }
    }
}
