/*
 * Builds a greenDAO session over one database and gives it eight DAOs. For each DAO class it takes
 * the shared DaoConfig from the supplied map, clones it, and gives the clone an identity scope of
 * the requested type. It then builds the DAO on that clone with this session and registers the DAO
 * under an entity class, so the base session can route entity operations to it. The getters hand
 * out these fixed DAO instances, and clear() empties every cloned identity scope at once. The
 * constructor expects the map to hold a config for each of the eight DAO classes.
 */
package com.fenvatia.cyzxsj.order.bean;

import com.fenvatia.cyzxsj.db.entity.AMapCityEntity;
import com.fenvatia.cyzxsj.db.entity.AMapCityEntityDao;
import com.fenvatia.cyzxsj.db.entity.CurrentOrderEntity;
import com.fenvatia.cyzxsj.db.entity.CurrentOrderEntityDao;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntityDao;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeLocationEntity;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeLocationEntityDao;
import com.fenvatia.cyzxsj.db.entity.HistoryPoiItemEntity;
import com.fenvatia.cyzxsj.db.entity.HistoryPoiItemEntityDao;
import com.fenvatia.cyzxsj.db.entity.OrderEntity;
import com.fenvatia.cyzxsj.db.entity.OrderTraceEntityDao;
import com.fenvatia.cyzxsj.db.entity.PushEntity;
import com.fenvatia.cyzxsj.db.entity.PushEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity, each with its own identity scope.
 */
