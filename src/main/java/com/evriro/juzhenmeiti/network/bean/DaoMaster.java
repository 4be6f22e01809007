/*
 * greenDAO entry point for the local SQLite schema at version 9. It registers six entity DAOs,
 * creates or drops all of their tables together and hands out DaoSession objects that share its
 * per-DAO configuration map. OpenHelper creates the tables on a fresh database. DevOpenHelper
 * handles any version change by dropping every table and creating it again, so stored rows do not
 * survive an upgrade. newDevSession ties these steps together: it opens a writable database,
 * builds the master and returns a session.
 */
package com.evriro.juzhenmeiti.network.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
  /**
   * Passed to both OpenHelper constructors as the database version. Raising it makes an existing
   * database run onUpgrade on next open.
   */
  public static final int SCHEMA_VERSION = 9;

  public DaoMaster(SQLiteDatabase db) {
    this(new StandardDatabase(db));
  }

  /**
   * Each registered DAO class adds an entry to daoConfigMap. DaoSession looks up these same six
   * classes, so any DAO added here also needs its lookup there, and the reverse also holds.
   */
  public DaoMaster(Database db) {
    super(db, SCHEMA_VERSION);
    registerDaoClass(DetailCacheBeanDao.class);
    registerDaoClass(GuideDialogBeanDao.class);
    registerDaoClass(HomeMediaDataDao.class);
    registerDaoClass(NewsRecordDao.class);
    registerDaoClass(RechargeCacheDataDao.class);
    registerDaoClass(SplashDao.class);
  }

  /**
   * Used by OpenHelper.onCreate with ifNotExists false and available to callers who pass true to
   * skip existing tables.
   */
  public static void createAllTables(Database db, boolean ifNotExists) {
    DetailCacheBeanDao.createTable(db, ifNotExists);
    GuideDialogBeanDao.createTable(db, ifNotExists);
    HomeMediaDataDao.createTable(db, ifNotExists);
    NewsRecordDao.createTable(db, ifNotExists);
    RechargeCacheDataDao.createTable(db, ifNotExists);
    SplashDao.createTable(db, ifNotExists);
  }

  /**
   * With ifExists true, tables that are missing are skipped without error.
   */
  public static void dropAllTables(Database db, boolean ifExists) {
    DetailCacheBeanDao.dropTable(db, ifExists);
    GuideDialogBeanDao.dropTable(db, ifExists);
    HomeMediaDataDao.dropTable(db, ifExists);
    NewsRecordDao.dropTable(db, ifExists);
    RechargeCacheDataDao.dropTable(db, ifExists);
    SplashDao.dropTable(db, ifExists);
  }

  /**
   * Opens the named database through DevOpenHelper, so a schema version change wipes and recreates
   * all tables before the session is returned.
   */
  public static DaoSession newDevSession(Context context, String name) {
    Database db = new DevOpenHelper(context, name).getWritableDb();
    DaoMaster daoMaster = new DaoMaster(db);
    return daoMaster.newSession();
  }

  /**
   * Defaults to session-scoped identity, so entities loaded twice by key within one session
   * resolve to the same cached object.
   */
  @Override
  public DaoSession newSession() {
    return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }

  @Override
  public DaoSession newSession(IdentityScopeType type) {
    return new DaoSession(db, type, daoConfigMap);
  }

  public static class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name) {
      super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    /**
     * Ignores the old and new version numbers for the schema work and always drops and rebuilds
     * every table.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      // The upgrade message is built but not used
      new StringBuilder().append("Upgrading schema from version ").append(oldVersion).append(" to ")
          .append(newVersion).append(" by dropping all tables");
      // Dropping must come first: onCreate calls createAllTables with ifNotExists false, which
      // would fail on tables that still exist.
      dropAllTables(db, true);
      onCreate(db);
    }
  }

  /**
   * Fixes the version to SCHEMA_VERSION and creates all tables when the database file is first
   * built. Upgrade handling is left to subclasses such as DevOpenHelper.
   */
  public abstract static class OpenHelper extends DatabaseOpenHelper {
    public OpenHelper(Context context, String name) {
      super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      createAllTables(db, false);
    }
  }
}
