package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Totals of a history search (DT): page count, row count, three amounts, the dates searched and
 * the page index, which starts at 0.
 */
public class ItemTotalStats {
    @SerializedName("P00")
    private int P00;
    @SerializedName("P01")
    private int P01;
    @SerializedName("P02")
    private float P02;
    @SerializedName("P03")
    private float P03;
    @SerializedName("P04")
    private float P04;
    @SerializedName("P05")
    private String P05;
    @SerializedName("P06")
    private String P06;
    @SerializedName("P07")
    private int P07;

    public ItemTotalStats() {
    }

    public ItemTotalStats(String start, String end) {
        this.P05 = start;
        this.P06 = end;
    }

    public int getP00() { return P00; }
    public int getP01() { return P01; }
    public float getP02() { return P02; }
    public float getP03() { return P03; }
    public float getP04() { return P04; }
    public String getP05() { return P05; }
    public String getP06() { return P06; }
    public int getP07() { return P07; }
    public void incP07() { P07++; }
    public void decP07() { P07--; }

    /**
     * The page number shown to the user, counted from 1.
     */
    public int getCurrentP() { return P07 + 1; }
}
