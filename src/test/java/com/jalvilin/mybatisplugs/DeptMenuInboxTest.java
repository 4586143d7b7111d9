/*
 * Drives the department, company, resource menu and message inbox endpoints over HTTP. Fixture
 * rows go straight in through the mappers with ids from IdWorker. The endpoints are then called
 * with tokens built for chosen user and company ids. The JSON replies are checked for tree shape,
 * paging numbers, checked flags and unread counts, and unique names, unames or ids keep each
 * test's data apart in the shared database.
 */
package com.jalvilin.mybatisplugs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.SysCompany;
import com.jalvilin.mybatisplugs.entity.SysDept;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.SysResource;
import com.jalvilin.mybatisplugs.entity.SysRoleRelResource;
import com.jalvilin.mybatisplugs.entity.SysRoleRelUser;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.mapper.SysCompanyMapper;
import com.jalvilin.mybatisplugs.mapper.SysDeptMapper;
import com.jalvilin.mybatisplugs.mapper.SysMsgMapper;
import com.jalvilin.mybatisplugs.mapper.SysMsgRelUserMapper;
import com.jalvilin.mybatisplugs.mapper.SysResourceMapper;
import com.jalvilin.mybatisplugs.mapper.SysRoleRelResourceMapper;
import com.jalvilin.mybatisplugs.mapper.SysRoleRelUserMapper;
import com.jalvilin.mybatisplugs.service.SysResourceService;

import java.util.Date;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

class DeptMenuInboxTest extends ApiTestBase {

    @Autowired SysDeptMapper deptMapper;
    @Autowired SysCompanyMapper companyMapper;
    @Autowired SysResourceMapper resourceMapper;
    @Autowired SysRoleRelUserMapper roleUserMapper;
    @Autowired SysRoleRelResourceMapper roleResourceMapper;
    @Autowired SysMsgMapper msgMapper;
    @Autowired SysMsgRelUserMapper msgUserMapper;
    @Autowired SysResourceService resourceService;

    /**
     * Token for user 1 named admin in company 1, built once per test instance and used for calls
     * that need no particular user.
     */
    private final String admin = token(1, "admin", 1);

    /**
     * Inserts a department with a preset id and returns that id. pid 0 makes it a top-level node
     * in the tree reply, and uname is the value the tree endpoint filters on.
     */
    private Long dept(String name, Long pid, String uname) {
        SysDept d = new SysDept();
        d.setId(IdWorker.getId());
        d.setName(name);
        d.setPid(pid);
        d.setUname(uname);
        deptMapper.addEntity(d);
        return d.getId();
    }

    /**
     * Inserts a menu resource under pid and returns its id, which is set before the insert.
     */
    private Long resource(String name, Long pid) {
        SysResource r = new SysResource();
        r.setId(IdWorker.getId());
        r.setName(name);
        r.setPid(pid);
        resourceMapper.addEntity(r);
        return r.getId();
    }

    /**
     * Stores the role-to-resource link that the menu endpoints read as the role holding that
     * resource.
     */
    private void grant(Long roleId, Long resourceId) {
        SysRoleRelResource rel = new SysRoleRelResource();
        rel.setId(IdWorker.getId());
        rel.setRoleId(roleId);
        rel.setResourceId(resourceId);
        roleResourceMapper.addEntity(rel);
    }

    /**
     * Absolute URL on the test server's port, needed because the form-encoded call below goes
     * through rest.exchange directly.
     */
    private String url(String path) {
        return "http://localhost:" + port + "/v1/" + path;
    }

    /** Finds the node with this id among the nodes (not below them). */
    private static JSONObject node(JSONArray nodes, Long id) {
        // Compares the id as text, so a match is found whether the JSON carries the id as a number
        // or a string. A missing id yields null, and the caller's next call on it fails the test.
        return nodes.stream().map(o -> (JSONObject) o).filter(o -> id.toString().equals(o.getString("id")))
                .findFirst().orElse(null);
    }

