/*
 * Gson model of the anonymous GET reply, which carries a token and its type along with status R,
 * message and an optional ItemService list under D.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataToken {
    @SerializedName("R")
    private String R;
    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;
    @SerializedName("type")
    private String type;
    @SerializedName("D")
    private List<ItemService> D;

    public String getR() {
        return R;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public List<ItemService> getD() {
        return this.D;
    }
    /**
     * With D missing these return null, 0 and the empty string instead of reading the list.
     */
    public ItemService getD(int i) { return D == null?null:D.get(i); }
    public long getIdD(int i) { return D == null?0:D.get(i).getId(); }
    public String getNameD(int i) { return D == null?"":D.get(i).getName(); }
    public int getCountD() {
        return (D == null)? 0 : D.size();
    }
}
