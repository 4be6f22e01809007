/*
 * Stores and reads Splash records through the shared DbManager's DAO session, which is initialised
 * with a context at construction. Each public operation calls dbManager.close() after its database
 * work succeeds.
 */
package app.splash;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.Splash;

import app.db.DbManager;

import java.util.List;

public class SplashRepository {
    private DbManager dbManager = DbManager.getInstance();

    public SplashRepository(Context context) {
        dbManager.init(context);
    }

    /**
     * 插入一条
     */
    public boolean saveSplash(Splash splash) {
        long rowId = dbManager.getDaoSession().getSplashDao().insertOrReplace(splash);
        // insertOrReplace returns the row id, and -1 is treated as failure; the database is closed
        // either way.
        boolean isSuccess = rowId != -1;

        closeDb();
        return isSuccess;
    }


    public List<Splash> loadAllSplashes() {
        List<Splash> splashes = dbManager.getDaoSession().loadAll(Splash.class);
        closeDb();
        return  splashes;
    }

    /**
     * 查找一个
     */
    public Splash loadSplash(String id) {
        Splash splash = dbManager.getDaoSession().load(Splash.class, id);
        closeDb();
        return splash;
    }

    @SuppressWarnings("all")
    public boolean updateSplash(final Splash splash) {
        try {
            // The update and the close run inside one transaction. Any exception is caught and
            // reported as false, in which case the close may not have run.
            dbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    dbManager.getDaoSession().update(splash);
                    closeDb();
                }
            });

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 删除一个
     */
    public boolean deleteSplash(Splash splash) {
        try {
            // If delete throws, closeDb is skipped and false is returned.
            dbManager.getDaoSession().delete(splash);
            closeDb();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void closeDb() {
        dbManager.close();
    }
}
