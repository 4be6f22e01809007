/*
 * Wraps the shared DbManager singleton to delete, save and load DetailCacheBean rows, closing the
 * database connection after each operation so no session stays open between calls.
 */
package app.cache;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.DetailCacheBean;

import app.db.DbManager;

import java.util.List;

/**
 * Reads and writes cached detail entries in the local database.
 */

public class DetailCacheStore {

    /**
     * The constructor runs init on this singleton with the given context before any method here
     * asks for a session.
     */
    private DbManager dbManager = DbManager.getInstance();

    public DetailCacheStore(Context context) {
        dbManager.init(context);
    }

    private void closeSession() {
        dbManager.closeConnection();
    }

    /**
     * Failures come back as false instead of an exception; when delete throws, closeSession is
     * skipped because it sits inside the try.
     */
    public boolean deleteDetail(DetailCacheBean detailCacheBean) {
        boolean flag;
        try {
            dbManager.getDaoSession().delete(detailCacheBean);
            closeSession();
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public void saveDetail(DetailCacheBean detailCacheBean) {
        // insertOrReplace overwrites a row with the same key, so saving one entry twice still
        // leaves one row.
        dbManager.getDaoSession().getDetailCacheBeanDao().insertOrReplace(detailCacheBean);
        closeSession();
    }

    public List<DetailCacheBean> loadAllDetails() {
        List<DetailCacheBean> list = dbManager.getDaoSession().loadAll(DetailCacheBean.class);
        closeSession();
        return list;
    }

    public DetailCacheBean loadDetail(String releaseID) {
        // Looks up by the releaseID key; null comes back when no row matches.
        DetailCacheBean detailCacheBean = dbManager.getDaoSession().load(DetailCacheBean.class, releaseID);
        closeSession();
        return detailCacheBean;
    }
}
