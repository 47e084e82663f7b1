/*
 * Stores OrderEntity objects, each one trip's trace JSON with its distance and waiting time, in
 * the ORDER_ENTITY table. Property ordinals fix both the parameter positions in bindValues and the
 * cursor offsets in readEntity. createTable also builds a unique index on order id plus service
 * type. That index makes OrderEntity.insert's insertOrReplace replace an earlier trace and lets
 * getByOrderIdAndType ask for a unique result.
 */
package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_ENTITY" (entity {@link OrderEntity}).
 */
public class OrderTraceEntityDao extends BaseEntityDao<OrderEntity> {

    public static final String TABLENAME = "ORDER_ENTITY";

    /**
     * Properties of entity OrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property ServiceType = new Property(2, int.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property TraceArray = new Property(3, String.class, "traceArray", false, "TRACE_ARRAY");
        public final static Property Distance = new Property(4, double.class, "distance", false, "DISTANCE");
        public final static Property WaitTime = new Property(5, long.class, "waitTime", false, "WAIT_TIME");
    }

    public OrderTraceEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on the index, so a second run with ifNotExists
        // true leaves both unchanged.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because of the unique index on (ORDER_ID, SERVICE_TYPE), a second row for order 12 with
        // service type 3 conflicts. insertOrReplace then deletes the old row and inserts the new
        // one, which gets a fresh _id since OrderEntity.insert leaves id null.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," + // 2: serviceType
                "\"TRACE_ARRAY\" TEXT," + // 3: traceArray
                "\"DISTANCE\" REAL NOT NULL ," + // 4: distance
                "\"WAIT_TIME\" INTEGER NOT NULL );"); // 5: waitTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORDER_ENTITY_ORDER_ID_SERVICE_TYPE ON \"ORDER_ENTITY\"" +
                " (\"ORDER_ID\" ASC,\"SERVICE_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderEntity entity) {
        // Cleared because the compiled statement is reused. A null id or traceArray left unbound
        // becomes SQL NULL, and a null id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        // orderId and serviceType are ints bound as longs, so their NOT NULL columns always get a
        // value, 0 if never set.
        stmt.bindLong(2, entity.orderId);
        stmt.bindLong(3, entity.serviceType);
        if (entity.traceArray != null) {
            stmt.bindString(4, entity.traceArray);
        }
        stmt.bindDouble(5, entity.distance);
        stmt.bindLong(6, entity.waitTime);
    }

    @Override
    protected OrderEntity newEntity() {
        return new OrderEntity();
    }

    @Override
    public void readEntity(Cursor cursor, OrderEntity entity, int offset) {
        // Columns come in Properties order starting at offset; only _id and TRACE_ARRAY can be
        // NULL, so only they are checked.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.orderId = cursor.getInt(offset + 1);
        entity.serviceType = cursor.getInt(offset + 2);
        entity.traceArray = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.distance = cursor.getDouble(offset + 4);
        entity.waitTime = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderEntity entity, long rowId) {
        // Stores the new rowid in the entity so that it now refers to its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(OrderEntity entity) {
        return entity != null ? entity.id : null;
    }
}
