/*
 * Category record whose Gson names match the tbl_category columns. It adds an image address built
 * from the id.
 */
package be.mibetra.app.db;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    @SerializedName("CAT_ID")
    private long catid;
    @SerializedName("CAT_POS")
    private int catpos;
    @SerializedName("CAT_T")
    private String tcat;
    @SerializedName("CATIMG_DAT")
    private String dimgcat;


    public long getCatid() { return catid; }
    public void setCatid(long catid) { this.catid = catid; }

    public int getCatpos() { return catpos; }
    public void setCatpos(int catpos) { this.catpos = catpos; }

    public String getTcat() { return tcat; }
    public void setTcat(String tcat) { this.tcat = tcat; }

    public String getDimgcat() { return dimgcat; }
    public void setDimgcat(String dimgcat) { this.dimgcat = dimgcat; }

    /**
     * Appends the numeric id to a fixed image base path; for example, catid 12 ends in
     * "/imgcat/12". The dimgcat field is not used.
     */
    public  String getImage() {return  String.format("%s%s", "https://app.topup.example/imgcat/", this.catid);}
}
