/*
 * Gson model that VideoLatest parses its response into: video_status becomes the VideoDetail list
 * and success an Integer, either one null when its key is absent, which onSuccess checks for.
 */
package elnoza.istatus.GetterSetter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos {

    @SerializedName("video_status")
    @Expose
    private List<VideoDetail> videoStatus = null;
    @SerializedName("success")
    @Expose
    private Integer success;

    public List<VideoDetail> getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(List<VideoDetail> videoStatus) {
        this.videoStatus = videoStatus;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
