package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * One PIN sold: shop ref and name, product title, purchase and expiry dates, the PIN, its serial
 * and description; MD5ID is the product id and MD5OP the operator id.
 */
public class ItemPin {
    /**
     * Only the keys listed here are read, and Gson skips any other key in the JSON. A listed key
     * that is absent leaves its field null.
     */
    @SerializedName("MD5ID")
    private String MD5ID;
    @SerializedName("MD5OP")
    private String MD5OP;
    @SerializedName("P02")
    private String P02;
    @SerializedName("P03")
    private String P03;
    @SerializedName("P05")
    private String P05;
    @SerializedName("P07")
    private String P07;
    @SerializedName("P08")
    private String P08;
    @SerializedName("P09")
    private String P09;
    @SerializedName("P10")
    private String P10;
    @SerializedName("P11")
    private String P11;

    public String getMD5ID() { return MD5ID; }
    public String getMD5OP() { return MD5OP; }
    public String getP02() { return P02; }
    public String getP03() { return P03; }
    public String getP05() { return P05; }
    public String getP07() { return P07; }
    public String getP08() { return P08; }
    public String getP09() { return P09; }
    public String getP10() { return P10; }
    public String getP11() { return P11; }
}
