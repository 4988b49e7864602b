package be.mibetra.app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Room DAO for the single parameter row.
 */
@Dao
public interface ParamzDao {
    /**
     * Returns null when the table is empty. Without ORDER BY, if the table has more than one row,
     * which row comes back is not fixed.
     */
    @Query("SELECT * FROM tbl_paramz LIMIT 1")
    LiveData<Paramz> paramLiveLine();

    /**
     * Blocks the calling thread and returns null when the table is empty.
     */
    @Query("SELECT * FROM tbl_paramz LIMIT 1")
    Paramz paramOneLine();

    /**
     * IGNORE keeps an existing row with the same key as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIgnore(Paramz prm);

    /**
     * Has no WHERE clause, so it writes every row in the table.
     */
    @Query("UPDATE tbl_paramz SET PISCON = :piscon, PUSRNANDP = :pusrnandp")
    void updatePIsCon(long piscon, String pusrnandp);

    @Query("UPDATE tbl_paramz SET FPRINT = :fprint")
    void updateFlashPrint(boolean fprint);

    /**
     * Stores the uuid and company name given by the server at registration.
     */
    @Query("UPDATE tbl_paramz SET PUUID = :puuid, PCNAME = :pcname")
    void updatePBKey(String puuid, String pcname);

    /**
     * Stores the customer id and bearer key once the server has confirmed the device.
     */
    @Query("UPDATE tbl_paramz SET PBKEY = :pbkey, PCNAME = :pcname, PCUSTID = :pcustid WHERE PUUID = :puuid")
    void updatePCustID(String puuid, String pbkey, String pcname, String pcustid);

    /**
     * Has no WHERE clause, so every row gets the same amounts.
     */
    @Query("UPDATE tbl_paramz SET PSOLDE = :psolde, PTOPAY = :ptopay, PTOLERANCE = :ptolerance")
    void updateAmounts(float psolde, float ptopay, float ptolerance);
}
