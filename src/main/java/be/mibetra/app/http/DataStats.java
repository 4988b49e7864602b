/*
 * Gson model of the stats reply: status R, message M, a D array of product rows and a DT object of
 * totals. Both parts stay raw JSON until getItemsD or getItemsDT converts them into ItemProd and
 * ItemTotalStats objects. Each of those calls parses again.
 */
package be.mibetra.app.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DataStats {
    @SerializedName("R")
    private String R;
    @SerializedName("M")
    private String message;
    @SerializedName("D")
    private JsonArray D;
    @SerializedName("DT")
    private JsonObject DT;

    public DataStats() {
    }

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

    public JsonArray getD() {
        return this.D;
    }
    public JsonObject getDT() {
        return this.DT;
    }
    /**
     * Gson maps each element of D to an ItemProd through the list TypeToken.
     */
    public List<ItemProd> getItemsD() {
        Gson gson = new Gson();
        TypeToken<List<ItemProd>> token = new TypeToken<List<ItemProd>>() {
        };
        return gson.fromJson(this.getD(), token.getType());
    }

    /**
     * Converts the DT object in one step into a single ItemTotalStats.
     */
    public ItemTotalStats getItemsDT() {
        Gson gson = new Gson();
        TypeToken<ItemTotalStats> token = new TypeToken<ItemTotalStats>() {
        };
        return gson.fromJson(this.getDT(), token.getType());
    }

    /**
     * Counting runs a full parse of D.
     */
    public int getCountD() {
        return this.getItemsD().size();
    }

}
