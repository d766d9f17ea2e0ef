package com.bravotor.db.base;

import com.bravotor.db.bean.DaoSession;
import com.bravotor.db.bean.VoiceInfoDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Common DAO utility class for database operations.
 *
 * @param <T> the type of the entity.
 */
public class CommonDaoUtils<T> {
    public final Class<T> entityClass;
    public final AbstractDao<T, Long> dao;
    public final DaoSession daoSession;

    /**
     * Values compared against VoiceInfoDao's Alternate1 column; in the queries below a null
     * Alternate1 counts as not recycled.
     */
    public interface VoiceInfoStatus {
        String Default = "Default";
        String Star = "Star";
        String Recycled = "Recycled";
    }

    /**
     * Constructor for the CommonDaoUtils class.
     *
     * @param entityClass the class of the entity.
     * @param dao the DAO for the entity.
     */
    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> dao) {
        this.entityClass = entityClass;
        this.dao = dao;
        // Taken from the DbController singleton, so constructing the first instance opens the
        // database.
        daoSession = DbController.getInstance().getDaoSession();
    }

    /**
     * Delete a record from the database.
     *
     * @param entity the record to be deleted.
     * @return true if the record was deleted, false otherwise.
     */
    public boolean delete(T entity) {
        // Any exception is caught, its stack trace printed, and false returned instead of
        // rethrowing.
        try {
            daoSession.delete(entity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delete all records from the database.
     *
     * @return true if the records were deleted, false otherwise.
     */
    public boolean deleteAll() {
        try {
            daoSession.deleteAll(entityClass);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Delete multiple entities in a transaction.
     *
     * @param entities the entities to be deleted.
     * @return true if the entities were deleted, false otherwise.
     */
    public boolean deleteItems(T... entities) {
        try {
            dao.deleteInTx(entities);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Insert an entity into the database.
     *
     * @param entity the entity to be inserted.
     * @return true if the entity was inserted, false otherwise.
     */
    public boolean insert(T entity) {
        // Unlike the delete and update methods, exceptions here are not caught and reach the
        // caller.
        return dao.insert(entity) != -1;
    }

    /**
     * Insert multiple entities into the database in a transaction.
     *
     * @param items the list of entities to be inserted.
     * @return true if the entities were inserted, false otherwise.
     */
    public boolean insertMultiple(final List<T> items) {
        try {
            // The whole list is written in one transaction, so a failure on any item leaves none
            // inserted and returns false; rows with an existing key are replaced, and an empty
            // list returns true.
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T item : items) {
                        daoSession.insertOrReplace(item);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Insert or replace an entity in the database.
     *
     * @param entity the entity to be inserted or replaced.
     * @return the ID of the inserted or replaced entity.
     */
    public long insertOrReplace(T entity) {
        return daoSession.insertOrReplace(entity);
    }

    /**
     * Query all records from the database.
     *
     * @return the list of all records.
     */
    public List<T> queryAll() {
        return daoSession.loadAll(entityClass);
    }

    /**
     * Query all records from the database, ordered by a specific property.
     *
     * @param order the order (0 for ascending, otherwise descending).
     * @param fields the property to order by.
     * @param selection the selection criteria.
     * @return the list of all records, ordered by the specified property.
     */
    public List<T> queryAllByOrder(int order, Property fields,String selection) {
        QueryBuilder<T> builder=daoSession.queryBuilder(entityClass);
        // selection must not be null. These conditions use VoiceInfoDao columns whatever T is, so
        // this call fits only a DAO over that table.
        if (selection.equals(VoiceInfoStatus.Default)){
            builder.whereOr(VoiceInfoDao.Properties.Alternate1.notEq(VoiceInfoStatus.Recycled), VoiceInfoDao.Properties.Alternate1.isNull());
        } else  if (selection.equals(VoiceInfoStatus.Star)){
            // greenDAO joins the whereOr group and the where condition with AND: not recycled and
            // StarStatus "1".
            builder.whereOr(VoiceInfoDao.Properties.Alternate1.notEq(VoiceInfoStatus.Recycled), VoiceInfoDao.Properties.Alternate1.isNull())
                    .where(VoiceInfoDao.Properties.StarStatus.eq("1"));
        } else {
            // Any other selection, including "Recycled", returns only rows whose Alternate1 is
            // "Recycled".
            builder.where(VoiceInfoDao.Properties.Alternate1.eq(VoiceInfoStatus.Recycled));
        }
        // 0 sorts ascending; every other value sorts descending.
        if (order == 0) {
            return builder.orderAsc( fields)
                    .list();
        } else
            return builder.orderDesc( fields)
                    .list();
    }

    /**
     * Query all records from the database, ordered by specific properties.
     *
     * @param order the order (0 for ascending, otherwise descending).
     * @param condition the condition to apply.
     * @param condition2 the second condition to apply.
     * @param fields the properties to order by.
     * @return the list of all records, ordered by the specified properties.
     */
    public List<T> queryAllByOrderByBuilder(int order, WhereCondition condition, WhereCondition condition2, Property... fields) {
        // Both conditions must hold; fields may list several properties, applied in the order
        // given.
        if (order == 0) {
            return daoSession.queryBuilder(entityClass)
                    .where(condition, condition2)
                    .orderAsc(fields)
                    .list();
        } else
            return daoSession.queryBuilder(entityClass)
                    .where(condition, condition2)
                    .orderDesc(fields)
                    .list();
    }

    /**
     * Query all records from the database, ordered by specific properties and limited to a certain number of records.
     *
     * @param order the order (0 for ascending, otherwise descending).
     * @param limit the maximum number of records to return.
     * @param fields the properties to order by.
     * @return the list of all records, ordered by the specified properties and limited to the specified number of records.
     */
    public List<T> queryAllByOrderLimit(int order, int limit, Property... fields) {
        // SQL applies ORDER BY before LIMIT, so with limit 5 this returns the first 5 rows after
        // sorting, not 5 arbitrary rows.
        if (order == 0) {
            return daoSession.queryBuilder(entityClass)
                    .limit(limit)
                    .orderAsc(fields)
                    .list();
        } else
            return daoSession.queryBuilder(entityClass)
                    .limit(limit)
                    .orderDesc(fields)
                    .list();
    }

    /**
     * Query a record by its ID.
     *
     * @param id the ID of the record.
     * @return the record with the specified ID, or null if no record is found.
     */
    public T queryById(long id) {
        // Returns null when no row has this id.
        return daoSession.load(entityClass, id);
    }

    /**
     * Query records using a native SQL query.
     *
     * @param sql the SQL query.
     * @param conditions the selection arguments for the query.
     * @return the list of records that match the query.
     */
    public List<T> queryByNativeSql(String sql, String[] conditions) {
        // The string is appended to the entity's SELECT statement, so it must start with a clause
        // such as WHERE; its ? placeholders are bound from conditions in order.
        return daoSession.queryRaw(entityClass, sql, conditions);
    }

    /**
     * Query records using a query builder.
     *
     * @param condition the first condition to apply.
     * @param conditions the additional conditions to apply.
     * @return the list of records that match the query.
     */
    public List<T> queryByQueryBuilder(WhereCondition condition, WhereCondition... conditions) {
        QueryBuilder<T> queryBuilder = daoSession.queryBuilder(entityClass);
        return queryBuilder.where(condition, conditions).list();
    }

    /**
     * Query the count of main voice records.
     *
     * @return the count of main voice records.
     */
    public long queryMainVoiceCount() {
        // Uses the same filter as the Default selection, so rows with a null Alternate1 are
        // counted.
        return daoSession.queryBuilder(entityClass)
                .whereOr(VoiceInfoDao.Properties.Alternate1.notEq(VoiceInfoStatus.Recycled), VoiceInfoDao.Properties.Alternate1.isNull())
                .count();
    }

    /**
     * Update a record in the database.
     *
     * @param entity the record to be updated.
     * @return true if the record was updated, false otherwise.
     */
    public boolean update(T entity) {
        try {
            daoSession.update(entity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Update multiple entities in a transaction.
     *
     * @param entities the entities to be updated.
     * @return true if the entities were updated, false otherwise.
     */
    public boolean updateMultiple(final List<T> entities) {
        try {
            // The runnable runs in one transaction; any exception it throws is caught and gives
            // false.
            daoSession.runInTx(() -> {
                for (T entity : entities) {
                    daoSession.update(entity);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
