/*
 * Maps HistoryPoiItemEntity objects to rows of the HISTORY_POI_ITEM_ENTITY table for greenDAO: a
 * title, a snippet, a latitude/longitude pair and a long time value per row. Each column's ordinal
 * in Properties is both its parameter position in bindValues (ordinal plus one) and its cursor
 * offset in readEntity, so the three must stay in step. createTable must have run before rows are
 * written or read, and after each insert the key flows back into the entity through
 * updateKeyAfterInsert.
 */
package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_POI_ITEM_ENTITY".
 */
public class HistoryPoiItemEntityDao extends BaseEntityDao<HistoryPoiItemEntity> {

    public static final String TABLENAME = "HISTORY_POI_ITEM_ENTITY";

    /**
     * Properties of entity HistoryPoiItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Snippet = new Property(2, String.class, "snippet", false, "SNIPPET");
        public final static Property Lat = new Property(3, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, double.class, "lng", false, "LNG");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public HistoryPoiItemEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_POI_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SNIPPET\" TEXT," + // 2: snippet
                "\"LAT\" REAL NOT NULL ," + // 3: lat
                "\"LNG\" REAL NOT NULL ," + // 4: lng
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryPoiItemEntity entity) {
        // The compiled statement is reused for every entity, so old bindings are cleared first. A
        // parameter then left unbound, such as a null title, is stored as SQL NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
        // A null id leaves _id as NULL, so SQLite assigns the next AUTOINCREMENT key.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.title != null) {
            stmt.bindString(2, entity.title);
        }
        if (entity.snippet != null) {
            stmt.bindString(3, entity.snippet);
        }
        // The coordinates and the time are primitives and always bound, matching their NOT NULL
        // columns; an entity that never set them stores 0.
        stmt.bindDouble(4, entity.lat);
        stmt.bindDouble(5, entity.lng);
        stmt.bindLong(6, entity.time);
    }

    @Override
    protected HistoryPoiItemEntity newEntity() {
        return new HistoryPoiItemEntity();
    }

    @Override
    public void readEntity(Cursor cursor, HistoryPoiItemEntity entity, int offset) {
        // Reads columns in Properties order starting at offset. Only the nullable columns are
        // checked with isNull, since the primitive fields cannot hold null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.snippet = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.lat = cursor.getDouble(offset + 3);
        entity.lng = cursor.getDouble(offset + 4);
        entity.time = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryPoiItemEntity entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(HistoryPoiItemEntity entity) {
        return entity != null ? entity.id : null;
    }
}
