/*
 * greenDAO mapping between DetailCacheBean and the DETAIL_CACHE_BEAN table, keyed by the text id.
 * Static helpers create and drop the table. Two bindValues overloads write an entity's three
 * fields into statement slots 1 to 3, and the readEntity and readKey methods read them back from
 * cursor columns starting at a given offset. Properties lists the same three columns with ordinals
 * 0 to 2, matching both the cursor offsets and the bind slots minus one.
 */
package com.evriro.juzhenmeiti.network.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DetailCacheBeanDao extends AbstractDao<DetailCacheBean, String> {
  public static final String TABLENAME = "DETAIL_CACHE_BEAN";

  public DetailCacheBeanDao(DaoConfig config) {
    super(config);
  }

  public DetailCacheBeanDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "DETAIL_CACHE_BEAN" (...). With
   * false the statement fails if the table already exists. ID is the non-null text primary key.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.execSQL("CREATE TABLE " + constraint + "\"DETAIL_CACHE_BEAN\" (" +
        "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
        "\"JSON\" TEXT," + // 1: json
        "\"STOP_TIME\" INTEGER);");
  }

  /**
   * With ifExists true, a missing table is skipped instead of raising an error.
   */
  public static void dropTable(Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAIL_CACHE_BEAN\"";
    db.execSQL(sql);
  }

  /**
   * clearBindings runs first, so a null field leaves its slot unbound and is stored as NULL, not
   * as the value from a previous use of the same statement. Slot numbers are 1-based: id 1, json
   * 2, stop time 3.
   */
  @Override
  protected final void bindValues(SQLiteStatement stmt, DetailCacheBean entity) {
    stmt.clearBindings();

    String id = entity.getId();
    if (id != null) {
      stmt.bindString(1, id);
    }

    String json = entity.getJson();
    if (json != null) {
      stmt.bindString(2, json);
    }

    Long stopTime = entity.getStopTime();
    if (stopTime != null) {
      stmt.bindLong(3, stopTime);
    }
  }

  /**
   * Same binding rules as the SQLiteStatement overload above, applied through greenDAO's
   * DatabaseStatement wrapper.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, DetailCacheBean entity) {
    stmt.clearBindings();

    String id = entity.getId();
    if (id != null) {
      stmt.bindString(1, id);
    }

    String json = entity.getJson();
    if (json != null) {
      stmt.bindString(2, json);
    }

    Long stopTime = entity.getStopTime();
    if (stopTime != null) {
      stmt.bindLong(3, stopTime);
    }
  }

  @Override
  public String getKey(DetailCacheBean entity) {
    if (entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  /**
   * Reads the id without a null check on entity, so the entity must be non-null here. Returns
   * false only when the id is unset.
   */
  @Override
  public boolean hasKey(DetailCacheBean entity) {
    return entity.getId() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }

  /**
   * Columns are read relative to offset. For example, with offset 3 the id, json and stop time
   * come from columns 3, 4 and 5, and each NULL column becomes a null field.
   */
  @Override
  public DetailCacheBean readEntity(Cursor cursor, int offset) {
    DetailCacheBean entity = new DetailCacheBean(
        cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // json
        cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // stopTime
    );
    return entity;
  }

  /**
   * Fills an existing instance with the same column layout as the constructing overload.
   */
  @Override
  public void readEntity(Cursor cursor, DetailCacheBean entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setStopTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
  }

  /**
   * The key is the text id set on the entity, so the SQLite rowId is not used and the id is
   * returned unchanged.
   */
  @Override
  protected final String updateKeyAfterInsert(DetailCacheBean entity, long rowId) {
    return entity.getId();
  }

  @Override
  public String readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
  }

  /**
   * Ordinals 0 to 2 and column names match the CREATE TABLE order. Id is marked as the primary
   * key.
   */
  public static class Properties {
    public final static Property Id = new Property(0, String.class, "id", true, "ID");
    public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    public final static Property StopTime = new Property(2, Long.class, "stopTime", false, "STOP_TIME");
  }
}
