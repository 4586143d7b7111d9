/*
 * Exercises the generic record endpoints over HTTP with one token for user 11 in company 5: login
 * checking, a full add, get, update, list and delete cycle over ten tables, validation messages,
 * short lists and paged queries. Each test marks its rows with ids from IdWorker so they can be
 * found among rows other tests leave in company 5.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * The plain record endpoints, their checks and paged lists, through HTTP as a client calls them.
 */
class RecordEndpointsTest extends ApiTestBase {

    /**
     * Signed by the base class's token helper; every request in this class carries it except those
     * testing the login check.
     */
    private final String tok = token(11, "alice", 5);

    @Test
    void loginCheck() {
        // A token with the right claims but signed with a different key must be refused exactly
        // like a missing token.
        String wrongKey = Jwts.builder().claim("userId", "1").claim("username", "x").claim("companyId", 1)
                .signWith(SignatureAlgorithm.HS256, "another secret".getBytes()).compact();
        assertEquals("未登录", call(HttpMethod.GET, "/v1/t_category/list", null, null));
        assertEquals("未登录", call(HttpMethod.GET, "/v1/t_category/list", wrongKey, null));
        // With a valid token the same path answers code 0.
        assertEquals(0, result(HttpMethod.GET, "/v1/t_category/list", tok, null).getIntValue("code"));
        // the Swagger description lies outside the check and lists the controllers
        assertTrue(call(HttpMethod.GET, "/v2/api-docs", null, null).contains("/v1/t_purchase/page_his"));
    }

    @Test
    void addGetUpdateListDelete() {
        // Maps each table's path to the field used to find its row again; most use name,
        // sys_msg_rel_user uses userId and t_purchase uses code. The map keeps insertion order, so
        // tables are always tried in the same order.
        Map<String, String> field = new LinkedHashMap<>();
        field.put("sys_company", "name");
        field.put("sys_dept", "name");
        field.put("sys_msg", "name");
        field.put("sys_msg_rel_user", "userId");
        field.put("sys_resource", "name");
        field.put("t_category", "name");
        field.put("t_customer", "name");
        field.put("t_product", "name");
        field.put("t_purchase_cart", "name");
        field.put("t_purchase", "code");
        for (Map.Entry<String, String> e : field.entrySet()) {
            String base = "/v1/" + e.getKey();
            String name = e.getValue();
            String value = String.valueOf(IdWorker.getId());
            JSONObject body = new JSONObject();
            body.put(name, value);
            // name is sent as well as the lookup field, so tables that need a name still accept
            // the row.
            body.put("name", value);
            Object added = result(HttpMethod.POST, base + "/add", tok, body).get("data");
            JSONArray found = result(HttpMethod.GET, base + "/list?" + name + "=" + value, tok, null).getJSONArray("data");
            assertEquals(1, found.size(), base);
            String id = found.getJSONObject(0).getString("id");
            // Only some add endpoints return the new row; where they do, its id must equal, as a
            // string, the id the list returns.
            if (added instanceof JSONObject) {
                assertEquals(id, ((JSONObject) added).get("id"), base + " returns its generated id as a string");
            }
            assertEquals(value, result(HttpMethod.GET, base + "/" + id, tok, null).getJSONObject("data").getString(name));

            String changed = String.valueOf(IdWorker.getId());
            body.put(name, changed);
            // PUT answers with the number of rows changed, which must be 1.
            assertEquals(1, result(HttpMethod.PUT, base + "/" + id, tok, body).getIntValue("data"), base);
            assertEquals(changed, result(HttpMethod.GET, base + "/" + id, tok, null).getJSONObject("data").getString(name));
            // After the update the old value must no longer match any row.
            assertEquals(0, result(HttpMethod.GET, base + "/list?" + name + "=" + value, tok, null).getJSONArray("data").size());

            assertEquals(1, result(HttpMethod.DELETE, base + "/delete?id=" + id, tok, null).getIntValue("data"), base);
            JSONObject after = result(HttpMethod.GET, base + "/" + id, tok, null).getJSONObject("data");
            // The sys_msg tables keep a deleted row and set deleted to 1; every other table must
            // return no data for the id.
            if (e.getKey().startsWith("sys_msg")) {
                assertEquals(1, after.getIntValue("deleted"), base + " is only marked deleted");
            } else {
                assertNull(after, base);
            }
        }
    }

