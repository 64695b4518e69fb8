/*
 * Gson fills these private fields by reflection, matching JSON keys by their serialized names, and
 * the screens only read them through the getters, as nothing here sets them; a key missing from an
 * entry leaves its field null.
 */
package elnoza.istatus.GetterSetter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of "image_status". The image url comes without its scheme.
 */
public class ImageStatus {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("image_name")
    @Expose
    private String imageName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getUserName() {
        return userName;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
