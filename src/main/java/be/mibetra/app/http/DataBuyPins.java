/*
 * Gson model of a response envelope with status R, message M, a raw D object and a DH header. The
 * pin list sits inside D under the VCUR array. It becomes ItemPin objects only on demand, so each
 * call to getItemsD or getCountD parses that array again.
 */
package be.mibetra.app.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DataBuyPins {
    @SerializedName("R")
    private String R;
    @SerializedName("M")
    private String message;
    @SerializedName("D")
    private JsonObject D;
    @SerializedName("DH")
    private ItemHeader DH;

    public String getR() {
        return R;
    }

    public void setR(String r) {
        this.R = r;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the VCUR array nested inside D, not D itself.
     */
    public JsonArray getD() {
        return this.D.getAsJsonArray("VCUR");
    }

    /**
     * The TypeToken gives Gson the generic List<ItemPin> type, which a class literal cannot
     * express.
     */
    public List<ItemPin> getItemsD() {
        Gson gson = new Gson();
        TypeToken<List<ItemPin>> token = new TypeToken<List<ItemPin>>() {
        };
        return gson.fromJson(this.getD(), token.getType());
    }
    /**
     * Counting runs a full parse of the array.
     */
    public int getCountD() {
        return this.getItemsD().size();
    }

    public void setD(JsonObject d) {
        this.D = d;
    }
    public ItemHeader getDH() { return this.DH; }
    public void setDH(ItemHeader dh) {
        this.DH = dh;
    }
}
