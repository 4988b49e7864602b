/*
 * Holds one row of tbl_operator and the same record as parsed by Gson, with each column name
 * matching its JSON key. The key is the OPID and CAT_ID pair, so one OPID can occur once per
 * category.
 */
package be.mibetra.app.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import be.mibetra.app.http.ApiConsts;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "tbl_operator",primaryKeys={"OPID","CAT_ID"})
public class Operator {

    // Starts as an empty string so a new instance never carries null in this key column.
    @ColumnInfo(name = "OPID")
    @SerializedName("OPID")
    @NonNull
    private
    String opid="";

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    @ColumnInfo(name = "CAT_ID")
    @SerializedName("CAT_ID")
    private long catid;

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    @ColumnInfo(name = "OPER_T")
    @SerializedName("OPER_T")
    private String opt;

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    @ColumnInfo(name = "ORDREOP")
    @SerializedName("ORDREOP")
    private int opord;

    public int getOpord() {
        return opord;
    }

    public void setOpord(int opord) {
        this.opord = opord;
    }

    // Room ignores this method. Each call appends opid to ApiConsts.ImgOpUrl, and the result is
    // never stored.
    @Ignore
    public String getImage() {
       return ApiConsts.ImgOpUrl+opid;
    }

    @ColumnInfo(name = "OPIMG_DAT")
    @SerializedName("OPIMG_DAT")
    private String dimgop;

    public String getDimgop() {
        return dimgop;
    }

    public void setDimgop(String dimgop) {
        this.dimgop = dimgop;
    }
}
