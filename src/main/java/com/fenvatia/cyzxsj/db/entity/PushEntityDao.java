/*
 * Persists PushEntity rows, each a received push message id with its receive time, in PUSH_ENTITY.
 * Property ordinals set both the parameter order in bindValues and the column offsets in
 * readEntity. createTable puts a unique index on MSG_ID, so a given non-null message id can occupy
 * only one row.
 */
package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_ENTITY".
 */
public class PushEntityDao extends BaseEntityDao<PushEntity> {

    public static final String TABLENAME = "PUSH_ENTITY";

    /**
     * Properties of entity PushEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property ReceiveTime = new Property(2, long.class, "receiveTime", false, "RECEIVE_TIME");
    }

    public PushEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on MSG_ID rejects a second row with the same id. SQLite still lets any
        // number of rows with a NULL MSG_ID through, because NULLs never compare equal.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: msgId
                "\"RECEIVE_TIME\" INTEGER NOT NULL );"); // 2: receiveTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PUSH_ENTITY_MSG_ID ON \"PUSH_ENTITY\"" +
                " (\"MSG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushEntity entity) {
        // Clearing first keeps a reused statement from carrying an earlier message's values; an
        // unset id or msgId is stored as NULL.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.msgId != null) {
            stmt.bindString(2, entity.msgId);
        }
        stmt.bindLong(3, entity.receiveTime);
    }

    @Override
    protected PushEntity newEntity() {
        return new PushEntity();
    }

    @Override
    public void readEntity(Cursor cursor, PushEntity entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // msgId may be NULL in the table, so it is checked; receiveTime is NOT NULL and is read
        // directly.
        entity.msgId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.receiveTime = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(PushEntity entity, long rowId) {
        // Writes the assigned rowid back to the entity.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PushEntity entity) {
        return entity != null ? entity.id : null;
    }
}
