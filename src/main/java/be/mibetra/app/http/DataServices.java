/*
 * Gson model of the services list: status R, message and a list of ItemService under D.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataServices {
    @SerializedName("R")
    private String R;
    @SerializedName("message")
    private String message;
    @SerializedName("D")
    private List<ItemService> D;

    public String getR() {
        return R;
    }

    public List<ItemService> getD() {
        return this.D;
    }
    /**
     * When D is absent these indexed accessors fall back to null, 0 and the empty string; when D
     * is present the index must be in range.
     */
    public ItemService getD(int i) { return D == null?null:D.get(i); }
    public long getIdD(int i) { return D == null?0:D.get(i).getId(); }
    public String getNameD(int i) { return D == null?"":D.get(i).getName(); }
    public int getCountD() {
        return (D == null)? 0 : D.size();
    }
}
