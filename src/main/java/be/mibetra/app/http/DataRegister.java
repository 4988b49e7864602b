/*
 * Gson model of the register replies: status R, message and a raw D object whose VCUR array holds
 * ItemRegister rows. Every getter ending in D parses that array again and reads its first element.
 * Each call therefore pays for a full parse and needs at least one row.
 */
package be.mibetra.app.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DataRegister {
    @SerializedName("R")
    private String R;
    @SerializedName("message")
    private String message;
    @SerializedName("D")
    private JsonObject D;

    public String getR() {
        return R;
    }

    public void setR(String r) {
        this.R = r;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ItemRegister> getD() {
        Gson gson = new Gson();
        TypeToken<List<ItemRegister>> token = new TypeToken<List<ItemRegister>>() {
        };
        // The TypeToken supplies the List<ItemRegister> element type to Gson.
        return gson.fromJson(this.D.getAsJsonArray("VCUR"), token.getType());
    }
    /**
     * Only element 0 is used and any later rows are ignored; an empty array makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public ItemRegister getItemD() {
        return this.getD().get(0);
    }

    public long getIdD() {
        return this.getItemD().getAppid();
    }

    public String getCustIdD() {
        return this.getItemD().getCustid();
    }

    public String getBearerD() { return this.getItemD().getAppbearer(); }
    public String getCmpNameD() { return this.getItemD().getCmpname(); }
    public String getUuidD() { return this.getItemD().getAppuuid(); }
}
