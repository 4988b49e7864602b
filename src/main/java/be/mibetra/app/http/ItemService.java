package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * One service of a services or token reply.
 */
public class ItemService {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
