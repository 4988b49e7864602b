/*
 * Keeps one process-wide Room database, built lazily under a class lock, and hands out its four
 * DAOs plus one shared single-thread write executor. When the database file is first created, a
 * callback queues the insert of a default parameter row on that executor.
 */
package be.mibetra.app.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ParamzDao prmDao();
    public abstract CategoryDao catDao();
    public abstract OperatorDao opDao();
    public abstract ProductDao prdDao();

    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile AppDatabase INSTANCE;
    private static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();
    private static final String MyTAG = "iGCAPI";

    public static String DB_NAME="dbipchargebe";

    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context, so the singleton never holds on to an
                    // activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class, DB_NAME)
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                    // Seed the default parameter row on first creation
                                    databaseWriteExecutor.execute(() -> {
                                        ParamzDao dao = INSTANCE.prmDao();
                                        dao.insertIgnore(new Paramz("P", "EN", "BE"));
                                    });
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    /**
     * Callers that write through this executor run one at a time, in order, with the seed insert.
     */
    public static ExecutorService getExecutor() {
        return databaseWriteExecutor;
    }
}
