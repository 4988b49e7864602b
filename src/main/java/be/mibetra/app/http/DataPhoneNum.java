/*
 * Gson model of a phone number lookup reply: status R, message, and a list of DataPhoneOp
 * candidates under D.
 */
package be.mibetra.app.http;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

public class DataPhoneNum {
    @SerializedName("R")
    private String R;
    @SerializedName("message")
    private String message;
    @SerializedName("D")
    private List<DataPhoneOp> D;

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

    public List<DataPhoneOp> getD() {
        return D;
    }

    public void setD(List<DataPhoneOp> dl) {
        this.D = dl;
    }

    /**
     * Treats a missing D as an empty list.
     */
    public int getCountD() {
        return (this.D == null)? 0 : this.D.size();
    }
    /**
     * Walks D in order and returns the first entry whose identified field equals the string true,
     * or null when none does; with entries false, true, true it returns the second. The match is
     * case sensitive, and unlike getCountD this needs D to be non-null.
     */
    public DataPhoneOp getIdentified() {
        DataPhoneOp op_identified =  null;
        Iterator<DataPhoneOp> iterator = this.D.iterator();
        while (iterator.hasNext()) {
            op_identified = iterator.next();
            if (op_identified.getIdentified().equals("true"))
                break;
            else {
                op_identified = null;
                continue;
            }
        }
        return op_identified;
    }
}
