/*
 * Maps RechargeCacheData objects to rows of the RECHARGE_CACHE_DATA SQLite table, built on
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, and bindValues writes an
 * entity into an insert or update statement. readEntity and readKey rebuild entities and keys from
 * a cursor, and updateKeyAfterInsert copies the new row id back into the entity. All of these
 * share one column order, ordinals 0 to 5 in Properties, so bind indexes are the ordinal plus one
 * and cursor reads use offset plus the ordinal. Adding or moving a column means changing every one
 * of them together.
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
 * DAO for table "RECHARGE_CACHE_DATA".
*/
public class RechargeCacheDataDao extends AbstractDao<RechargeCacheData, Long> {

    public static final String TABLENAME = "RECHARGE_CACHE_DATA";

    /**
     * Properties of entity RechargeCacheData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The trailing true marks _id as the primary key, while the other properties pass false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RechargeJson = new Property(1, String.class, "rechargeJson", false, "RECHARGE_JSON");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Coin = new Property(4, int.class, "coin", false, "COIN");
        public final static Property OutTradeNo = new Property(5, String.class, "outTradeNo", false, "OUT_TRADE_NO");
    }


    public RechargeCacheDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao; the single-argument form passes none.
     */
    public RechargeCacheDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_CACHE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECHARGE_JSON\" TEXT," + // 1: rechargeJson
                "\"TYPE\" TEXT," + // 2: type
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"COIN\" INTEGER NOT NULL ," + // 4: coin
                "\"OUT_TRADE_NO\" TEXT);"); // 5: outTradeNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists set to true gives DROP TABLE IF EXISTS "RECHARGE_CACHE_DATA".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_CACHE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeCacheData entity) {
        // Clearing first matters because statements are reused. A null field is skipped below, and
        // without this call it would keep the value bound for the previous entity instead of
        // binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null nothing is bound, so the column gets NULL and the INTEGER PRIMARY KEY
        // AUTOINCREMENT column assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rechargeJson = entity.getRechargeJson();
        if (rechargeJson != null) {
            stmt.bindString(2, rechargeJson);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // Primitives are bound every time, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getCoin());
 
        String outTradeNo = entity.getOutTradeNo();
        if (outTradeNo != null) {
            stmt.bindString(6, outTradeNo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeCacheData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rechargeJson = entity.getRechargeJson();
        if (rechargeJson != null) {
            stmt.bindString(2, rechargeJson);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getCoin());
 
        String outTradeNo = entity.getOutTradeNo();
        if (outTradeNo != null) {
            stmt.bindString(6, outTradeNo);
        }
    }

    @Override
    public Long getKey(RechargeCacheData entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RechargeCacheData entity) {
        // Requires a non-null entity, and returns true only once an id has been set, for example
        // after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows and refresh entities in place.
        return true;
    }
    
    @Override
    public RechargeCacheData readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that NULL maps to a null field, while time
        // and coin are read directly because their columns are NOT NULL. The offset lets these
        // columns start partway through a wider cursor row.
        RechargeCacheData entity = new RechargeCacheData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rechargeJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getLong(offset + 3), // time
            cursor.getInt(offset + 4), // coin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // outTradeNo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RechargeCacheData entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column order as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRechargeJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setCoin(cursor.getInt(offset + 4));
        entity.setOutTradeNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RechargeCacheData entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it makes hasKey return true and lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset 0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
