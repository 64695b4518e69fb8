/*
 * Shows a list of videos fetched from a web service in a support-library fragment. onCreateView
 * starts the request through Webservice and binds the ListView to an adapter over videoDetails.
 * The asynchronous handler later parses the JSON body with Gson into Videos, appends its
 * video_status entries to videoDetails and refreshes the adapter. A non-cancelable progress dialog
 * covers the request until the parse or result callbacks dismiss it. The hosting context must
 * implement OnFragmentInteractionListener, which receives the URIs passed to onButtonPressed.
 */
package elnoza.istatus.Fragement;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import elnoza.istatus.Adapter.VideoListAdapter;
import elnoza.istatus.BaseActivity;
import elnoza.istatus.GetterSetter.VideoDetail;
import elnoza.istatus.GetterSetter.Videos;
import elnoza.istatus.GsonUtils;
import elnoza.istatus.R;

public class VideoLatest extends Fragment {
    ListView lst_videopopular;
    /**
     * The list the view ends up showing: onCreateView clears it and each successful response
     * appends to it.
     */
    ArrayList<VideoDetail> videoDetails = new ArrayList<>();
    private OnFragmentInteractionListener mListener;
    /**
     * Created in Webservice and dismissed from the handler's callbacks, so it must be set before
     * the request is posted.
     */
    private ProgressDialog pDialog;
    GsonUtils gsonUtils;
    VideoListAdapter popularVideoAdapter;
    /**
     * Static, so it counts successful responses across all instances of this fragment, not per
     * instance.
     */
    private static int calling = 0;
    BaseActivity bs;

    private int pager = 0;

    public VideoLatest() {
        // Required empty public constructor
    }

    /**
     * Factory method for this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VideoLatest.
     */
    public static VideoLatest newInstance(String param1, String param2) {
        return new VideoLatest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_latest, container, false);
        // The request starts before the adapter and gsonUtils are assigned; this works because the
        // handler's callbacks run later, after onCreateView has returned.
        Webservice();
        popularVideoAdapter = new VideoListAdapter(getActivity(), firstList);
        lst_videopopular = view.findViewById(R.id.list_video_latest);
        lst_videopopular.setAdapter(popularVideoAdapter);
        gsonUtils = GsonUtils.getInstance();
        // Clearing here does not drop the response just requested, since that response arrives
        // only after this method returns; it does empty the list when the view is recreated.
        videoDetails.clear();
        // This adapter replaces the one set just above, so the ListView is backed by videoDetails,
        // the list onSuccess fills.
        popularVideoAdapter = new VideoListAdapter(getActivity(), videoDetails);
        lst_videopopular.setAdapter(popularVideoAdapter);

        return view;
    }

    public void onButtonPressed(Uri uri) {
        // Null after onDetach, so calls made while detached are ignored.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time rather than later, when
        // onButtonPressed is called.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so a detached fragment does not call into it.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Posts start 1 and end 10, and keeps a progress dialog up until the response is parsed or the
     * request ends without a body to parse.
     */
    public void Webservice() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading News ... Please wait");
        pDialog.setIndeterminate(false);
        // Not cancelable, so it stays up until parseResponse, onSuccess or onFailure dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("start", 1);
        params.put("end", 10);
        try {
            // 1000 * 50 gives a 50,000 ms connect timeout, that is 50 seconds.
            client.setConnectTimeout(1000 * 50);
            client.post("http://www.statusapp.example/whatsappstatus/get_video_byCategory.php", params,
                    new BaseJsonHttpResponseHandler<Videos>() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Videos response) {
                            // A 204 answer comes here without parseResponse.
                            pDialog.dismiss();
                            // parseResponse yields null for an empty or unparsable body
                            if (response != null && response.getVideoStatus() != null) {
                                // Appends rather than replaces, so the entries add to whatever is
                                // already in the list.
                                videoDetails.addAll(response.getVideoStatus());
                            }
                            // Called even when nothing was added, which leaves the list as it was.
                            popularVideoAdapter.notifyDataSetChanged();
                            calling++;
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Videos errorResponse) {
                            // A failure without a body, such as no connection, skips parseResponse.
                            pDialog.dismiss();
                        }

                        @Override
                        protected Videos parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                            // Dismissed first, so the dialog closes on parse errors too.
                            pDialog.dismiss();
                            // On failure no parsing is tried and null is returned, so onFailure
                            // gets a null errorResponse.
                            if (!isFailure)
                                try {
                                    // An empty body returns null instead of going to Gson; a Gson
                                    // exception is swallowed by the catch and also ends in null.
                                    if (!rawJsonData.isEmpty()) {

                                        return gsonUtils.getGson().fromJson(rawJsonData, Videos.class);
                                    }
                                } catch (Exception ignored) {
                                }
                            // Null reaches onSuccess as the response, which then adds nothing.
                            return null;
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        } catch (Exception ignored) {
        }
    }



    private ArrayList<VideoDetail> firstList = new ArrayList<>();
    private ArrayList<VideoDetail> secondList = new ArrayList<>();
    private ArrayList<VideoDetail> thirdList = new ArrayList<>();
}