    @Test
    void checksAndShortLists() {
        // A name of only a space must be rejected, and each endpoint answers with its own message.
        JSONObject blank = new JSONObject();
        blank.put("name", " ");
        assertEquals("部门名称不能为空", result(HttpMethod.POST, "/v1/sys_dept/add", tok, blank).getString("message"));
        assertEquals("类别名称不能为空", result(HttpMethod.POST, "/v1/t_category/add", tok, blank).getString("message"));

        for (String path : new String[]{"/v1/t_category", "/v1/t_customer"}) {
            JSONObject row = new JSONObject();
            row.put("name", "short" + IdWorker.getId());
            result(HttpMethod.POST, path + "/add", tok, row);
            String list = path.endsWith("category") ? "/list_category" : "/list_customer";
            JSONObject got = result(HttpMethod.GET, path + list + "?name=" + row.getString("name"), tok, null)
                    .getJSONArray("data").getJSONObject(0);
            assertEquals(row.getString("name"), got.getString("name"));
            // The short lists return id and name but leave companyId and ctime empty.
            assertTrue(got.containsKey("id") && got.get("companyId") == null && got.get("ctime") == null, path);
        }

        JSONObject top = new JSONObject();
        top.put("name", "top" + IdWorker.getId());
        top.put("pid", 0);
        // pid 0 makes this a top-level resource; list_parent must return only such rows and
        // include this one.
        result(HttpMethod.POST, "/v1/sys_resource/add", tok, top);
        JSONArray parents = result(HttpMethod.GET, "/v1/sys_resource/list_parent", tok, null).getJSONArray("data");
        assertTrue(parents.toJavaList(JSONObject.class).stream().allMatch(p -> p.getLongValue("pid") == 0));
        assertTrue(parents.toJavaList(JSONObject.class).stream().anyMatch(p -> top.getString("name").equals(p.getString("name"))));
    }

    @Test
    void pagedLists() {
        // The mark tags this test's rows; the three rows are named mark-0, mark-1 and mark-2 and
        // share it in code and contact too.
        String mark = "pg" + IdWorker.getId();
        for (int i = 0; i < 3; i++) {
            JSONObject c = new JSONObject();
            c.put("name", mark + "-" + i);
            c.put("code", "code-" + mark + i);
            c.put("contact", "contact " + mark);
            result(HttpMethod.POST, "/v1/t_category/add", tok, c);
            result(HttpMethod.POST, "/v1/t_customer/add", tok, c);
            result(HttpMethod.POST, "/v1/t_product/add", tok, c);
        }
        JSONObject filter = new JSONObject();
        filter.put("companyId", 5);
        // Page 2 with 2 rows per page; total is at least 3 rather than exactly 3 because company 5
        // also holds categories from other tests.
        JSONObject page = result(HttpMethod.POST, "/v1/t_category/page?page=2&rows=2&sidx=ctime", tok, filter).getJSONObject("data");
        assertEquals(2, page.getIntValue("pageNum"));
        assertTrue(page.getLongValue("total") >= 3);

        JSONObject like = new JSONObject();
        like.put("name", mark);
        // The name filter matches all three products: total 3, pages = ceil(3 / 2) = 2, and
        // sorting by name puts mark-0 first.
        page = result(HttpMethod.POST, "/v1/t_product/page?page=1&rows=2&sidx=name", tok, like).getJSONObject("data");
        assertEquals(3, page.getLongValue("total"));
        assertEquals(2, page.getIntValue("pages"));
        assertEquals(mark + "-0", page.getJSONArray("rows").getJSONObject(0).getString("name"));
        for (String key : new String[]{"name", "code", "contact"}) {
            JSONObject f = new JSONObject();
            // The "pg" prefix is cut off, so only part of each value is given; each of name, code
            // and contact must still match all three customers.
            f.put(key, mark.substring(2));
            assertEquals(3, result(HttpMethod.POST, "/v1/t_customer/page", tok, f).getJSONObject("data").getLongValue("total"), key);
        }

        String code = "po" + IdWorker.getId();
        // Three purchases share one code with statuses 0, 1 and -1: page must list only the status
        // 0 one and page_his the other two.
        for (int status : new int[]{0, 1, -1}) {
            JSONObject p = new JSONObject();
            p.put("code", code);
            p.put("status", status);
            result(HttpMethod.POST, "/v1/t_purchase/add", tok, p);
        }
        JSONObject byCode = new JSONObject();
        byCode.put("code", code);
        JSONArray open = result(HttpMethod.POST, "/v1/t_purchase/page", tok, byCode).getJSONObject("data").getJSONArray("rows");
        assertEquals(1, open.size());
        assertEquals(0, open.getJSONObject(0).getIntValue("status"));
        JSONArray his = result(HttpMethod.POST, "/v1/t_purchase/page_his", tok, byCode).getJSONObject("data").getJSONArray("rows");
        assertEquals(2, his.size());
        assertTrue(his.toJavaList(JSONObject.class).stream().noneMatch(p -> p.getIntValue("status") == 0));
    }
}