    @Test
    void deptTreeOfThreeLevels() {
        String uname = "u" + IdWorker.getId();
        Long root = dept("总部", 0L, uname);
        Long mid = dept("研发部", root, uname);
        Long leaf = dept("一组", mid, uname);
        dept("市场部", root, uname);
        // Four departments share the unique uname: the root, two children of it, and one
        // grandchild under 研发部. The reply must nest them as 1, 2 and 1 nodes per level.
        JSONArray tree = result(POST, url("sys_dept/get_dept_dto_list"), admin, "{\"uname\":\"" + uname + "\"}")
                .getJSONArray("data");
        assertEquals(1, tree.size());
        JSONArray level2 = node(tree, root).getJSONArray("children");
        assertEquals(2, level2.size());
        JSONArray level3 = node(level2, mid).getJSONArray("children");
        assertEquals(1, level3.size());
        assertEquals("一组", node(level3, leaf).getString("name"));
    }

    @Test
    void pageVOs() {
        String tag = "p" + IdWorker.getId();
        dept(tag + "部门", 0L, null);
        // The filter value is only the tag, while the stored name is the tag plus 部门, so the name
        // condition is a partial match. A total of 1 means only this department matched.
        JSONObject depts = result(POST, url("sys_dept/page_vo?page=1&rows=5"), admin, "{\"name\":\"" + tag + "\"}")
                .getJSONObject("data");
        assertEquals(1, depts.getIntValue("total"));
        assertEquals(tag + "部门", depts.getJSONArray("rows").getJSONObject(0).getString("name"));

        for (int i = 0; i < 3; i++) {
            SysCompany c = new SysCompany();
            c.setId(IdWorker.getId());
            c.setName(tag + "公司" + i);
            companyMapper.addEntity(c);
        }
        // Three matching companies at two rows per page give pages = ceil(3 / 2) = 2, and page 2
        // holds the single leftover row.
        JSONObject companies = result(POST, url("sys_company/page_vo?page=2&rows=2"), admin, "{\"name\":\"" + tag + "\"}")
                .getJSONObject("data");
        assertEquals(3, companies.getIntValue("total"));
        assertEquals(2, companies.getIntValue("pages"));
        assertEquals(1, companies.getJSONArray("rows").size());

        Long parent = resource(tag + "菜单", 0L);
        resource(tag + "子菜单", parent);
        // This endpoint takes its parameters as a form body rather than JSON, so the request is
        // built by hand with the token in the authorization header.
        HttpHeaders headers = new HttpHeaders();
        headers.set("authorization", admin);
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        String form = "page=1&rows=10&pid=" + parent;
        JSONObject resources = JSONObject.parseObject(rest.exchange(url("sys_resource/page_vo"), POST,
                new HttpEntity<>(form, headers), String.class).getBody()).getJSONObject("data");
        // Filtering on pid returns only the child, since the parent itself has pid 0.
        assertEquals(1, resources.getIntValue("total"));
        assertEquals(tag + "子菜单", resources.getJSONArray("rows").getJSONObject(0).getString("name"));
    }

    @Test
    void addAndUpdateResource() {
        // The body has no pid, so the reply shows it defaulted to 0.
        JSONObject added = result(POST, url("sys_resource/add"), admin, "{\"name\":\"新菜单\"}").getJSONObject("data");
        String id = added.getString("id");
        assertNotNull(id);
        assertEquals(0L, added.getLongValue("pid"));

        // A token for user 77 makes the modifier traceable: lid must become 77 and ltime must be
        // set. The PUT reply's data is the count of updated rows.
        String editor = token(77, "editor", 1);
        assertEquals(1, result(PUT, url("sys_resource/" + id), editor, "{\"name\":\"改名菜单\"}").getIntValue("data"));
        SysResource saved = resourceService.getById(Long.valueOf(id));
        assertEquals("改名菜单", saved.getName());
        assertEquals(77L, saved.getLid());
        assertNotNull(saved.getLtime());
    }

