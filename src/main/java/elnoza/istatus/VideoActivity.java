package elnoza.istatus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import elnoza.istatus.Adapter.VideoListAdapter;
import elnoza.istatus.GetterSetter.VideoDetail;
import elnoza.istatus.GetterSetter.Videos;

/**
 * Display the video list from server
 */

public class VideoActivity extends BaseActivity {
    ListView lst_videopopular;
    View loadMoreView;
    GsonUtils gsonUtils;
    private ProgressDialog pDialog;
    VideoListAdapter popularVideoAdapter;
    /**
     * The adapter holds this same list, so entries added here appear after notifyDataSetChanged().
     */
    ArrayList<VideoDetail> videoDetails=new ArrayList<VideoDetail>();
    private  ArrayList<VideoDetail> firstList=new ArrayList<VideoDetail>();
    int start=0;
    int limit=10;
    boolean loadingMore = false;
    BaseActivity bs;
    //Intersitial Ad
    private com.google.android.gms.ads.InterstitialAd interstitial;


    //Display the Interstitial function
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set the layout of activity
        setContentView(R.layout.activity_videostatus);
        //Enable the Action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Activate the interstitial ads
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Create ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        //Load interstitial ads
        interstitial.loadAd(adRequest);
        // Shows the interstitial as soon as it has loaded, even while the video list is still
        // loading.
        interstitial.setAdListener(new AdListener() {
            // Called when an ad is loaded.
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        //Display video list
        lst_videopopular= findViewById(R.id.list_video_latest);
        gsonUtils = GsonUtils.getInstance();
        // Starts from an empty list, because each Webservice() call appends to it.
        videoDetails.clear();
        popularVideoAdapter = new VideoListAdapter(VideoActivity.this, videoDetails);
        lst_videopopular.setAdapter(popularVideoAdapter);
        // The request starts only after the adapter is attached, so onSuccess can refresh it.
        Webservice();
    }

    //Webservice for get the video status list
    public void Webservice(){
       //Progressdialog for show while loading the webservice
        pDialog = new ProgressDialog(VideoActivity.this);
        pDialog.setMessage("Loading Videos ... Please wait");
        pDialog.setIndeterminate(false);
        // The user cannot close this dialog, so it stays up until parseResponse, onSuccess or
        // onFailure dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        //Create an asynchttp client instance
        AsyncHttpClient client = new AsyncHttpClient();
        //Set the request parameter
        RequestParams params = new RequestParams();
        // The range is fixed at 1 to 10 on every call, and the start and limit fields are not read
        // here.
        params.put("start", 1);
        params.put("end", 10);
        try {
            //set the connection timeout
            client.setConnectTimeout(50000);
            // Sent as a form POST so the start and end parameters go in the body, unlike the GET
            // used for images.
            client.post("http://www.status-api.example/whatsappstatus/get_video_byCategory.php", params, new BaseJsonHttpResponseHandler<Videos>() {
                //onsuccess method for response fter the web service call success
                @Override
                public void onSuccess(int statusCode,Header[] headers,String rawJsonResponse,Videos response) {
                    //set the videos inside the listadapater
                    // A 204 answer comes here without parseResponse.
                    pDialog.dismiss();
                    // response is null when the body was empty or could not be parsed, and its
                    // list is null when the answer has no list key
                    if (response != null && response.getVideoStatus() != null) {
                        // addAll appends, so a second call without clearing the list repeats the
                        // first ten videos.
                        videoDetails.addAll(response.getVideoStatus());
                        popularVideoAdapter.notifyDataSetChanged();
                    }
                }

                //Onfailure method after response from server error
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Videos errorResponse) {
                    //dismiss the progressbar
                    pDialog.dismiss();
                }
                //method to parse response
                @Override
                protected Videos parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    // parseResponse runs for both success and failure bodies, so dismissing here
                    // closes the dialog on either path.
                    pDialog.dismiss();
                    // Failure bodies are never parsed, so errorResponse in onFailure is always
                    // null.
                    if (!isFailure) {
                        try {
                            // An empty body or a Gson error both return null, and onSuccess skips
                            // a null response.
                            if (!rawJsonData.isEmpty()) {
                                return gsonUtils.getGson().fromJson(rawJsonData, Videos.class);
                            }
                        } catch (Exception e) {

                        }
                    }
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
        }catch (Exception e){

        }
    }

}
