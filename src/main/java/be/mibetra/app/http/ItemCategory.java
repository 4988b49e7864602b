/*
 * Gson model of a product category: its id, title and position.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

public class ItemCategory {
    @SerializedName("CAT_ID")
    private long catid;

    @SerializedName("CAT_T")
    private String tcat;

    @SerializedName("CAT_POS")
    private int catpos;

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public int getCatpos() {
        return catpos;
    }

    public void setCatpos(int catpos) {
        this.catpos = catpos;
    }

    public String getTcat() {
        return tcat;
    }

    public void setTcat(String tcat) {
        this.tcat = tcat;
    }
    /**
     * Appends the numeric catid to ApiConsts.ImgCatUrl; %s writes the long as plain decimal
     * digits, so 42 gives ImgCatUrl followed by 42.
     */
    public String getImage() {
        return String.format("%s%s", ApiConsts.ImgCatUrl, this.catid);
    }
}
