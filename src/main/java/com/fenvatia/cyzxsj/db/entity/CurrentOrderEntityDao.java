/*
 * Maps CurrentOrderEntity to CURRENT_ORDER_ENTITY, with id in _id and then the order id and
 * service type as NOT NULL integers. bindValues fills statement slots 1 to 3, and readEntity reads
 * columns offset to offset+2, both in the order Properties lists. An insert writes the assigned
 * row id back into the entity.
 */
package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_ORDER_ENTITY".
 */
public class CurrentOrderEntityDao extends BaseEntityDao<CurrentOrderEntity> {

    public static final String TABLENAME = "CURRENT_ORDER_ENTITY";

    /**
     * Properties of entity CurrentOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is nullable and the key. The two int properties map to NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property ServiceType = new Property(2, int.class, "serviceType", false, "SERVICE_TYPE");
    }

    public CurrentOrderEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL matches the int fields, which can never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_ORDER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"SERVICE_TYPE\" INTEGER NOT NULL );"); // 2: serviceType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentOrderEntity entity) {
        // When id is null its slot is skipped, so clearing leaves it NULL rather than holding an
        // earlier entity's id.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        // Primitives are always bound, so an orderId that was never set goes in as 0.
        stmt.bindLong(2, entity.orderId);
        stmt.bindLong(3, entity.serviceType);
    }

    @Override
    protected CurrentOrderEntity newEntity() {
        return new CurrentOrderEntity();
    }

    @Override
    public void readEntity(Cursor cursor, CurrentOrderEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // No null check, because both int columns are created NOT NULL.
        entity.orderId = cursor.getInt(offset + 1);
        entity.serviceType = cursor.getInt(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(CurrentOrderEntity entity, long rowId) {
        // Stores the key that AUTOINCREMENT assigned, so the entity can be updated or deleted
        // afterwards.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(CurrentOrderEntity entity) {
        // null for a null entity or one not yet inserted.
        return entity != null ? entity.id : null;
    }
}
