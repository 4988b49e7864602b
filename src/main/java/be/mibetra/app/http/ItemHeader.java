package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Account amounts sent in DH: balance, amount to pay and tolerance.
 */
public class ItemHeader {
    /**
     * Gson maps the JSON keys P01 to P03 to these fields. A key missing from the JSON leaves its
     * value at 0.0.
     */
    @SerializedName("P01")
    private float P01;
    @SerializedName("P02")
    private float P02;
    @SerializedName("P03")
    private float P03;

    public float getP01() { return P01; }
    public float getP02() { return P02; }
    public float getP03() { return P03; }
}
