package com.evriro.juzhenmeiti.network.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of NewsRecord (table NEWS_RECORD), keyed on the text key.
 */
public class NewsRecordDao extends AbstractDao<NewsRecord, String> {
  public static final String TABLENAME = "NEWS_RECORD";

  public NewsRecordDao(DaoConfig config) {
    super(config);
  }

  public NewsRecordDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RECORD\" (" +
        "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
        "\"CHANNEL_CODE\" TEXT," + // 1: channelCode
        "\"TITLE\" TEXT," + // 2: title
        "\"JSON\" TEXT);"); // 3: json
  }

  public static void dropTable(Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RECORD\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, NewsRecord entity) {
    stmt.clearBindings();
    String key = entity.getKey();
    if (key != null) {
      stmt.bindString(1, key);
    }
    String channelCode = entity.getChannelCode();
    if (channelCode != null) {
      stmt.bindString(2, channelCode);
    }
    String title = entity.getTitle();
    if (title != null) {
      stmt.bindString(3, title);
    }
    String json = entity.getJson();
    if (json != null) {
      stmt.bindString(4, json);
    }
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, NewsRecord entity) {
    stmt.clearBindings();
    String key = entity.getKey();
    if (key != null) {
      stmt.bindString(1, key);
    }
    String channelCode = entity.getChannelCode();
    if (channelCode != null) {
      stmt.bindString(2, channelCode);
    }
    String title = entity.getTitle();
    if (title != null) {
      stmt.bindString(3, title);
    }
    String json = entity.getJson();
    if (json != null) {
      stmt.bindString(4, json);
    }
  }

  @Override
  public String getKey(NewsRecord entity) {
    return entity != null ? entity.getKey() : null;
  }

  @Override
  public boolean hasKey(NewsRecord entity) {
    return entity.getKey() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }

  @Override
  public NewsRecord readEntity(Cursor cursor, int offset) {
    return new NewsRecord(
        cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelCode
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // json
    );
  }

  @Override
  public void readEntity(Cursor cursor, NewsRecord entity, int offset) {
    entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    entity.setChannelCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
  }

  @Override
  protected final String updateKeyAfterInsert(NewsRecord entity, long rowId) {
    return entity.getKey();
  }

  @Override
  public String readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
  }

  public static class Properties {
    public final static Property Key = new Property(0, String.class, "key", true, "KEY");
    public final static Property ChannelCode = new Property(1, String.class, "channelCode", false, "CHANNEL_CODE");
    public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    public final static Property Json = new Property(3, String.class, "json", false, "JSON");
  }
}
