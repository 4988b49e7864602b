package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * One record of D.VCUR in the appregister and appregcheck replies, keyed like ItemConnect.
 */
public class ItemRegister {
    @SerializedName("P00")
    private String custid;
    @SerializedName("P01")
    private long appid;
    @SerializedName("P02")
    private String cmpname;
    @SerializedName("P03")
    private String appuuid;
    @SerializedName("P04")
    private String appbearer;

    public String getCustid() { return custid; }
    public long getAppid() { return appid; }
    public String getCmpname() { return cmpname; }
    public String getAppuuid() { return appuuid; }
    public String getAppbearer() { return appbearer; }
}
