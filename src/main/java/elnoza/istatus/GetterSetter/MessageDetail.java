/*
 * Gson model for one text status entry, mapping the snake_case keys text_id, text_category,
 * text_message and user_name onto String fields with plain getters and setters.
 */
package elnoza.istatus.GetterSetter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageDetail {

    /**
     * All four fields are Strings, so an id sent as a JSON number is read as its text; a missing
     * key leaves the field null.
     */
    @SerializedName("text_id")
    @Expose
    private String textId;
    @SerializedName("text_category")
    @Expose
    private String textCategory;
    @SerializedName("text_message")
    @Expose
    private String textMessage;
    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getTextCategory() {
        return textCategory;
    }

    public void setTextCategory(String textCategory) {
        this.textCategory = textCategory;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
