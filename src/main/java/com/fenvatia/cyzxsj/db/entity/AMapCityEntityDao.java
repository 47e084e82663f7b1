/*
 * Maps AMapCityEntity to the AMAP_CITY_ENTITY table for greenDAO. Properties gives each field's
 * column index and name. createTable builds the four columns, bindValues writes an entity into
 * statement slots 1 to 4, and readEntity reads cursor columns offset to offset+3 back. After an
 * insert, updateKeyAfterInsert writes the new row id into the entity. A null id stays unbound, so
 * the database assigns the key. Reading a whole row and reading the key come from BaseEntityDao.
 */
package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AMAP_CITY_ENTITY".
 */
public class AMapCityEntityDao extends BaseEntityDao<AMapCityEntity> {

    public static final String TABLENAME = "AMAP_CITY_ENTITY";

    /**
     * Properties of entity AMapCityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 must match column 0 of createTable and of readEntity. true marks it as the
         * primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        public final static Property AdCode = new Property(3, String.class, "adCode", false, "AD_CODE");
    }

    public AMapCityEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creation can run on a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AMAP_CITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CITY_CODE\" TEXT," + // 2: cityCode
                "\"AD_CODE\" TEXT);"); // 3: adCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AMapCityEntity entity) {
        // A statement may be reused, so bindings are cleared first. Any field left unbound because
        // it is null is then NULL, not the previous entity's value.
        stmt.clearBindings();
        // A null id stays NULL, so AUTOINCREMENT picks the key.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.cityCode != null) {
            stmt.bindString(3, entity.cityCode);
        }
        if (entity.adCode != null) {
            stmt.bindString(4, entity.adCode);
        }
    }

    @Override
    protected AMapCityEntity newEntity() {
        return new AMapCityEntity();
    }

    @Override
    public void readEntity(Cursor cursor, AMapCityEntity entity, int offset) {
        // offset lets the row start anywhere in the cursor. For example, offset 2 reads id from
        // column 2 and adCode from column 5.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.cityCode = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.adCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(AMapCityEntity entity, long rowId) {
        // The entity keeps the new row id, so later updates and deletes can find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AMapCityEntity entity) {
        // A null entity or id gives null, which BaseEntityDao.hasKey treats as not yet stored.
        return entity != null ? entity.id : null;
    }
}
