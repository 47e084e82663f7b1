/*
 * Builds and opens the greenDAO database for eight entity DAOs at schema version 12. The same DAO
 * list appears three times, in the same order: in createAllTables, in dropAllTables and in the
 * constructor's registrations, so adding or removing an entity means changing all three. Sessions
 * made from a DaoMaster share the registered DAO configurations. OpenHelper creates the tables
 * when the database file is new, and DevOpenHelper answers a version change by dropping every
 * table and creating it again, which loses the stored rows. newDevSession chains these steps: it
 * opens a writable database through DevOpenHelper, wraps it in a DaoMaster and returns a session.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenvatia.cyzxsj.db.entity.AMapCityEntityDao;
import com.fenvatia.cyzxsj.db.entity.CurrentOrderEntityDao;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntityDao;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeLocationEntityDao;
import com.fenvatia.cyzxsj.db.entity.HistoryPoiItemEntityDao;
import com.fenvatia.cyzxsj.db.entity.OrderTraceEntityDao;
import com.fenvatia.cyzxsj.db.entity.PushEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 12): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues the DAO's CREATE TABLE. With ifNotExists true the statement carries IF
        // NOT EXISTS, so tables that already exist are left alone.
        TakeOrderBeanDao.createTable(db, ifNotExists);
        DistanceTimeEntityDao.createTable(db, ifNotExists);
        CurrentOrderEntityDao.createTable(db, ifNotExists);
        PushEntityDao.createTable(db, ifNotExists);
        OrderTraceEntityDao.createTable(db, ifNotExists);
        DistanceTimeLocationEntityDao.createTable(db, ifNotExists);
        HistoryPoiItemEntityDao.createTable(db, ifNotExists);
        AMapCityEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is already gone does not stop the drops that follow it.
        TakeOrderBeanDao.dropTable(db, ifExists);
        DistanceTimeEntityDao.dropTable(db, ifExists);
        CurrentOrderEntityDao.dropTable(db, ifExists);
        PushEntityDao.dropTable(db, ifExists);
        OrderTraceEntityDao.dropTable(db, ifExists);
        DistanceTimeLocationEntityDao.dropTable(db, ifExists);
        HistoryPoiItemEntityDao.dropTable(db, ifExists);
        AMapCityEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static OrderDaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file. That runs onCreate for a new database, or
        // onUpgrade, which drops all tables, when the stored version is older than 12.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    /**
     * Wraps the raw Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors
     * share one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // This 12 must match the version that OpenHelper's constructors pass.
        super(db, 12);
        registerDaoClass(TakeOrderBeanDao.class);
        registerDaoClass(DistanceTimeEntityDao.class);
        registerDaoClass(CurrentOrderEntityDao.class);
        registerDaoClass(PushEntityDao.class);
        registerDaoClass(OrderTraceEntityDao.class);
        registerDaoClass(DistanceTimeLocationEntityDao.class);
        registerDaoClass(HistoryPoiItemEntityDao.class);
        registerDaoClass(AMapCityEntityDao.class);
    }
    
    @Override
    public OrderDaoSession newSession() {
        // The Session identity scope lets the session cache loaded entities, so repeated loads of
        // one key within that session return the same object.
        return new OrderDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public OrderDaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
        // the entity cache.
        return new OrderDaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        
        public OpenHelper(Context context, String name) {
            // The helper compares this 12 with the stored version to decide whether onCreate or
            // onUpgrade fires when the database is opened.
            super(context, name, 12);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 12);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 12");
            // ifNotExists is false because onCreate runs only for a fresh database file, where no
            // table can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped before they are created, because onCreate passes ifNotExists
            // false and would fail on any table left in place.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
