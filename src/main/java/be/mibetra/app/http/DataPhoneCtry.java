/*
 * Gson fills isocode and name from the same-named JSON keys; with getters only, values come solely
 * from parsing.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Country of a phone operator.
 */
public class DataPhoneCtry {
    @SerializedName("isocode")
    private String isocode;
    @SerializedName("name")
    private String name;

    public String getIsocode() { return isocode; }
    public String getName() { return name; }
}