    @Test
    void menusByUserAndByRole() {
        Long userId = IdWorker.getId();
        Long roleId = IdWorker.getId();
        SysRoleRelUser member = new SysRoleRelUser();
        member.setId(IdWorker.getId());
        member.setRoleId(roleId);
        member.setUserId(userId);
        // The user belongs to one role, and that role holds root and 用户管理 but not 日志管理.
        roleUserMapper.addEntity(member);
        Long root = resource("系统管理", 0L);
        Long held = resource("用户管理", root);
        Long notHeld = resource("日志管理", root);
        grant(roleId, root);
        grant(roleId, held);

        String user = token(userId, "menuUser", 1);
        // The user's menu is the held part of the tree: one top node whose only child is the held
        // resource.
        JSONArray menu = result(GET, url("sys_resource/list_menu"), user, null).getJSONArray("data");
        assertEquals(1, menu.size());
        JSONArray children = node(menu, root).getJSONArray("children");
        assertEquals(1, children.size());
        assertNotNull(node(children, held));
        // With pid set to root the listing starts below it, so the held child comes back at the
        // top level.
        JSONArray narrowed = result(GET, url("sys_resource/list_menu?pid=" + root), user, null).getJSONArray("data");
        assertEquals(1, narrowed.size());
        assertNotNull(node(narrowed, held));

        SysUser sysUser = new SysUser();
        sysUser.setId(userId);
        // The service returns the held resources as a flat collection holding exactly the two
        // granted ids.
        assertEquals(java.util.Set.of(root, held), resourceService.getUserSysResource(sysUser).stream()
                .map(SysResource::getId).collect(Collectors.toSet()));

        // By role, the whole tree comes back, including resources the role lacks, and each node is
        // marked through checked.
        JSONArray all = result(POST, url("sys_resource/list_menu_by_role"), admin, "{\"roleId\":\"" + roleId + "\"}")
                .getJSONArray("data");
        JSONObject top = node(all, root);
        assertEquals(true, top.getBoolean("checked"));
        assertEquals(true, node(top.getJSONArray("children"), held).getBoolean("checked"));
        assertEquals(false, node(top.getJSONArray("children"), notHeld).getBoolean("checked"));
    }

    @Test
    void inboxCountPageAndRead() {
        Long userId = IdWorker.getId();
        String user = token(userId, "reader", 1);
        Long[] rels = new Long[2];
        // Each of the two messages goes to this user and to userId + 1. Only this user's rel ids
        // are kept, and the other recipient's rows must not count toward this user's totals.
        for (int i = 0; i < 2; i++) {
            SysMsg msg = new SysMsg();
            msg.setId(IdWorker.getId());
            msg.setName("通知" + i);
            msg.setSender("admin");
            // The second message is stamped one second later, so it comes first when the page is
            // ordered newest first.
            msg.setCtime(new Date(System.currentTimeMillis() + i * 1000L));
            msg.setDeleted(0);
            msgMapper.addEntity(msg);
            for (Long to : new Long[]{userId, userId + 1}) {
                SysMsgRelUser rel = new SysMsgRelUser();
                rel.setId(IdWorker.getId());
                rel.setMsgId(msg.getId());
                rel.setUserId(to);
                rel.setReaded(0);
                rel.setDeleted(0);
                msgUserMapper.addEntity(rel);
                if (to.equals(userId)) {
                    rels[i] = rel.getId();
                }
            }
        }
        // Both of this user's rel rows are unread, so the count is 2.
        assertEquals(2, result(GET, url("sys_msg_rel_user/get_msg_count"), user, null).getIntValue("data"));

        JSONObject page = result(POST, url("sys_msg_rel_user/page_vc?page=1&rows=10"), user, "{}").getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        // Each page row combines a rel row with its message, so name, sender and ctime come from
        // SysMsg. The first row is 通知1, the later message.
        JSONObject newest = page.getJSONArray("rows").getJSONObject(0);
        assertEquals("通知1", newest.getString("name"));
        assertEquals("admin", newest.getString("sender"));
        assertNotNull(newest.get("ctime"));

        // Marking the first rel row read updates one row and drops the unread count from 2 to 1.
        assertEquals(1, result(PUT, url("sys_msg_rel_user/read/" + rels[0]), user, "{}").getIntValue("data"));
        assertEquals(1, result(GET, url("sys_msg_rel_user/get_msg_count"), user, null).getIntValue("data"));
    }
}
