package elnoza.istatus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import elnoza.istatus.Adapter.ImageListAdapter;
import elnoza.istatus.GetterSetter.ImageStatus;
import elnoza.istatus.GetterSetter.MyImage;

/**
 * Display the image from server
 */

public class ImageActivity extends BaseActivity {
    /**
     * The ListView that shows one row per entry in imageDetails.
     */
    ListView lstImage;
    ImageListAdapter imgListAdapter;
    /**
     * The adapter holds this same list, so entries added here appear in the list after
     * notifyDataSetChanged().
     */
    ArrayList<ImageStatus> imageDetails = new ArrayList<ImageStatus>();
    // Gson helper for parsing the server response
    GsonUtils gsonUtils;
    private ProgressDialog pDialog;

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
        //set the layout of Image Activity
        setContentView(R.layout.activity_imagestatus);

        //Activate the intersitial ad
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Create ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        //Load the interstitial ads
        interstitial.loadAd(adRequest);
        // Shows the interstitial as soon as it finishes loading, so it can appear while the image
        // list is still loading.
        interstitial.setAdListener(new AdListener() {
            // Called when an ad is loaded.
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        //Enable the Action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Display the Image list
        lstImage = findViewById(R.id.list_image);
        gsonUtils = GsonUtils.getInstance();
        // Starts from an empty list, because each Webservice() call appends to it.
        imageDetails.clear();
        imgListAdapter = new ImageListAdapter(ImageActivity.this, imageDetails);
        lstImage.setAdapter(imgListAdapter);
        // The request starts only after the adapter is attached, so onSuccess can refresh it.
        Webservice();
    }

    //Webservice for Image activity
    public void Webservice() {
        //Progressdialog for show while loading the webservice
        pDialog = new ProgressDialog(ImageActivity.this);
        pDialog.setMessage("Loading Images ... Please wait");
        pDialog.setIndeterminate(false);
        // The user cannot close this dialog, so it stays up until parseResponse, onSuccess or
        // onFailure dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        //creating the asynchttpclient object
        final AsyncHttpClient client = new AsyncHttpClient();
        try {
            //set the connection time out
            client.setConnectTimeout(50000);
            //url of webservice for getting the imagestatus
            client.get("http://www.status-api.example/whatsappstatus/get_image_byCategory.php", new BaseJsonHttpResponseHandler<MyImage>() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MyImage response) {
                    // A 204 answer comes here without parseResponse.
                    pDialog.dismiss();
                    // response is null when the body was empty or could not be parsed, and its
                    // list is null when the answer has no list key
                    if (response != null && response.getImageStatus() != null) {
                        // addAll appends, so calling Webservice() again without clearing the list
                        // repeats the entries.
                        imageDetails.addAll(response.getImageStatus());
                        //refresh the list
                        imgListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MyImage errorResponse) {
                    //dismiss the progressbar
                    pDialog.dismiss();
                }

                @Override
                protected MyImage parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                    // parseResponse runs for both success and failure bodies, so dismissing here
                    // closes the dialog on either path.
                    pDialog.dismiss();
                    // Failure bodies are never parsed, so errorResponse in onFailure is always
                    // null.
                    if (!isFailure) {
                        try {
                            // An empty body returns null without calling Gson, and a parse error
                            // is caught and also returns null, which onSuccess skips.
                            if (!rawJsonData.isEmpty()) {
                                return gsonUtils.getGson().fromJson(rawJsonData, MyImage.class);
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
        } catch (Exception e) {

        }
    }
}
