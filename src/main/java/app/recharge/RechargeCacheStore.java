/*
 * Keeps recharge records in the database through the DbManager singleton, which is initialised
 * with the context at construction. Each of the three operations closes the database right after
 * its DAO call.
 */
package app.recharge;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.RechargeCacheData;

import app.db.DbManager;

import java.util.List;

public class RechargeCacheStore {

    private DbManager database;

    public RechargeCacheStore(Context context) {
        database = DbManager.getInstance();
        database.init(context);
    }

    private void release() {
        database.close();
    }

    /**
     * Returns false if either the delete or the close that follows throws; the exception itself is
     * discarded.
     */
    public boolean deleteRecharge(RechargeCacheData data) {
        boolean success = false;
        try {
            database.getDaoSession().delete(data);
            release();
            success = true;
        } catch (Exception e) {

        }
        return success;
    }

    public void saveRecharge(RechargeCacheData data) {
        // insertOrReplace overwrites a stored record that has the same key instead of failing.
        database.getDaoSession().getRechargeCacheDataDao().insertOrReplace(data);
        release();
    }

    public List<RechargeCacheData> loadRecharges() {
        List<RechargeCacheData> recharges = database.getDaoSession().loadAll(RechargeCacheData.class);
        release();
        return recharges;
    }

}
