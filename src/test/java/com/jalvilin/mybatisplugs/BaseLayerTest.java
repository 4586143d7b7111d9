/*
 * Exercises the generic data layer against the test database: batch insert, per-row partial
 * updates, update and delete by a Wrapper condition, and logical delete through the services. It
 * also checks the SQL text BaseSqlProvider builds for a type with non-column fields, a pool start
 * that cannot connect, and the automatic filling of owner, company, creator and modifier fields on
 * HTTP add and update. Rows carry names built from IdWorker.getId(), so each test sees only its
 * own data in a shared database.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.WrapperTest.Flagged;
import com.jalvilin.mybatisplugs.commons.utils.BaseSqlProvider;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.TCategory;
import com.jalvilin.mybatisplugs.service.SysMsgService;
import com.jalvilin.mybatisplugs.pool.InitPool;
import com.jalvilin.mybatisplugs.service.TCategoryService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The SQL providers behind BaseServiceImpl, logical delete, the InitInsert / InitUpdate filling and the pool's start.
 */
class BaseLayerTest extends ApiTestBase {

    @Autowired
    private TCategoryService categoryService;
    @Autowired
    private SysMsgService msgService;

    /**
     * Builds a condition that matches rows whose name column equals the given value.
     */
    private Wrapper<TCategory> byName(String name) {
        return new Wrapper<>(new TCategory()).eq("name", name);
    }

    @Test
    void batchInsertUpdateAndDelete() {
        // A unique name per run keeps the counts exact even when earlier runs left rows behind.
        String mark = "batch" + IdWorker.getId();
        List<TCategory> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TCategory c = new TCategory();
            c.setName(mark);
            c.setUid((long) i);
            rows.add(c);
        }
        // saveBatch returns the inserted row count. As the next check shows, it also writes the
        // generated ids back into the same objects.
        assertEquals(3, categoryService.saveBatch(rows));
        assertEquals(3, categoryService.selectCount(byName(mark)));
        assertTrue(rows.stream().allMatch(c -> c.getId() != null));

        // each row carries only the column it changes; the other column keeps its stored value
        TCategory renamed = new TCategory(), moved = new TCategory();
        renamed.setId(rows.get(0).getId());
        renamed.setName(mark + "-a");
        moved.setId(rows.get(1).getId());
        moved.setUid(42L);
        assertEquals(2, categoryService.updateBatchById(Arrays.asList(renamed, moved)));
        // Row 1 got only uid, so its name stays mark. Row 0 got only a name, so its uid stays 0,
        // the value saveBatch stored.
        assertEquals(42L, categoryService.getById(rows.get(1).getId()).getUid());
        assertEquals(mark, categoryService.getById(rows.get(1).getId()).getName());
        assertEquals(0L, categoryService.getById(rows.get(0).getId()).getUid());
        assertEquals(1, categoryService.list(byName(mark + "-a")).size());

        TCategory change = new TCategory();
        change.setUid(9L);
        // After row 0 was renamed, only rows 1 and 2 still carry the name mark, so the update
        // touches 2 rows. Their name is kept because change sets only uid.
        assertEquals(2, categoryService.update(change, byName(mark)));
        TCategory kept = categoryService.getById(rows.get(2).getId());
        assertEquals(9L, kept.getUid());
        assertEquals(mark, kept.getName());

        // Deletes the same two rows. Row 0, now named mark-a, is untouched and is still found by
        // id.
        assertEquals(2, categoryService.delete(byName(mark)));
        assertNull(categoryService.getById(rows.get(2).getId()));
        assertNotNull(categoryService.getById(rows.get(0).getId()));
    }

    @Test
    void providersWriteOnlyColumnsForEveryRow() {
        BaseSqlProvider<Flagged> provider = new BaseSqlProvider<>();
        List<Flagged> rows = new ArrayList<>();
        for (long i = 0; i < 1001; i++) {
            Flagged f = new Flagged();
            f.setId(i);
            f.setNote("not a column");
            rows.add(f);
        }
        Map<String, Object> batch = new HashMap<>();
        batch.put("clazz", Flagged.class);
        batch.put("list", rows);
        // The provider reads the entity class under clazz and the rows under list. With 1001 rows
        // the last index is 1000, and the insert must still end with that row's placeholders,
        // naming only id and enabled and never the note field.
        String insert = provider.saveBatch(batch);
        assertTrue(insert.endsWith(",(#{list[1000].id},#{list[1000].enabled})"), insert.substring(0, 200));
        String update = provider.updateBatchById(batch);
        // substring(0, 200) only supplies the failure message, a prefix of the long SQL.
        assertFalse(update.contains("serial") || update.contains("note"), update.substring(0, 200));
        // updateById takes a different map shape: a table name and a single bean, referenced as
        // bean.x in the SET clause.
        Map<String, Object> one = new HashMap<>();
        one.put("tableName", "flagged");
        one.put("bean", rows.get(0));
        assertTrue(provider.updateById(one).contains("enabled=#{bean.enabled}"));
    }

    @Test
    void poolStartFailsWithItsCause() {
        InitPool pool = new InitPool();
        // ReflectionTestUtils writes the private field directly, so no Spring context is needed.
        // Port 1 on the local host gives a connection that fails, and initList must report that as
        // IllegalStateException.
        ReflectionTestUtils.setField(pool, "dbUrl", "jdbc:mysql://127.0.0.1:1/none");
        assertThrows(IllegalStateException.class, pool::initList);
    }

    @Test
    void logicalDelete() {
        SysMsg msg = new SysMsg();
        msg.setName("logic" + IdWorker.getId());
        msg.setDeleted(0);
        msgService.insert(msg);
        // The delete by condition reports one row, yet getById still returns it with deleted set
        // to 1, so the delete only flags the row.
        assertEquals(1, msgService.delete(new Wrapper<>(new SysMsg()).eq("name", msg.getName())));
        assertEquals(1, msgService.getById(msg.getId()).getDeleted());
    }

    @Test
    void initInsertAndUpdateFromTokenAndClock() {
        // The token carries user 21 and company 8. The add endpoint fills companyId, deleted and
        // ctime from the token and the clock, though none of them are in the body.
        String tok = token(21, "carol", 8);
        JSONObject body = new JSONObject();
        body.put("name", "init" + IdWorker.getId());
        JSONObject msg = result(HttpMethod.POST, "/v1/sys_msg/add", tok, body).getJSONObject("data");
        assertEquals(8, msg.getIntValue("companyId"));
        assertEquals(0, msg.getIntValue("deleted"));
        assertNotNull(msg.get("ctime"));

        JSONObject purchase = result(HttpMethod.POST, "/v1/t_purchase/add", tok, body).getJSONObject("data");
        // On insert the creator uid comes from the token, and the modifier lid is left empty.
        assertEquals(21, purchase.getIntValue("uid"));
        assertNull(purchase.get("lid"));
        JSONObject change = new JSONObject();
        change.put("remark", "changed");
        // The update uses a token for a different user, 22, so the check can tell the modifier lid
        // apart from the creator uid, which must stay 21.
        result(HttpMethod.PUT, "/v1/t_purchase/" + purchase.getString("id"), token(22, "dave", 8), change);
        JSONObject after = result(HttpMethod.GET, "/v1/t_purchase/" + purchase.getString("id"), tok, null).getJSONObject("data");
        assertEquals(22, after.getIntValue("lid"));
        assertNotNull(after.get("ltime"));
        assertEquals(21, after.getIntValue("uid"));
    }
}
