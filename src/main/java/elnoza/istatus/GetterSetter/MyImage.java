/*
 * Gson model for an image-status response: image_status becomes a list of ImageStatus and success
 * an Integer; a missing key leaves either one null, so callers should check before use.
 */
package elnoza.istatus.GetterSetter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyImage {

    @SerializedName("image_status")
    @Expose
    private List<ImageStatus> imageStatus = null;
    @SerializedName("success")
    @Expose
    private Integer success;

    public List<ImageStatus> getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(List<ImageStatus> imageStatus) {
        this.imageStatus = imageStatus;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
