/*
 * Maps the single row of tbl_paramz, which holds language, country, registration uuid and key,
 * customer, connection state and account amounts. ParamzDao_Impl builds an instance from the P,
 * PLNG and PCTRY columns through the constructor, then fills every other field through its setter.
 * plng and pctry have no setters, and no DAO update touches their columns, so they keep the values
 * given at construction. Each defaultValue is the SQL column default, kept apart from the Java
 * initializer that a newly built object carries.
 */
package be.mibetra.app.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single parameter row of tbl_paramz: device registration, connection and account amounts.
 * A new row holds the schema's defaults, except the uuid, bearer key and customer id, which
 * start empty until the device is registered and confirmed.
 */
@Entity(tableName = "tbl_paramz")
public class Paramz {
    /**
     * Fixed key "P": insertIgnore drops any later insert with this key, which keeps tbl_paramz to
     * one parameter row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "P")
    private String p = "P";

    @ColumnInfo(name = "PLNG", defaultValue = "EN")
    private String plng = "EN";

    @ColumnInfo(name = "PCTRY", defaultValue = "BE")
    private String pctry = "BE";

    @ColumnInfo(name = "PUUID", defaultValue = "-")
    private String puuid = "";

    /**
     * Zero until updatePIsCon writes a value; stored as an INTEGER column.
     */
    @ColumnInfo(name = "PISCON", defaultValue = "0")
    private long piscon;

    @ColumnInfo(name = "PBKEY", defaultValue = "-")
    private String pbkey = "";

    @ColumnInfo(name = "PCUSTID", defaultValue = "-")
    private String pcustid = "";

    @ColumnInfo(name = "PCNAME", defaultValue = "-")
    private String pcname = "-";

    @ColumnInfo(name = "PUNAME", defaultValue = "-")
    private String puname = "-";

    /**
     * The three amounts are written as doubles and read back narrowed to float, so a stored float
     * returns unchanged.
     */
    @ColumnInfo(name = "PSOLDE", defaultValue = "0.0")
    private float psolde;

    @ColumnInfo(name = "PTOPAY", defaultValue = "0.0")
    private float ptopay;

    @ColumnInfo(name = "PTOLERANCE", defaultValue = "0.0")
    private float ptolerance;

    /**
     * True for a new object and stored as 1; updateFlashPrint changes it for every row.
     */
    @ColumnInfo(name = "FPRINT", defaultValue = "1")
    private boolean fprint = true;

    @ColumnInfo(name = "PUSRNANDP", defaultValue = "-")
    private String pusrnandp = "-";

    /**
     * Room calls this when reading a row, passing null for a NULL language or country column.
     */
    public Paramz(@NonNull String p, String plng, String pctry) {
        this.p = p;
        this.plng = plng;
        this.pctry = pctry;
    }

    @NonNull
    public String getP() { return p; }

    public String getPlng() { return plng; }

    public String getPctry() { return pctry; }

    public String getPuuid() { return puuid; }
    public void setPuuid(String puuid) { this.puuid = puuid; }

    public long getPiscon() { return piscon; }
    public void setPiscon(long piscon) { this.piscon = piscon; }

    public String getPbkey() { return pbkey; }
    public void setPbkey(String pbkey) { this.pbkey = pbkey; }

    public String getPcustid() { return pcustid; }
    public void setPcustid(String pcustid) { this.pcustid = pcustid; }

    public String getPcname() { return pcname; }
    public void setPcname(String pcname) { this.pcname = pcname; }

    public String getPuname() { return puname; }
    public void setPuname(String puname) { this.puname = puname; }

    public float getPsolde() { return psolde; }
    public void setPsolde(float psolde) { this.psolde = psolde; }

    public float getPtopay() { return ptopay; }
    public void setPtopay(float ptopay) { this.ptopay = ptopay; }

    public float getPtolerance() { return ptolerance; }
    public void setPtolerance(float ptolerance) { this.ptolerance = ptolerance; }

    public boolean isFprint() { return fprint; }
    public void setFprint(boolean fprint) { this.fprint = fprint; }

    public String getPusrnandp() { return pusrnandp; }
    public void setPusrnandp(String pusrnandp) { this.pusrnandp = pusrnandp; }
}
