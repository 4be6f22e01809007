/*
 * Maps Splash entities to and from the SPLASH SQLite table for greenDAO's AbstractDao, keyed by
 * the String id column. createTable and dropTable build the table's SQL. The two bindValues
 * overloads write an entity's eleven fields into statement parameters 1 to 11, and the two
 * readEntity overloads read them back from cursor columns starting at a given offset. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all
 * follow one sequence, so a column added or moved must change all of them in step. The key comes
 * from the entity itself and is not generated by SQLite.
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
 * DAO for table "SPLASH".
*/
public class SplashDao extends AbstractDao<Splash, String> {

    /**
     * Table name matching the quoted "SPLASH" used in the SQL strings below.
     */
    public static final String TABLENAME = "SPLASH";

    /**
     * Properties of entity Splash.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal is also its cursor offset, and ordinal plus one is its bind
         * index; only Id has the primary-key flag set to true.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Splash_id = new Property(1, String.class, "splash_id", false, "SPLASH_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * A primitive type here (long, int, boolean) matches a NOT NULL column, while a boxed Long
         * or a String matches a nullable one; for example Expire_ts is NOT NULL but
         * Splash_interval may be NULL.
         */
        public final static Property Expire_ts = new Property(4, long.class, "expire_ts", false, "EXPIRE_TS");
        public final static Property Splash_interval = new Property(5, Long.class, "splash_interval", false, "SPLASH_INTERVAL");
        public final static Property Repeat = new Property(6, int.class, "repeat", false, "REPEAT");
        public final static Property Skip_btn = new Property(7, int.class, "skip_btn", false, "SKIP_BTN");
        public final static Property Open_url = new Property(8, String.class, "open_url", false, "OPEN_URL");
        /**
         * Stored as an INTEGER holding 1 or 0, since SQLite has no boolean column type.
         */
        public final static Property IsVisible = new Property(9, boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property VisibleTime = new Property(10, Long.class, "visibleTime", false, "VISIBLE_TIME");
    }


    public SplashDao(DaoConfig config) {
        super(config);
    }
    
    public SplashDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS", so calling it on an
        // existing table does nothing; with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the ID key, the NOT NULL columns are exactly the four backed by primitive
        // fields: EXPIRE_TS, REPEAT, SKIP_BTN and IS_VISIBLE.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SPLASH_ID\" TEXT," + // 1: splash_id
                "\"TITLE\" TEXT," + // 2: title
                "\"URL\" TEXT," + // 3: url
                "\"EXPIRE_TS\" INTEGER NOT NULL ," + // 4: expire_ts
                "\"SPLASH_INTERVAL\" INTEGER," + // 5: splash_interval
                "\"REPEAT\" INTEGER NOT NULL ," + // 6: repeat
                "\"SKIP_BTN\" INTEGER NOT NULL ," + // 7: skip_btn
                "\"OPEN_URL\" TEXT," + // 8: open_url
                "\"IS_VISIBLE\" INTEGER NOT NULL ," + // 9: isVisible
                "\"VISIBLE_TIME\" INTEGER);"); // 10: visibleTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false dropping an absent table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Splash entity) {
        // Clearing first matters because null fields are skipped below; without it a skipped
        // parameter would keep the previous entity's value instead of binding SQL NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so property 0 (id) goes to index 1 and property 10
            // (visibleTime) to index 11.
            stmt.bindString(1, id);
        }
 
        String splash_id = entity.getSplash_id();
        if (splash_id != null) {
            stmt.bindString(2, splash_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        // Primitive fields are bound unconditionally, as they can never be null.
        stmt.bindLong(5, entity.getExpire_ts());
 
        Long splash_interval = entity.getSplash_interval();
        if (splash_interval != null) {
            stmt.bindLong(6, splash_interval);
        }
        stmt.bindLong(7, entity.getRepeat());
        stmt.bindLong(8, entity.getSkip_btn());
 
        String open_url = entity.getOpen_url();
        if (open_url != null) {
            stmt.bindString(9, open_url);
        }
        // true is written as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(10, entity.getIsVisible() ? 1L: 0L);
 
        Long visibleTime = entity.getVisibleTime();
        if (visibleTime != null) {
            stmt.bindLong(11, visibleTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Splash entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String splash_id = entity.getSplash_id();
        if (splash_id != null) {
            stmt.bindString(2, splash_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getExpire_ts());
 
        Long splash_interval = entity.getSplash_interval();
        if (splash_interval != null) {
            stmt.bindLong(6, splash_interval);
        }
        stmt.bindLong(7, entity.getRepeat());
        stmt.bindLong(8, entity.getSkip_btn());
 
        String open_url = entity.getOpen_url();
        if (open_url != null) {
            stmt.bindString(9, open_url);
        }
        stmt.bindLong(10, entity.getIsVisible() ? 1L: 0L);
 
        Long visibleTime = entity.getVisibleTime();
        if (visibleTime != null) {
            stmt.bindLong(11, visibleTime);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(Splash entity, long rowId) {
        // rowId is ignored: the key is the entity's own TEXT id, not a generated SQLite row id, so
        // nothing needs to be written back after insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(Splash entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Splash entity) {
        // Calls getId directly, so the entity passed here must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh existing Splash objects in place through the
        // second readEntity overload.
        return true;
    }
    
    @Override
    public Splash readEntity(Cursor cursor, int offset) {
        // offset lets the Splash columns start anywhere in the row; with offset 3, id is read from
        // column 3 and visibleTime from column 13. Nullable columns go through isNull so SQL NULL
        // becomes Java null, while primitive columns are read directly and rely on their NOT NULL
        // constraint.
        Splash entity = new Splash( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // splash_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getLong(offset + 4), // expire_ts
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // splash_interval
            cursor.getInt(offset + 6), // repeat
            cursor.getInt(offset + 7), // skip_btn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // open_url
            cursor.getShort(offset + 9) != 0, // isVisible
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // visibleTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Splash entity, int offset) {
        // Overwrites every field of the given entity, id included, using the same column layout as
        // the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSplash_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpire_ts(cursor.getLong(offset + 4));
        entity.setSplash_interval(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRepeat(cursor.getInt(offset + 6));
        entity.setSkip_btn(cursor.getInt(offset + 7));
        entity.setOpen_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsVisible(cursor.getShort(offset + 9) != 0);
        entity.setVisibleTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, so the key can be found without building a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
}
