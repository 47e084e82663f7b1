package com.fenvatia.cyzxsj.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvatia.cyzxsj.order.bean.OrderDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the schema's DAOs share: a Long row id in column 0 ("_id"), an entity read by filling a
 * new one, and one bindValues for both kinds of statement.
 */
public abstract class BaseEntityDao<T> extends AbstractDao<T, Long> {

    protected BaseEntityDao(DaoConfig config, OrderDaoSession daoSession) {
        super(config, daoSession);
    }

    /** A new, empty entity for {@link #readEntity(Cursor, int)} to fill. */
    protected abstract T newEntity();

    protected static void dropTable(Database db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
