/*
 * Gson model of the full menu reply: status R, message M, a DH header and three raw JSON arrays.
 * Categories are under D, operators under DO and products under DP. Each array is available as-is,
 * as its size, or serialised back to JSON text, and the caller converts it into item objects.
 */
package be.mibetra.app.http;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class ItemFullMenu {
    @SerializedName("R")
    private String R;

    @SerializedName("M")
    private String M;

    @SerializedName("D")
    private JsonArray D;

    @SerializedName("DO")
    private JsonArray DO;

    @SerializedName("DP")
    private JsonArray DP;

    @SerializedName("DH")
    private ItemHeader DH;

    public String getR() {
        return R;
    }

    public void setR(String r) {
        this.R = r;
    }

    public JsonArray getDCats() { return this.D; }

    public JsonArray getDOpers() { return this.DO; }

    public JsonArray getDProds() { return this.DP; }

    /**
     * The size getters read the arrays directly, so each needs its key present in the reply.
     */
    public int nbDCats() { return this.D.size(); }
    public int nbDOpers() { return this.DO.size(); }
    public int nbDProds() { return this.DP.size(); }

    /**
     * getAsJsonArray on a JsonArray returns the same array, so these give its compact JSON text.
     */
    public String strDCats() { return this.D.getAsJsonArray().toString(); }
    public String strDOpers() { return this.DO.getAsJsonArray().toString(); }
    public String strDProds() { return this.DP.getAsJsonArray().toString(); }

    public ItemHeader getDH() { return this.DH; }
    public void setDH(ItemHeader dh) {
        this.DH = dh;
    }

    public String getM() {
        return M;
    }
    public void setM(String m)  { this.M = m; }
}
