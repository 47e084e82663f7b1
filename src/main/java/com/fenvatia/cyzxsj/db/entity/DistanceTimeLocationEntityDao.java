/*
 * Maps DistanceTimeLocationEntity to DISTANCE_TIME_LOCATION_ENTITY: id, order id, service type,
 * latitude, longitude and time. All columns except _id are NOT NULL, matching the primitive
 * fields. bindValues writes slots 1 to 6, and readEntity reads columns offset to offset+5 in the
 * same order as Properties. An insert writes the new row id back into the entity.
 */
package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISTANCE_TIME_LOCATION_ENTITY".
 */
public class DistanceTimeLocationEntityDao extends BaseEntityDao<DistanceTimeLocationEntity> {

    public static final String TABLENAME = "DISTANCE_TIME_LOCATION_ENTITY";

    /**
     * Properties of entity DistanceTimeLocationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id's index 0 and the "_id" name must agree with createTable, since readKey reads the key
         * from column 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property ServiceType = new Property(2, int.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property Lat = new Property(3, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, double.class, "lng", false, "LNG");
        /**
         * Time is stored as a long in an INTEGER column, so millisecond values fit.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public DistanceTimeLocationEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Six columns, and their order fixes the slot numbers in bindValues and the offsets in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTANCE_TIME_LOCATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," + // 2: serviceType
                "\"LAT\" REAL NOT NULL ," + // 3: lat
                "\"LNG\" REAL NOT NULL ," + // 4: lng
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistanceTimeLocationEntity entity) {
        // A reused statement could still hold an earlier id, so clearing first leaves a null id as
        // NULL.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.orderId);
        stmt.bindLong(3, entity.serviceType);
        stmt.bindDouble(4, entity.lat);
        stmt.bindDouble(5, entity.lng);
        // Slot 6 is the last one and matches column 5, time.
        stmt.bindLong(6, entity.time);
    }

    @Override
    protected DistanceTimeLocationEntity newEntity() {
        return new DistanceTimeLocationEntity();
    }

    @Override
    public void readEntity(Cursor cursor, DistanceTimeLocationEntity entity, int offset) {
        // For example, offset 3 reads id from column 3 and time from column 8.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.orderId = cursor.getInt(offset + 1);
        entity.serviceType = cursor.getInt(offset + 2);
        entity.lat = cursor.getDouble(offset + 3);
        entity.lng = cursor.getDouble(offset + 4);
        entity.time = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(DistanceTimeLocationEntity entity, long rowId) {
        // Stores the key assigned on insert, so the same object can be updated or deleted later.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DistanceTimeLocationEntity entity) {
        // Returns null for a null entity or one not yet inserted, which hasKey reads as no key.
        return entity != null ? entity.id : null;
    }
}