public class OrderDaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs, and each carries its own identity scope.
     * Entities cached by this session are therefore not shared with other sessions built from the
     * same map.
     */
    private final DaoConfig takeOrderBeanDaoClone;
    private final DaoConfig distanceTimeDaoClone;
    private final DaoConfig currentOrderDaoClone;
    private final DaoConfig pushDaoClone;
    private final DaoConfig orderTraceDaoClone;
    private final DaoConfig distanceTimeLocationDaoClone;
    private final DaoConfig historyPoiItemDaoClone;
    private final DaoConfig aMapCityDaoClone;

    /**
     * Each DAO is created once in the constructor, and its getter returns the same instance on
     * every call.
     */
    private final TakeOrderBeanDao takeOrderBeanDao;
    private final DistanceTimeEntityDao distanceTimeEntityDao;
    private final CurrentOrderEntityDao currentOrderEntityDao;
    private final PushEntityDao pushEntityDao;
    private final OrderTraceEntityDao orderTraceEntityDao;
    private final DistanceTimeLocationEntityDao distanceTimeLocationEntityDao;
    private final HistoryPoiItemEntityDao historyPoiItemEntityDao;
    private final AMapCityEntityDao aMapCityEntityDao;

    public OrderDaoSession(Database db, IdentityScopeType type,
                           Map<Class<? extends AbstractDao<?, ?>>
                                   , DaoConfig> daoConfigMap) {
        // The base session keeps the database handle, which the DAOs registered below work
        // against.
        super(db);

        // Cloning before initIdentityScope puts the scope on this session's copy and leaves the
        // shared config in the map untouched. A missing map entry makes get return null, so the
        // clone call throws a NullPointerException.
        takeOrderBeanDaoClone = daoConfigMap.get(TakeOrderBeanDao.class).clone();
        takeOrderBeanDaoClone.initIdentityScope(type);

        distanceTimeDaoClone = daoConfigMap.get(DistanceTimeEntityDao.class).clone();
        distanceTimeDaoClone.initIdentityScope(type);

        currentOrderDaoClone = daoConfigMap.get(CurrentOrderEntityDao.class).clone();
        currentOrderDaoClone.initIdentityScope(type);

        pushDaoClone = daoConfigMap.get(PushEntityDao.class).clone();
        pushDaoClone.initIdentityScope(type);

        orderTraceDaoClone = daoConfigMap.get(OrderTraceEntityDao.class).clone();
        orderTraceDaoClone.initIdentityScope(type);

        distanceTimeLocationDaoClone = daoConfigMap.get(DistanceTimeLocationEntityDao.class)
                .clone();
        distanceTimeLocationDaoClone.initIdentityScope(type);

        historyPoiItemDaoClone = daoConfigMap.get(HistoryPoiItemEntityDao.class).clone();
        historyPoiItemDaoClone.initIdentityScope(type);

        aMapCityDaoClone = daoConfigMap.get(AMapCityEntityDao.class).clone();
        aMapCityDaoClone.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO is
        // constructed from its config and takes this session.
        takeOrderBeanDao = new TakeOrderBeanDao(takeOrderBeanDaoClone, this);
        distanceTimeEntityDao = new DistanceTimeEntityDao(distanceTimeDaoClone, this);
        currentOrderEntityDao = new CurrentOrderEntityDao(currentOrderDaoClone, this);
        pushEntityDao = new PushEntityDao(pushDaoClone, this);
        orderTraceEntityDao = new OrderTraceEntityDao(orderTraceDaoClone, this);
        distanceTimeLocationEntityDao = new DistanceTimeLocationEntityDao
                (distanceTimeLocationDaoClone, this);
        historyPoiItemEntityDao = new HistoryPoiItemEntityDao(historyPoiItemDaoClone, this);
        aMapCityEntityDao = new AMapCityEntityDao(aMapCityDaoClone, this);

        // registerDao maps an entity class to its DAO so that generic session calls on an entity
        // object find the matching DAO. Note that orderTraceEntityDao is keyed by
        // OrderEntity.class.
        registerDao(TakeOrderBean.class, takeOrderBeanDao);
        registerDao(DistanceTimeEntity.class, distanceTimeEntityDao);
        registerDao(CurrentOrderEntity.class, currentOrderEntityDao);
        registerDao(PushEntity.class, pushEntityDao);
        registerDao(OrderEntity.class, orderTraceEntityDao);
        registerDao(DistanceTimeLocationEntity.class, distanceTimeLocationEntityDao);
        registerDao(HistoryPoiItemEntity.class, historyPoiItemEntityDao);
        registerDao(AMapCityEntity.class, aMapCityEntityDao);
    }

    /**
     * Empties the identity scope of all eight configs, so later loads build fresh entity objects
     * from the database instead of returning cached instances. The DAOs and configs themselves
     * stay in place and remain usable.
     */
    public void clear() {
        takeOrderBeanDaoClone.clearIdentityScope();
        distanceTimeDaoClone.clearIdentityScope();
        currentOrderDaoClone.clearIdentityScope();
        pushDaoClone.clearIdentityScope();
        orderTraceDaoClone.clearIdentityScope();
        distanceTimeLocationDaoClone.clearIdentityScope();
        historyPoiItemDaoClone.clearIdentityScope();
        aMapCityDaoClone.clearIdentityScope();
    }

    /**
     * All eight getters return the DAO built in the constructor, never a new one.
     */
    public TakeOrderBeanDao getTakeOrderBeanDao() {
        return takeOrderBeanDao;
    }

    public DistanceTimeEntityDao getDistanceTimeEntityDao() {
        return distanceTimeEntityDao;
    }

    public CurrentOrderEntityDao getCurrentOrderEntityDao() {
        return currentOrderEntityDao;
    }

    public PushEntityDao getPushEntityDao() {
        return pushEntityDao;
    }

    public OrderTraceEntityDao getOrderTraceEntityDao() {
        return orderTraceEntityDao;
    }

    public DistanceTimeLocationEntityDao getDistanceTimeLocationEntityDao() {
        return distanceTimeLocationEntityDao;
    }

    public HistoryPoiItemEntityDao getHistoryPoiItemEntityDao() {
        return historyPoiItemEntityDao;
    }

    public AMapCityEntityDao getAMapCityEntityDao() {
        return aMapCityEntityDao;
    }
}
