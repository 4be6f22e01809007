/*
 * Maps GuideDialogBean to the GUIDE_DIALOG_BEAN SQLite table through greenDAO's AbstractDao, keyed
 * by the String display_id. Properties fixes each field's ordinal and column name, and createTable
 * declares the columns in that same order. Both bindValues overloads write an entity into
 * statement parameters numbered ordinal + 1. Both readEntity overloads read a row from cursor
 * positions offset + ordinal. These four places share a single column order, so adding, removing
 * or moving a field means editing all of them together with the table schema. Nullable fields are
 * bound only when they are non-null, and clearBindings leaves every skipped parameter as NULL.
 */
package com.evriro.juzhenmeiti.network.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GuideDialogBeanDao extends AbstractDao<GuideDialogBean, String> {
  /**
   * Matches the quoted name that createTable and dropTable hard-code, so renaming the table means
   * changing all three.
   */
  public static final String TABLENAME = "GUIDE_DIALOG_BEAN";

  /**
   * Properties of entity GuideDialogBean.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * The true flag marks display_id as the primary key, which is why the DAO's key type is
     * String. It is the only property with that flag.
     */
    public final static Property Display_id = new Property(0, String.class, "display_id", true, "DISPLAY_ID");
    public final static Property Display_info = new Property(1, String.class, "display_info", false, "DISPLAY_INFO");
    public final static Property Display_type = new Property(2, int.class, "display_type", false, "DISPLAY_TYPE");
    public final static Property Display_duration = new Property(3, int.class, "display_duration", false, "DISPLAY_DURATION");
    public final static Property Display_fmt = new Property(4, int.class, "display_fmt", false, "DISPLAY_FMT");
    public final static Property Display_close = new Property(5, int.class, "display_close", false, "DISPLAY_CLOSE");
    public final static Property Web_url = new Property(6, String.class, "web_url", false, "WEB_URL");
    public final static Property Open_url = new Property(7, String.class, "open_url", false, "OPEN_URL");
    public final static Property Download_url = new Property(8, String.class, "download_url", false, "DOWNLOAD_URL");
    /**
     * Long.class instead of long.class marks the column as nullable, matching the unconstrained
     * INTEGER column in createTable.
     */
    public final static Property Created = new Property(9, Long.class, "created", false, "CREATED");
    public final static Property Expire_ts = new Property(10, Long.class, "expire_ts", false, "EXPIRE_TS");
    public final static Property Repeat = new Property(11, Integer.class, "repeat", false, "REPEAT");
    public final static Property ClsssId = new Property(12, String.class, "clsssId", false, "CLSSS_ID");
    /**
     * A Java boolean has no SQLite type of its own, so it is held in an INTEGER NOT NULL column as
     * 0 or 1.
     */
    public final static Property IsVisible = new Property(13, boolean.class, "isVisible", false, "IS_VISIBLE");
    public final static Property VisibleTime = new Property(14, Long.class, "visibleTime", false, "VISIBLE_TIME");
  }


  public GuideDialogBeanDao(DaoConfig config) {
    super(config);
  }
  
  /**
   * Passes the session on to AbstractDao together with the config; the single-argument constructor
   * omits it.
   */
  public GuideDialogBeanDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS
    // \"GUIDE_DIALOG_BEAN\"", so running it on a database that already has the table does nothing.
    // With false, SQLite reports an error if the table exists.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // The key column and the columns backed by primitive fields (the four ints and isVisible) are
    // NOT NULL. Columns backed by String, Long or Integer fields accept NULL.
    db.execSQL("CREATE TABLE " + constraint + "\"GUIDE_DIALOG_BEAN\" (" + //
        "\"DISPLAY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: display_id
        "\"DISPLAY_INFO\" TEXT," + // 1: display_info
        "\"DISPLAY_TYPE\" INTEGER NOT NULL ," + // 2: display_type
        "\"DISPLAY_DURATION\" INTEGER NOT NULL ," + // 3: display_duration
        "\"DISPLAY_FMT\" INTEGER NOT NULL ," + // 4: display_fmt
        "\"DISPLAY_CLOSE\" INTEGER NOT NULL ," + // 5: display_close
        "\"WEB_URL\" TEXT," + // 6: web_url
        "\"OPEN_URL\" TEXT," + // 7: open_url
        "\"DOWNLOAD_URL\" TEXT," + // 8: download_url
        "\"CREATED\" INTEGER," + // 9: created
        "\"EXPIRE_TS\" INTEGER," + // 10: expire_ts
        "\"REPEAT\" INTEGER," + // 11: repeat
        "\"CLSSS_ID\" TEXT," + // 12: clsssId
        "\"IS_VISIBLE\" INTEGER NOT NULL ," + // 13: isVisible
        "\"VISIBLE_TIME\" INTEGER);"); // 14: visibleTime
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    // For example, ifExists true yields DROP TABLE IF EXISTS "GUIDE_DIALOG_BEAN", which does not
    // fail when the table is absent.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUIDE_DIALOG_BEAN\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, GuideDialogBean entity) {
    // A compiled statement can be reused for several entities. Clearing first makes sure a field
    // that is null here is written as NULL and does not keep the previous entity's value.
    stmt.clearBindings();
  
    String display_id = entity.getDisplay_id();
    if (display_id != null) {
      // Statement parameters are 1-based, so each index is the property ordinal plus one:
      // display_id, ordinal 0, is parameter 1.
      stmt.bindString(1, display_id);
    }
  
    String display_info = entity.getDisplay_info();
    if (display_info != null) {
      stmt.bindString(2, display_info);
    }
    // Primitive fields are bound unconditionally, so an unset int is stored as 0, not NULL.
    stmt.bindLong(3, entity.getDisplay_type());
    stmt.bindLong(4, entity.getDisplay_duration());
    stmt.bindLong(5, entity.getDisplay_fmt());
    stmt.bindLong(6, entity.getDisplay_close());
  
    String web_url = entity.getWeb_url();
    if (web_url != null) {
      stmt.bindString(7, web_url);
    }
  
    String open_url = entity.getOpen_url();
    if (open_url != null) {
      stmt.bindString(8, open_url);
    }
  
    String download_url = entity.getDownload_url();
    if (download_url != null) {
      stmt.bindString(9, download_url);
    }
  
    Long created = entity.getCreated();
    if (created != null) {
      stmt.bindLong(10, created);
    }
  
    Long expire_ts = entity.getExpire_ts();
    if (expire_ts != null) {
      stmt.bindLong(11, expire_ts);
    }
  
    Integer repeat = entity.getRepeat();
    if (repeat != null) {
      stmt.bindLong(12, repeat);
    }
  
    String clsssId = entity.getClsssId();
    if (clsssId != null) {
      stmt.bindString(13, clsssId);
    }
    // Writes true as 1 and false as 0, which readEntity turns back into a boolean with a != 0
    // test.
    stmt.bindLong(14, entity.getIsVisible() ? 1L: 0L);
  
    Long visibleTime = entity.getVisibleTime();
    if (visibleTime != null) {
      stmt.bindLong(15, visibleTime);
    }
  }

  /**
   * Performs the same binding on the Android SQLiteStatement. It must keep exactly the same
   * indexes and null checks as the DatabaseStatement overload, or rows would differ depending on
   * which statement type greenDAO uses.
   */
  @Override
  protected final void bindValues(SQLiteStatement stmt, GuideDialogBean entity) {
    stmt.clearBindings();
  
    String display_id = entity.getDisplay_id();
    if (display_id != null) {
      stmt.bindString(1, display_id);
    }
  
    String display_info = entity.getDisplay_info();
    if (display_info != null) {
      stmt.bindString(2, display_info);
    }
    stmt.bindLong(3, entity.getDisplay_type());
    stmt.bindLong(4, entity.getDisplay_duration());
    stmt.bindLong(5, entity.getDisplay_fmt());
    stmt.bindLong(6, entity.getDisplay_close());
  
    String web_url = entity.getWeb_url();
    if (web_url != null) {
      stmt.bindString(7, web_url);
    }
  
    String open_url = entity.getOpen_url();
    if (open_url != null) {
      stmt.bindString(8, open_url);
    }
  
    String download_url = entity.getDownload_url();
    if (download_url != null) {
      stmt.bindString(9, download_url);
    }
  
    Long created = entity.getCreated();
    if (created != null) {
      stmt.bindLong(10, created);
    }
  
    Long expire_ts = entity.getExpire_ts();
    if (expire_ts != null) {
      stmt.bindLong(11, expire_ts);
    }
  
    Integer repeat = entity.getRepeat();
    if (repeat != null) {
      stmt.bindLong(12, repeat);
    }
  
    String clsssId = entity.getClsssId();
    if (clsssId != null) {
      stmt.bindString(13, clsssId);
    }
    stmt.bindLong(14, entity.getIsVisible() ? 1L: 0L);
  
    Long visibleTime = entity.getVisibleTime();
    if (visibleTime != null) {
      stmt.bindLong(15, visibleTime);
    }
  }

  @Override
  public String readKey(Cursor cursor, int offset) {
    // The key is the first column (ordinal 0), so it sits at offset + 0. A NULL key reads as null,
    // not as an empty string.
    return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
  }    

  /** @inheritdoc */
  @Override
  public GuideDialogBean readEntity(Cursor cursor, int offset) {
    // The offset lets the entity start partway through a cursor row. With offset 3, for example,
    // display_id is read from column 3 and visibleTime from column 17.
    GuideDialogBean entity = new GuideDialogBean( //
        cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // display_id
        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // display_info
        cursor.getInt(offset + 2), // display_type
        cursor.getInt(offset + 3), // display_duration
        cursor.getInt(offset + 4), // display_fmt
        cursor.getInt(offset + 5), // display_close
        cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // web_url
        cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // open_url
        cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // download_url
        cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created
        cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // expire_ts
        cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // repeat
        cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clsssId
        cursor.getShort(offset + 13) != 0, // isVisible
        cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // visibleTime
    );
    return entity;
  }
   
  /** @inheritdoc */
  @Override
  public void readEntity(Cursor cursor, GuideDialogBean entity, int offset) {
    // Refills an existing instance in place instead of constructing a new one, using the same
    // column positions as the constructor-based overload.
    entity.setDisplay_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    entity.setDisplay_info(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setDisplay_type(cursor.getInt(offset + 2));
    entity.setDisplay_duration(cursor.getInt(offset + 3));
    entity.setDisplay_fmt(cursor.getInt(offset + 4));
    entity.setDisplay_close(cursor.getInt(offset + 5));
    entity.setWeb_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setOpen_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setDownload_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setCreated(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    entity.setExpire_ts(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    entity.setRepeat(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    entity.setClsssId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    entity.setIsVisible(cursor.getShort(offset + 13) != 0);
    entity.setVisibleTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
   }
    
  /** @inheritdoc */
  @Override
  protected final String updateKeyAfterInsert(GuideDialogBean entity, long rowId) {
    // The key is the caller-supplied display_id rather than an autoincrement id, so the SQLite
    // rowId is ignored and the existing id is returned.
    return entity.getDisplay_id();
  }
  
  /** @inheritdoc */
  @Override
  public String getKey(GuideDialogBean entity) {
    // Returns null for a null entity instead of dereferencing it.
    if(entity != null) {
      return entity.getDisplay_id();
    } else {
      return null;
    }
  }

  /** @inheritdoc */
  @Override
  public boolean hasKey(GuideDialogBean entity) {
    // An entity whose display_id is null counts as having no key.
    return entity.getDisplay_id() != null;
  }

  /** @inheritdoc */
  @Override
  protected final boolean isEntityUpdateable() {
    // Returning true lets greenDAO update existing rows of this table in place.
    return true;
  }
  

}
