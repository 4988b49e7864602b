/*
 * Room entity for the prd table that is also the Gson model of a product record, so each field
 * carries both a column name and a JSON key. Besides the catalogue fields it holds nbprd, a
 * per-product basket quantity whose column defaults to 0 and which changes through incNbprd,
 * decNbprd and addNbprd. ProductDao reads a row, applies one of these and writes the row back.
 * getImage builds the picture URL from prdid instead of reading a stored column.
 */
package be.mibetra.app.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import be.mibetra.app.http.ApiConsts;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "prd")
public class Product {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "prdid")
    @SerializedName("PRDID")
    private String prdid = "";

    @ColumnInfo(name = "catid")
    @SerializedName("CAT_ID")
    private long catid;

    @ColumnInfo(name = "catpos")
    @SerializedName("CAT_POS")
    private int catpos;

    @ColumnInfo(name = "prdt")
    @SerializedName("PRODUCT_TITLE")
    private String prdt;

    @ColumnInfo(name = "prdpx")
    @SerializedName("PUBLIC_PRICE")
    private float prdpx;

    @ColumnInfo(name = "opid")
    @SerializedName("OPID")
    private String opid;

    /**
     * The Java field is opord but the column is ordreop and the JSON key is ORDREOP, so SQL in the
     * DAO must use ordreop.
     */
    @ColumnInfo(name = "ordreop")
    @SerializedName("ORDREOP")
    private String opord;

    @ColumnInfo(name = "opt")
    @SerializedName("OPER_T")
    private String opt;

    @ColumnInfo(name = "dimgprd")
    @SerializedName("PRDIMG_DAT")
    private String dimgprd;

    /**
     * Basket quantity: the DAO's caddy queries treat any row with nbprd above 0 as in the basket
     * and sum this column for the count.
     */
    @ColumnInfo(name = "nbprd", defaultValue = "0")
    @SerializedName("NBPRD")
    private int nbprd;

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

    public String getOpord() {
        return opord;
    }

    public void setOpord(String opord) {
        this.opord = opord;
    }

    public String getPrdid() {
        return prdid;
    }

    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }

    public String getPrdt() {
        return prdt;
    }

    public void setPrdt(String prdt) {
        this.prdt = prdt;
    }

    public float getPrdpx() {
        return prdpx;
    }

    public void setPrdpx(float prdpx) {
        this.prdpx = prdpx;
    }

    public String getDimgprd() {
        return dimgprd;
    }

    public void setDimgprd(String dimgprd) {
        this.dimgprd = dimgprd;
    }

    /**
     * Concatenates ApiConsts.ImgPrdUrl and prdid, so a prdid of A12 gives ImgPrdUrl followed by
     * A12.
     */
    public String getImage() {
        return ApiConsts.ImgPrdUrl + this.prdid;
    }

    public int getNbprd() {
        return nbprd;
    }

    public void setNbprd(int nbprd) {
        this.nbprd = nbprd;
    }

    public void incNbprd() {
        this.nbprd = this.nbprd + 1;
    }
    /**
     * Floors the count at 0, so a call when nbprd is already 0 leaves it unchanged.
     */
    public void decNbprd()
    {
        if (this.nbprd > 0)
            this.nbprd = this.nbprd - 1;
    }
    /**
     * Adds the argument as given with no floor, so a negative argument lowers the count.
     */
    public void addNbprd(int nbrprd) {
        this.nbprd = this.nbprd + nbrprd;
    }
}
