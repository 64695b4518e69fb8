/*
 * Gson model for a text-status response: the text_status array becomes a list of MessageDetail and
 * success an Integer, either one left null when its key is absent.
 */
package elnoza.istatus.GetterSetter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message {

    @SerializedName("text_status")
    @Expose
    private List<MessageDetail> textStatus = null;
    @SerializedName("success")
    @Expose
    private Integer success;

    public List<MessageDetail> getTextStatus() {
        return textStatus;
    }

    public void setTextStatus(List<MessageDetail> textStatus) {
        this.textStatus = textStatus;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
