/*
 * Gson model of one product row within a category and operator. It uses the same JSON keys as the
 * Product entity except the image date and the basket quantity. getImage builds the picture URL
 * from prdid the same way Product does.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

public class ItemCatProd {
    @SerializedName("CAT_ID")
    private long catid;

    @SerializedName("OPID")
    private String opid;

    @SerializedName("OPER_T")
    private String opt;

    /**
     * ORDREOP is kept as a String here, matching Product, while ItemCatOper reads the same key as
     * an int.
     */
    @SerializedName("ORDREOP")
    private String opord;

    @SerializedName("CAT_POS")
    private int catpos;

    @SerializedName("PRDID")
    private String prdid;

    @SerializedName("PRODUCT_TITLE")
    private String prdt;

    /**
     * PUBLIC_PRICE is read into a float, the same type as Product.prdpx.
     */
    @SerializedName("PUBLIC_PRICE")
    private float prdpx;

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

    /**
     * A prdid of P7 gives ImgPrdUrl followed by P7.
     */
    public String getImage() {
        return String.format("%s%s", ApiConsts.ImgPrdUrl, this.prdid);
    }
}
