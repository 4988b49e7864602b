package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the sales history: the sale's card id, three texts and two amounts.
 */
public class ItemProd {
    @SerializedName("P01")
    private long P01;
    @SerializedName("P02")
    private String P02;
    @SerializedName("P03")
    private String P03;
    @SerializedName("P05")
    private String P05;
    @SerializedName("P06")
    private float P06;
    @SerializedName("P07")
    private float P07;

    public long getP01() { return P01; }
    public String getP02() { return P02; }
    public String getP03() { return P03; }
    public String getP05() { return P05; }
    public float getP06() { return P06; }
    public float getP07() { return P07; }
}
