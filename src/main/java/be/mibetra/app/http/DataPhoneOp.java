/*
 * Gson model of one candidate in a phone number lookup: an id, a name, a nested country and an
 * identified flag that arrives as a string.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

public class DataPhoneOp {
    @SerializedName("id")
    private long id;
    @SerializedName("identified")
    private String identified;
    @SerializedName("name")
    private String name;
    @SerializedName("country")
    private DataPhoneCtry country;
    /**
     * Has no SerializedName, so Gson fills it only from a holderPos key; otherwise it holds the
     * position the caller stores through setHolderPos.
     */
    private int holderPos;

    public int getHolderPos() { return holderPos; }

    public void setHolderPos(int holderPos) {
        this.holderPos = holderPos;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdentified() {
        return identified;
    }

    public void setIdentified(String identified) {
        this.identified = identified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataPhoneCtry getCountry() {
        return country;
    }

    public void setCountry(DataPhoneCtry country) {
        this.country = country;
    }

    /**
     * Both country getters forward to the nested country object and need it to be present.
     */
    public String getCtryIsoCode() {
        return this.country.getIsocode();
    }

    public String getCtryName() {
        return this.country.getName();
    }
    /**
     * True only when identified is exactly the string true, the same test
     * DataPhoneNum.getIdentified uses to pick an entry.
     */
    public boolean getIsSelected() {
        return this.identified.equals("true");
    }
}
