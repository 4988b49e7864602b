/*
 * Gson model of an operator within a category, keyed by CAT_ID and OPID, with a display title and
 * an order number.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

public class ItemCatOper {
    @SerializedName("CAT_ID")
    private long catid;

    @SerializedName("OPID")
    private String opid;

    /**
     * Parsed as an int here, while Product and ItemCatProd keep the same ORDREOP key as a String.
     */
    @SerializedName("ORDREOP")
    private int opord;

    @SerializedName("OPER_T")
    private String opt;

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }
    public int getOpord() {
        return opord;
    }

    public void setOpord(int opord) {
        this.opord = opord;
    }

    /**
     * The picture URL is ApiConsts.ImgOpUrl followed by opid.
     */
    public String getImage() {
        return String.format("%s%s", ApiConsts.ImgOpUrl, this.opid);
    }
}
