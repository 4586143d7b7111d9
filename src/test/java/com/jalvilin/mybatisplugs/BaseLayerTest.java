package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.TCategory;
import com.jalvilin.mybatisplugs.service.SysMsgService;
import com.jalvilin.mybatisplugs.service.TCategoryService;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * The SQL providers behind BaseServiceImpl, logical delete and the InitInsert / InitUpdate filling.
 */
class BaseLayerTest extends ApiTestBase {

    @Autowired
    private TCategoryService categoryService;
    @Autowired
    private SysMsgService msgService;

    private Wrapper<TCategory> byName(String name) {
        return new Wrapper<>(new TCategory()).eq("name", name);
    }

    @Test
    void batchInsertUpdateAndDelete() {
        String mark = "batch" + IdWorker.getId();
        List<TCategory> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TCategory c = new TCategory();
            c.setName(mark);
            c.setUid((long) i);
            rows.add(c);
        }
        assertEquals(3, categoryService.saveBatch(rows));
        assertEquals(3, categoryService.selectCount(byName(mark)));
        assertTrue(rows.stream().allMatch(c -> c.getId() != null));

        rows.get(0).setName(mark + "-a");
        rows.get(1).setUid(42L);
        assertEquals(2, categoryService.updateBatchById(rows.subList(0, 2)));
        assertEquals(42L, categoryService.getById(rows.get(1).getId()).getUid());
        assertEquals(1, categoryService.list(byName(mark + "-a")).size());

        TCategory change = new TCategory();
        change.setUid(9L);
        assertEquals(2, categoryService.update(change, byName(mark)));
        TCategory kept = categoryService.getById(rows.get(2).getId());
        assertEquals(9L, kept.getUid());
        assertEquals(mark, kept.getName());

        assertEquals(2, categoryService.delete(byName(mark)));
        assertNull(categoryService.getById(rows.get(2).getId()));
        assertNotNull(categoryService.getById(rows.get(0).getId()));
    }

    @Test
    void logicalDelete() {
        SysMsg msg = new SysMsg();
        msg.setName("logic" + IdWorker.getId());
        msg.setDeleted(0);
        msgService.insert(msg);
        assertEquals(1, msgService.delete(new Wrapper<>(new SysMsg()).eq("name", msg.getName())));
        assertEquals(1, msgService.getById(msg.getId()).getDeleted());
    }

    @Test
    void initInsertAndUpdateFromTokenAndClock() {
        String tok = token(21, "carol", 8);
        JSONObject body = new JSONObject();
        body.put("name", "init" + IdWorker.getId());
        JSONObject msg = result(HttpMethod.POST, "/v1/sys_msg/add", tok, body).getJSONObject("data");
        assertEquals(8, msg.getIntValue("companyId"));
        assertEquals(0, msg.getIntValue("deleted"));
        assertNotNull(msg.get("ctime"));

        JSONObject purchase = result(HttpMethod.POST, "/v1/t_purchase/add", tok, body).getJSONObject("data");
        assertEquals(21, purchase.getIntValue("uid"));
        assertNull(purchase.get("lid"));
        JSONObject change = new JSONObject();
        change.put("remark", "changed");
        result(HttpMethod.PUT, "/v1/t_purchase/" + purchase.getString("id"), token(22, "dave", 8), change);
        JSONObject after = result(HttpMethod.GET, "/v1/t_purchase/" + purchase.getString("id"), tok, null).getJSONObject("data");
        assertEquals(22, after.getIntValue("lid"));
        assertNotNull(after.get("ltime"));
        assertEquals(21, after.getIntValue("uid"));
    }
}
