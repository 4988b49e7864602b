/*
 * Gson model of the connect reply: status R, message M, a DH header and a single ItemConnect under
 * D. The getters ending in D forward to that ItemConnect, so they require D to be present in the
 * reply.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

public class DataConnect {
    @SerializedName("R")
    private String R;
    @SerializedName("M")
    private String message;
    @SerializedName("D")
    private ItemConnect D;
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
     * getItemD and getD return the same D object.
     */
    public ItemConnect getItemD() {
        return this.D;
    }

    public ItemConnect getD() {
        return this.D;
    }

    public void setD(ItemConnect dl) {
        this.D = dl;
    }

    /**
     * Reads the app id that ItemConnect maps from the P01 key.
     */
    public long getIdD() {
        return this.D.getAppid();
    }

    public String getCustIdD() {
        return this.D.getCustid();
    }

    public String getBearerD() { return this.D.getAppbearer(); }
    public String getCmpNameD() { return this.D.getCmpname(); }
    public String getUuidD() { return this.D.getAppuuid(); }
    public String getUsrnandpD() { return this.D.getUsrnandp(); }
    public ItemHeader getDH() { return this.DH; }
    public void setDH(ItemHeader dh) {
        this.DH = dh;
    }
}
