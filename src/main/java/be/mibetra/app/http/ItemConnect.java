/*
 * Gson model of the connect payload. Its JSON uses positional keys P00 to P05 for the customer id,
 * app id, company name, app uuid, bearer value and usrnandp. DataConnect forwards its getters to
 * this class.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

public class ItemConnect {
    @SerializedName("P00")
    private String custid;
    /**
     * P01 is parsed as a long, while every other key is read as a string.
     */
    @SerializedName("P01")
    private long appid;
    @SerializedName("P02")
    private String cmpname;
    @SerializedName("P03")
    private String appuuid;
    @SerializedName("P04")
    private String appbearer;
    @SerializedName("P05")
    private String usrnandp;

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }
    public String getCmpname() {
        return cmpname;
    }

    public void setCmpname(String cmpname) {
        this.cmpname = cmpname;
    }

    public String getAppuuid() {
        return appuuid;
    }

    public void setAppuuid(String tok) {
        this.appuuid = tok;
    }

    public String getAppbearer() {
        return appbearer;
    }

    public void setAppbearer(String key) {
        this.appbearer = key;
    }

    public String getUsrnandp() {
        return usrnandp;
    }

    public void setUsrnandp(String pwd) {
        this.usrnandp = pwd;
    }
}
