/*
 * Owns a single helper and DaoSession pair, guarded by the instance lock. init only records the
 * context, and the database is opened lazily by getDaoSession and torn down by close, which clears
 * the session cache and closes the helper; closeConnection and release are the same call. init
 * must run before the first getDaoSession, because opening the database needs the context.
 */
package app.db;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.DaoMaster;
import com.evriro.juzhenmeiti.network.bean.DaoSession;

/**
 * The app's one greenDAO database. Repositories call init in their constructor and close after each
 * operation; getDaoSession opens the database again when it was closed.
 */
public class DbManager {
    private static final String DB_NAME = "app.db";
    private static final DbManager INSTANCE = new DbManager();

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Keeping the application context rather than an Activity stops the long-lived singleton
        // from holding a screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public synchronized void close() {
        // Repositories also close from inside runInTx; the transaction still needs its connection.
        if (daoSession != null && daoSession.getDatabase().inTransaction()) return;
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    public void closeConnection() {
        close();
    }

    public void release() {
        close();
    }
}
