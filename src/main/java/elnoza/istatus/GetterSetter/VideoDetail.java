/*
 * Gson fills these private fields by reflection, matching JSON keys by their serialized names, and
 * a key missing from an entry leaves its field null; the lists and player only read them back
 * through the getters, as nothing here sets them.
 */
package elnoza.istatus.GetterSetter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of "video_status". Both urls come without their scheme.
 */
public class VideoDetail {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("video_thumb_url")
    @Expose
    private String videoThumbUrl;

    public String getUserName() {
        return userName;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

}
