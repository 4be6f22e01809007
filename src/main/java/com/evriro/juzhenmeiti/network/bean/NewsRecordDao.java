/*
 * Maps NewsRecord to SQLite through greenDAO. createTable and dropTable manage the table,
 * bindValues copies an entity into an insert or update statement, readEntity builds or refills one
 * from a cursor row, and the key methods expose channelCode. Column order, Properties ordinals and
 * bind indices all have to agree: column n is ordinal n and bind index n + 1.
 */
package com.evriro.juzhenmeiti.network.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of NewsRecord (table NEWS_RECORD), keyed on channelCode.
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
    // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
    // existing table does nothing instead of failing.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RECORD\" (" +
        "\"CHANNEL_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: channelCode
        "\"JSON\" TEXT," + // 1: json
        "\"NEXT_BEHOT_TIME\" TEXT," + // 2: next_behot_time
        "\"FIRST_TIME\" TEXT);"); // 3: first_time
  }

  public static void dropTable(Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RECORD\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, NewsRecord entity) {
    // The statement is reused between entities, so clearing it first makes a null field bind as
    // SQL NULL instead of keeping the previous entity's value.
    stmt.clearBindings();
    String channelCode = entity.getChannelCode();
    // A null channelCode leaves parameter 1 unbound, so it goes in as NULL and the NOT NULL
    // primary key rejects the row.
    if (channelCode != null) {
      stmt.bindString(1, channelCode);
    }
    String json = entity.getJson();
    if (json != null) {
      stmt.bindString(2, json);
    }
    String next_behot_time = entity.getNext_behot_time();
    if (next_behot_time != null) {
      stmt.bindString(3, next_behot_time);
    }
    String first_time = entity.getFirst_time();
    if (first_time != null) {
      stmt.bindString(4, first_time);
    }
  }

  /**
   * This does the same binding for greenDAO's Database wrapper, so both overloads must change
   * together.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, NewsRecord entity) {
    stmt.clearBindings();
    String channelCode = entity.getChannelCode();
    if (channelCode != null) {
      stmt.bindString(1, channelCode);
    }
    String json = entity.getJson();
    if (json != null) {
      stmt.bindString(2, json);
    }
    String next_behot_time = entity.getNext_behot_time();
    if (next_behot_time != null) {
      stmt.bindString(3, next_behot_time);
    }
    String first_time = entity.getFirst_time();
    if (first_time != null) {
      stmt.bindString(4, first_time);
    }
  }

  @Override
  public String getKey(NewsRecord entity) {
    return entity != null ? entity.getChannelCode() : null;
  }

  @Override
  public boolean hasKey(NewsRecord entity) {
    // A record counts as keyed only when channelCode is set; there is no generated row id.
    return entity.getChannelCode() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }

  @Override
  public NewsRecord readEntity(Cursor cursor, int offset) {
    // With offset 0 the columns are read from cursor positions 0 to 3. A larger offset skips
    // columns placed before this entity in a joined query.
    return new NewsRecord(
        cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // channelCode
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // json
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // next_behot_time
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // first_time
    );
  }

  @Override
  public void readEntity(Cursor cursor, NewsRecord entity, int offset) {
    entity.setChannelCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setNext_behot_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setFirst_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
  }

  @Override
  protected final String updateKeyAfterInsert(NewsRecord entity, long rowId) {
    // Returns channelCode unchanged, because the key is this text column, not the SQLite rowId.
    return entity.getChannelCode();
  }

  @Override
  public String readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
  }

  public static class Properties {
    /**
     * The fourth argument marks ChannelCode as the primary key. The first is the column ordinal
     * that readEntity uses and that bindValues uses plus one.
     */
    public final static Property ChannelCode = new Property(0, String.class, "channelCode", true, "CHANNEL_CODE");
    public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    public final static Property Next_behot_time = new Property(2, String.class, "next_behot_time", false, "NEXT_BEHOT_TIME");
    public final static Property First_time = new Property(3, String.class, "first_time", false, "FIRST_TIME");
  }
}
