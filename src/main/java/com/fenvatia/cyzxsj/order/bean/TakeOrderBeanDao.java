/*
 * Maps TakeOrderBean onto the table TAKE_ORDER_BEAN for greenDAO. Four places share one column
 * order: the Properties ordinals, the createTable SQL, bindValues (parameter = ordinal + 1) and
 * readEntity (cursor column = offset + ordinal). A new stored field must go into all four at the
 * same position. The key is dbId, which SQLite assigns on insert and updateKeyAfterInsert copies
 * back into the entity.
 */
package com.fenvatia.cyzxsj.order.bean;

import android.database.Cursor;

import com.fenvatia.cyzxsj.db.entity.BaseEntityDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAKE_ORDER_BEAN".
 */
public class TakeOrderBeanDao extends BaseEntityDao<TakeOrderBean> {

    /**
     * dropTable passes this name on; it must stay equal to the name inside the createTable SQL.
     */
    public static final String TABLENAME = "TAKE_ORDER_BEAN";

    /**
     * Properties of entity TakeOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments: ordinal, Java type, field name, primary-key flag and column name. DbId is the
         * only key, on column "_id". Each ordinal is also the column's position in createTable and
         * its cursor offset in readEntity.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property ServiceType = new Property(2, int.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property No = new Property(5, String.class, "no", false, "NO");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property HeadPic = new Property(7, String.class, "headPic", false, "HEAD_PIC");
        public final static Property ReservationAddress = new Property(8, String.class, "reservationAddress", false, "RESERVATION_ADDRESS");
        public final static Property Destination = new Property(9, String.class, "destination", false, "DESTINATION");
        public final static Property EndAddressDetail = new Property(10, String.class, "endAddressDetail", false, "END_ADDRESS_DETAIL");
        public final static Property StartLatitude = new Property(11, double.class, "startLatitude", false, "START_LATITUDE");
        public final static Property StartLongitude = new Property(12, double.class, "startLongitude", false, "START_LONGITUDE");
        public final static Property EndLatitude = new Property(13, double.class, "endLatitude", false, "END_LATITUDE");
        public final static Property EndLongitude = new Property(14, double.class, "endLongitude", false, "END_LONGITUDE");
        public final static Property WaitTime = new Property(15, long.class, "waitTime", false, "WAIT_TIME");
        public final static Property RealDistance = new Property(16, double.class, "realDistance", false, "REAL_DISTANCE");
        public final static Property WaitTimeBefore = new Property(17, long.class, "waitTimeBefore", false, "WAIT_TIME_BEFORE");
        public final static Property MaxWaitTime = new Property(18, int.class, "maxWaitTime", false, "MAX_WAIT_TIME");
        public final static Property Amount = new Property(19, double.class, "amount", false, "AMOUNT");
        /**
         * zxLineBeen has no Property, so the ZX lines of an order never reach the table.
         */
        public final static Property ZxLineId = new Property(20, int.class, "zxLineId", false, "ZX_LINE_ID");
    }

    public TakeOrderBeanDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag covers both statements: with true, the table and the index are created only
        // when absent. With false, either statement fails on a database that already has them.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL sits on every primitive column because readEntity reads those without an isNull
        // check. The TEXT columns are nullable, matching String fields that may be null. The
        // unique index on ID and SERVICE_TYPE is what lets insertOrReplace replace the earlier row
        // of the same order.
        db.execSQL("CREATE TABLE " + constraint + "\"TAKE_ORDER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," + // 2: serviceType
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"NO\" TEXT," + // 5: no
                "\"PHONE\" TEXT," + // 6: phone
                "\"HEAD_PIC\" TEXT," + // 7: headPic
                "\"RESERVATION_ADDRESS\" TEXT," + // 8: reservationAddress
                "\"DESTINATION\" TEXT," + // 9: destination
                "\"END_ADDRESS_DETAIL\" TEXT," + // 10: endAddressDetail
                "\"START_LATITUDE\" REAL NOT NULL ," + // 11: startLatitude
                "\"START_LONGITUDE\" REAL NOT NULL ," + // 12: startLongitude
                "\"END_LATITUDE\" REAL NOT NULL ," + // 13: endLatitude
                "\"END_LONGITUDE\" REAL NOT NULL ," + // 14: endLongitude
                "\"WAIT_TIME\" INTEGER NOT NULL ," + // 15: waitTime
                "\"REAL_DISTANCE\" REAL NOT NULL ," + // 16: realDistance
                "\"WAIT_TIME_BEFORE\" INTEGER NOT NULL ," + // 17: waitTimeBefore
                "\"MAX_WAIT_TIME\" INTEGER NOT NULL ," + // 18: maxWaitTime
                "\"AMOUNT\" REAL NOT NULL ," + // 19: amount
                "\"ZX_LINE_ID\" INTEGER NOT NULL );"); // 20: zxLineId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TAKE_ORDER_BEAN_ID_SERVICE_TYPE ON \"TAKE_ORDER_BEAN\"" +
                " (\"ID\" ASC,\"SERVICE_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TakeOrderBean entity) {
        // The statement may be reused across entities. Clearing first makes every string skipped
        // below NULL, instead of a value left over from the previous entity.
        stmt.clearBindings();
        // A null dbId leaves parameter 1 NULL, so the INTEGER PRIMARY KEY column gets a fresh row
        // id on insert.
        if (entity.dbId != null) {
            stmt.bindLong(1, entity.dbId);
        }
        // Parameter index is ordinal + 1; for example, Id has ordinal 1 and binds at 2. Every int
        // is bound with bindLong.
        stmt.bindLong(2, entity.id);
        stmt.bindLong(3, entity.serviceType);
        stmt.bindLong(4, entity.type);
        stmt.bindLong(5, entity.status);
        // A null string is left unbound and stored as NULL, which readEntity turns back into null.
        if (entity.no != null) {
            stmt.bindString(6, entity.no);
        }
        if (entity.phone != null) {
            stmt.bindString(7, entity.phone);
        }
        if (entity.headPic != null) {
            stmt.bindString(8, entity.headPic);
        }
        if (entity.reservationAddress != null) {
            stmt.bindString(9, entity.reservationAddress);
        }
        if (entity.destination != null) {
            stmt.bindString(10, entity.destination);
        }
        if (entity.endAddressDetail != null) {
            stmt.bindString(11, entity.endAddressDetail);
        }
        // Doubles are always bound because their columns are NOT NULL; an unset coordinate is
        // stored as 0.0.
        stmt.bindDouble(12, entity.startLatitude);
        stmt.bindDouble(13, entity.startLongitude);
        stmt.bindDouble(14, entity.endLatitude);
        stmt.bindDouble(15, entity.endLongitude);
        stmt.bindLong(16, entity.waitTime);
        stmt.bindDouble(17, entity.realDistance);
        stmt.bindLong(18, entity.waitTimeBefore);
        stmt.bindLong(19, entity.maxWaitTime);
        stmt.bindDouble(20, entity.amount);
        // The last of 21 parameters: ordinal 20 + 1, one for each column in createTable.
        stmt.bindLong(21, entity.zxLineId);
    }

    @Override
    protected TakeOrderBean newEntity() {
        return new TakeOrderBean();
    }

    @Override
    public void readEntity(Cursor cursor, TakeOrderBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor, so column = offset + ordinal.
        // _id is the only non-string column checked for NULL.
        entity.dbId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Read without isNull, relying on the NOT NULL constraint; a NULL here would come back as
        // 0.
        entity.id = cursor.getInt(offset + 1);
        entity.serviceType = cursor.getInt(offset + 2);
        entity.type = cursor.getInt(offset + 3);
        entity.status = cursor.getInt(offset + 4);
        entity.no = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.phone = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.headPic = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.reservationAddress = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.destination = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.endAddressDetail = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.startLatitude = cursor.getDouble(offset + 11);
        entity.startLongitude = cursor.getDouble(offset + 12);
        entity.endLatitude = cursor.getDouble(offset + 13);
        entity.endLongitude = cursor.getDouble(offset + 14);
        entity.waitTime = cursor.getLong(offset + 15);
        entity.realDistance = cursor.getDouble(offset + 16);
        entity.waitTimeBefore = cursor.getLong(offset + 17);
        entity.maxWaitTime = cursor.getInt(offset + 18);
        entity.amount = cursor.getDouble(offset + 19);
        // zxLineBeen is not set here, so an entity read from the table keeps whatever list it had,
        // null for a new object.
        entity.zxLineId = cursor.getInt(offset + 20);
    }

    @Override
    protected final Long updateKeyAfterInsert(TakeOrderBean entity, long rowId) {
        // Copies SQLite's new row id into dbId, so a later insertOrReplace or update of the same
        // object hits this row.
        entity.dbId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(TakeOrderBean entity) {
        // Null for a null entity, and also for one never inserted, whose dbId is still null.
        return entity != null ? entity.dbId : null;
    }
}
