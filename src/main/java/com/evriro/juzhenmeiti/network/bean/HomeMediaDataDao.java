/*
 * Maps HomeMediaData entities to and from rows of the SQLite table HOME_MEDIA_DATA through
 * greenDAO's AbstractDao, keyed by the entity's own String _id. The Properties ordinals 0 to 6 fix
 * one column order that createTable, both bindValues overloads (which bind at ordinal + 1) and
 * both readEntity forms and readKey (which read at offset + ordinal) all rely on. Place and extra
 * are stored as TEXT through converter objects held by each DAO instance. The columns for top and
 * isVisibleDot are NOT NULL and map to primitives.
 */
package com.evriro.juzhenmeiti.network.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HomeMediaDataDao extends AbstractDao<HomeMediaData, String> {

    /**
     * Same name that createTable and dropTable spell out in quotes.
     */
    public static final String TABLENAME = "HOME_MEDIA_DATA";

    /**
     * Properties of entity HomeMediaData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity; the boolean true marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Created = new Property(1, Long.class, "created", false, "CREATED");
        public final static Property Place = new Property(2, String.class, "place", false, "PLACE");
        /**
         * ORDER is an SQL keyword, which is why every column name in createTable is wrapped in
         * double quotes.
         */
        public final static Property Order = new Property(3, String.class, "order", false, "ORDER");
        public final static Property Top = new Property(4, int.class, "top", false, "TOP");
        public final static Property IsVisibleDot = new Property(5, boolean.class, "isVisibleDot", false, "IS_VISIBLE_DOT");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
    }

    /**
     * These convert PlaceBean and ExtraMediaStatusBean to a String for their TEXT columns and back
     * again; both bindValues overloads and both readEntity forms share these two instances.
     */
    private final Place_Converter placeConverter = new Place_Converter();
    private final ExtraStatusConverter extraConverter = new ExtraStatusConverter();

    public HomeMediaDataDao(DaoConfig config) {
        super(config);
    }

    public HomeMediaDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true produces "CREATE TABLE IF NOT EXISTS \"HOME_MEDIA_DATA\" (...", so an
        // existing table is left alone instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_MEDIA_DATA\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"CREATED\" INTEGER," + // 1: created
                "\"PLACE\" TEXT," + // 2: place
                "\"ORDER\" TEXT," + // 3: order
                "\"TOP\" INTEGER NOT NULL ," + // 4: top
                "\"IS_VISIBLE_DOT\" INTEGER NOT NULL ," + // 5: isVisibleDot
                "\"EXTRA\" TEXT);"); // 6: extra
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_MEDIA_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeMediaData entity) {
        // Clearing first means any null field leaves its parameter as NULL, so a value bound for
        // the previous entity on a reused statement cannot leak into this row.
        stmt.clearBindings();

        // Bind positions are 1-based, one above the property ordinal: _id is ordinal 0 and binds
        // at position 1.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(2, created);
        }

        PlaceBean place = entity.getPlace();
        if (place != null) {
            stmt.bindString(3, placeConverter.convertToDatabaseValue(place));
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(4, order);
        }
        // Top and isVisibleDot are bound unconditionally because they are primitives stored in NOT
        // NULL columns.
        stmt.bindLong(5, entity.getTop());
        // Stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.getIsVisibleDot() ? 1L: 0L);

        ExtraMediaStatusBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extraConverter.convertToDatabaseValue(extra));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeMediaData entity) {
        // Binds the same positions as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement, so any column change must be made in both.
        stmt.clearBindings();

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(2, created);
        }

        PlaceBean place = entity.getPlace();
        if (place != null) {
            stmt.bindString(3, placeConverter.convertToDatabaseValue(place));
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(4, order);
        }
        stmt.bindLong(5, entity.getTop());
        stmt.bindLong(6, entity.getIsVisibleDot() ? 1L: 0L);

        ExtraMediaStatusBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extraConverter.convertToDatabaseValue(extra));
        }
    }

    @Override
    protected final String updateKeyAfterInsert(HomeMediaData entity, long rowId) {
        // The primary key is the text _id, so the SQLite rowId is ignored and the entity keeps its
        // own key.
        return entity.get_id();
    }

    @Override
    public String getKey(HomeMediaData entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeMediaData entity) {
        // The entity must be non-null here; a null _id reports that the entity has no key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HomeMediaData readEntity(Cursor cursor, int offset) {
        // Uses the all-arguments constructor in column order; offset lets the row start partway
        // through the cursor, so with offset 3 the place text is read from column 5. Nullable
        // columns are checked with isNull first, while top and isVisibleDot are read directly.
        HomeMediaData entity = new HomeMediaData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // created
                cursor.isNull(offset + 2) ? null : placeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // place
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // order
                cursor.getInt(offset + 4), // top
                cursor.getShort(offset + 5) != 0, // isVisibleDot
                cursor.isNull(offset + 6) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 6)) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeMediaData entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form, instead of allocating a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreated(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPlace(cursor.isNull(offset + 2) ? null : placeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTop(cursor.getInt(offset + 4));
        entity.setIsVisibleDot(cursor.getShort(offset + 5) != 0);
        entity.setExtra(cursor.isNull(offset + 6) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the _id column, so the key can be obtained without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

}
