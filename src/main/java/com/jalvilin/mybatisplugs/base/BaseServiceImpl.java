/*
 * Generic service that implements IBaseService for one entity class by delegating to an injected
 * BaseMapper and filling audit fields from the request's JWT before writes. The entity class is
 * resolved once in the constructor from the concrete subclass's generic arguments. Its simple
 * name, passed through LineHumpUtil.humpToLine, is the table name for id-based mapper calls.
 * Inserts assign an IdWorker id and run initSave, and updates run initUpdate. Deletes become a
 * flag update when the entity declares a LogicDelete field. Batch writes go out in chunks of 500,
 * and paging wraps a single list query in PageHelper.
 */
package com.jalvilin.mybatisplugs.base;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.InitUpdate;
import com.jalvilin.mybatisplugs.commons.annotation.LogicDelete;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.commons.utils.LineHumpUtil;
import com.jalvilin.mybatisplugs.commons.utils.ReflectionKit;
import com.jalvilin.mybatisplugs.toolkit.DateUtil;
import com.jalvilin.mybatisplugs.toolkit.JwtUtil;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import io.jsonwebtoken.Claims;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class BaseServiceImpl<M extends BaseMapper<T>, T> implements IBaseService<T> {

    private static final Logger logger = LoggerFactory.getLogger(BaseServiceImpl.class);

    @Autowired
    protected M baseMapper;
    @Autowired
    SqlSessionTemplate sqlSessionTemplate;

    @Autowired
    protected HttpServletRequest request;

    private Class<T> entityClass;

    String className = "";

    public BaseServiceImpl() {
        // This runs during construction, before Spring injects fields, so only reflection is used
        // here. Index 1 picks T out of <M, T> in the subclass's declaration.
        entityClass = currentModelClass();
        className = LineHumpUtil.humpToLine(entityClass.getSimpleName());
    }

    /**
     * 获取当前的实体
     *
     * @return 当前实体
     */
    protected Class<T> currentModelClass() {
        return ReflectionKit.getSuperClassGenricType(getClass(), 1);
    }


    @Override
    public T getById(Serializable id) {
        long start = System.currentTimeMillis();
        logger.info("计时开始getById----" + DateUtil.toHHTOSSS(new Date(start)));
        T t = baseMapper.getById(LineHumpUtil.humpToLine(entityClass.getSimpleName()), id);
        long end = System.currentTimeMillis();
        logger.info("计时结束getById----" + DateUtil.toHHTOSSS(new Date(end)) + " 耗时：" + (end - start) + "毫秒");
        return t;
    }

    @Override
    public int deleteById(Serializable id) {
        long start = System.currentTimeMillis();
        logger.info("计时开始deleteById----" + DateUtil.toHHTOSSS(new Date(start)));
        // Only fields declared on the entity class itself are scanned, not inherited ones. Any
        // LogicDelete field routes the call to deleteByIdLogic instead of a physical delete.
        Field fields[] = entityClass.getDeclaredFields();
        boolean logic = false;
        for (Field field : fields) {
            boolean deleted = field.isAnnotationPresent(LogicDelete.class);
            if (deleted) {
                logic = true;
                break;
            }
        }
        if (logic) {
            int i = baseMapper.deleteByIdLogic(LineHumpUtil.humpToLine(entityClass.getSimpleName()), id);
            long end = System.currentTimeMillis();
            logger.info("计时结束deleteById----" + new Date(end) + " 耗时：" + (end - start) + "毫秒");
            return i;
        } else {
            int i = baseMapper.deleteById(LineHumpUtil.humpToLine(entityClass.getSimpleName()), id);
            long end = System.currentTimeMillis();
            logger.info("计时结束deleteById----" + DateUtil.toHHTOSSS(new Date(end)) + " 耗时：" + (end - start) + "毫秒");
            return i;
        }

    }

    @Override
    public int updateById(T bean) {
        Field fields[] = entityClass.getDeclaredFields();
        // initUpdate only fills annotated fields that are still null, so values the caller set are
        // kept.
        initUpdate(fields, bean);
        return baseMapper.updateById(className, bean);
    }

    @Override
    public List<T> list(Wrapper<T> wrapper) {
        long start = System.currentTimeMillis();
        logger.info("计时开始list----" + DateUtil.toHHTOSSS(new Date(start)));
        // The wrapper must not be null. If it names no class, the service's entity class is filled
        // in before the mapper sees it.
        if (wrapper.getClazz() == null) {
            wrapper.setClazz(entityClass);
        }
        List<T> list = baseMapper.list(wrapper);
        long end = System.currentTimeMillis();
        logger.info("计时结束list----" + DateUtil.toHHTOSSS(new Date(end)) + " 耗时：" + (end - start) + "毫秒");
        return list;
    }

    @Override
    public Pages<T> page(Page<T> page, Wrapper<T> wrapper) {
        // list runs inside pageOf, so its mapper query is the one PageHelper pages.
        return pageOf(page, () -> list(wrapper));
    }

    /**
     * PageHelper 分页: startPage 只作用于本线程的下一条查询, 所以 query 只能执行一条查询
     */
    protected <V> Pages<V> pageOf(Page<V> page, Runnable query) {
        // Only page number, size and order-by are carried over from the incoming Page, not its
        // count flag. PageHelper fills the returned Page while the query runs, which is why the
        // result is built from returnPage.
        Page<V> returnPage = PageHelper.startPage(page.getPageNum(), page.getPageSize(), page.getOrderBy());
        query.run();
        return new Pages<>(returnPage);
    }

    @Override
    public int selectCount(Wrapper<T> wrapper) {
        long start = System.currentTimeMillis();
        logger.info("计时开始selectCount----" + DateUtil.toHHTOSSS(new Date(start)));
        if (wrapper.getClazz() == null) {
            wrapper.setClazz(entityClass);
        }
        int count = baseMapper.selectCount(wrapper);
        long end = System.currentTimeMillis();
        logger.info("计时结束selectCount----" + DateUtil.toHHTOSSS(new Date(end)) + " 耗时：" + (end - start) + "毫秒");
        return count;
    }

    @Override
    public int update(T entity, Wrapper<T> wrapper) {
        // Uses the entity's runtime class, which may differ from entityClass, whereas updateById
        // scans entityClass.
        Field fields[] = entity.getClass().getDeclaredFields();
        initUpdate(fields, entity);
        return baseMapper.update(entity, wrapper);
    }


    public void initUpdate(Field[] fields, T entity) {
        // Only annotated fields whose value is null are set. lid gets the id from the
        // authorization JWT, skipped when the header is empty, and ltime gets the current time.
        // Any exception, including one from parsing the token, is printed and leaves the remaining
        // fields unfilled without failing the write.
        try {
            if (ArrayUtils.isEmpty(fields)) {
                return;
            }
            for (Field field : fields) {
                if (null == field || field.isAnnotationPresent(InitUpdate.class) == false) {
                    continue;
                }
                InitUpdate insert = field.getAnnotation(InitUpdate.class);
                if (null != insert) {
                    field.setAccessible(true);
                    String value = insert.value();
                    if ("lid".equals(value)) {
                        if (field.get(entity) == null) {
                            String authorization = request.getHeader("authorization");
                            if (StringUtils.isNotEmpty(authorization)) {
                                field.set(entity, account(authorization).getId());
                            }
                        }
                    } else if ("ltime".equals(value)) {
                        if (field.get(entity) == null) {
                            field.set(entity, new Date());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initSave(T entity) {
        Field fields[] = entityClass.getDeclaredFields();
        // Fills only null fields. ctime gets the current time, uid and companyId come from the
        // JWT's account when the header is non-empty, and deleted gets 0. The header is parsed
        // separately for uid and for companyId, and an exception is printed and ends the loop
        // early.
        try {
            for (Field field : fields) {
                InitInsert insert = field.getAnnotation(InitInsert.class);
                if (insert != null) {
                    field.setAccessible(true);
                    String value = insert.value();
                    if ("ctime".equals(value)) {
                        if (field.get(entity) == null) {
                            field.set(entity, new Date());
                        }
                    } else if ("uid".equals(value)) {
                        if (field.get(entity) == null) {
                            String authorization = request.getHeader("authorization");
                            if (StringUtils.isNotEmpty(authorization)) {
                                field.set(entity, account(authorization).getId());
                            }
                        }
                    } else if ("companyId".equals(value)) {
                        if (field.get(entity) == null) {
                            String authorization = request.getHeader("authorization");
                            if (StringUtils.isNotEmpty(authorization)) {
                                field.set(entity, account(authorization).getCompanyId());
                            }
                        }
                    } else if ("deleted".equals(value)) {
                        if (field.get(entity) == null) {
                            field.set(entity, 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Account account(String jwt) {
        // userId must be a string claim holding a number because it goes through Long.parseLong. A
        // missing one throws NumberFormatException, and a non-string one throws
        // ClassCastException. companyId is read as an Integer and widened, so 42 becomes 42L, and
        // it stays null when absent.
        Claims claims = JwtUtil.parseJwt(jwt, JwtUtil.SECRET);
        String userId = (String) claims.get("userId");
        String username = (String) claims.get("username");
        Integer companyId = (Integer) claims.get("companyId");
        Account account = new Account();
        account.setId(Long.parseLong(userId));
        account.setUsername(username);
        account.setCompanyId(companyId == null ? null : companyId.longValue());
        return account;
    }

    @Override
    public T insert(T entity) {
        try {
            // getId and setId(Long) are looked up by reflection, and a new IdWorker id is set only
            // when getId returns null. If the entity lacks these methods, the exception is printed
            // and the insert still goes ahead.
            Method method = entityClass.getMethod("getId");
            if (method.invoke(entity) == null) {
                Method methodSet = entityClass.getMethod("setId", Long.class);
                methodSet.invoke(entity, IdWorker.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSave(entity);
        baseMapper.addEntity(entity);
        // The same instance is returned, so the caller sees the generated id and the filled audit
        // fields.
        return entity;
    }

    public String getUserId(String jwt) {
        Claims claims = JwtUtil.parseJwt(jwt, JwtUtil.SECRET);
        return (String) claims.get("userId");
    }

    public String getCompanyId(String jwt) {
        Claims claims = JwtUtil.parseJwt(jwt, JwtUtil.SECRET);
        // the claim holds a number, not a string
        Object companyId = claims.get("companyId");
        return companyId == null ? null : companyId.toString();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveBatch(List<T> entityList) {
        // Ids and audit fields are filled for every entity first. A reflection failure is printed,
        // and the batch is still inserted.
        try {
            Method method = entityClass.getMethod("getId");
            Method methodSet = entityClass.getMethod("setId", Long.class);
            for (T entity : entityList) {
                if (method.invoke(entity) == null) {
                    methodSet.invoke(entity, IdWorker.getId());
                }
                initSave(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int size = 0;
        // Rows are sent 500 per mapper call and the counts are summed, so 1201 entities make three
        // calls of 500, 500 and 201. An empty list makes no call and returns 0. When called
        // through the Spring proxy, a failing chunk rolls back the earlier ones.
        List<List<T>> lists = ListUtils.partition(entityList, 500);
        for (List<T> list : lists) {
            size += baseMapper.saveBatch(list, entityClass);
        }
        return size;
    }


    @Override
    public int updateBatchById(List<T> entityList) {
        try {
            Method method = entityClass.getMethod("getId");
            Field fields[] = entityClass.getDeclaredFields();
            // Each entity gets initUpdate before its id is checked. A null id throws, and the
            // catch rewraps it with the same message, so no chunk reaches the mapper.
            for (T entity : entityList) {
                initUpdate(fields, entity);
                if (method.invoke(entity) == null) {
                    throw new RuntimeException("update bath must have id");
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        int size = 0;
        List<List<T>> lists = ListUtils.partition(entityList, 500);
        for (List<T> list : lists) {
            size += baseMapper.updateBatchById(list, entityClass);
        }
        return size;
    }

    @Override
    public int delete(Wrapper<T> wrapper) {
        Field fields[] = entityClass.getDeclaredFields();
        boolean logic = false;
        Field deletedField = null;
        for (Field field : fields) {
            boolean deleted = field.isAnnotationPresent(LogicDelete.class);
            if (deleted) {
                deletedField = field;
                logic = true;
                break;
            }
        }
        // With a LogicDelete field, a new instance from the no-arg constructor gets that field set
        // to 1 and becomes the update bean for the rows the wrapper matches. Otherwise matching
        // rows are deleted through deleteByIds. Any exception in the logical branch, including one
        // from the update, surfaces as "newInstance exception".
        if (logic) {
            try {
                T entity = entityClass.newInstance();
                deletedField.setAccessible(true);
                deletedField.set(entity, 1);
                return baseMapper.update(entity, wrapper);
            } catch (Exception e) {
                throw new RuntimeException("newInstance exception");
            }

        } else {
            return baseMapper.deleteByIds(LineHumpUtil.humpToLine(entityClass.getSimpleName()), wrapper);
        }

    }


}
