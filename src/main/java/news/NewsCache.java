/*
 * Stores and reads news records keyed by a string through the DbManager, and can list them by
 * channel code. Every operation ends by calling release(), which closes the manager; updateJson
 * reaches it through loadRecord. Write methods catch any exception and report it as false, while
 * the two read methods let exceptions propagate.
 */
package news;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.NewsRecord;
import com.evriro.juzhenmeiti.network.bean.NewsRecordDao;

import app.db.DbManager;

import java.util.List;

public class NewsCache {

    private DbManager dbManager = DbManager.getInstance();

    /**
     * Each construction calls init with the given context on the DbManager obtained when the field
     * is initialised.
     */
    public NewsCache(Context context) {
        dbManager.init(context);
    }

    private void release() {
        dbManager.close();
    }

    public boolean clearAll() {
        try {
            dbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    dbManager.getDaoSession().deleteAll(NewsRecord.class);
                    release();
                }
            });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public boolean deleteRecord(String key) {
        try {
            dbManager.getDaoSession().getNewsRecordDao().deleteByKey(key);
            release();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * insertOrReplace overwrites any record already stored under key, so saving the same key twice
     * keeps only the latest title, channel and json.
     */
    public boolean saveRecord(final String key, final String channelCode, final String title, final String json) {
        try {
            dbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    NewsRecord record = new NewsRecord(key, channelCode, title, json);
                    dbManager.getDaoSession().insertOrReplace(record);
                    release();
                }
            });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public NewsRecord loadRecord(String key) {
        NewsRecord record = dbManager.getDaoSession().load(NewsRecord.class, key);
        release();
        return record;
    }

    /**
     * Returns every record whose channel code equals channelCode; a code with no matches gives an
     * empty list.
     */
    public List<NewsRecord> listByChannel(String channelCode) {
        List<NewsRecord> list = dbManager.getDaoSession().queryBuilder(NewsRecord.class).where(
                NewsRecordDao.Properties.ChannelCode.eq(channelCode)).list();
        release();
        return list;
    }

    /**
     * If no record exists for key, loadRecord returns null, setJson throws, and the exception is
     * returned here as false.
     */
    public boolean updateJson(final String key, final String json) {
        try {
            dbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    NewsRecord record = loadRecord(key);
                    record.setJson(json);
                    dbManager.getDaoSession().insertOrReplace(record);
                }
            });
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
