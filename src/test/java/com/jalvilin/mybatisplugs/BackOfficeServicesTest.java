/*
 * Drives leave approval, the weekly food list import and export, location reports, work group
 * lookup and vegetable menu paging through their services. Results are checked in the database, in
 * the Activiti engine and in the generated Word files. Most tests make their rows unique with
 * IdWorker ids or id-derived names, so leftovers from other runs do not disturb their queries. The
 * helpers at the top build accounts and leave applications, and look up the open task or finished
 * process for a leave.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.*;

import com.github.pagehelper.Page;
import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.*;
import com.jalvilin.mybatisplugs.entity.dto.LocationUserDTO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import org.activiti.engine.HistoryService;
import org.activiti.engine.TaskService;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

/** Services no route calls, called through the Spring context against MariaDB. */
class BackOfficeServicesTest extends ApiTestBase {

    @Autowired LeaveService leaveService;
    @Autowired FoodListService foodListService;
    @Autowired RecipesService recipesService;
    @Autowired LocationUserService locationUserService;
    @Autowired WorkGroupService workGroupService;
    @Autowired VegetableMenuService vegetableMenuService;
    /**
     * Activiti's TaskService and HistoryService expose the workflow state behind a leave.
     */
    @Autowired TaskService taskService;
    @Autowired HistoryService historyService;
    /**
     * Writes the group membership rows directly for candidateGroupsOfUser.
     */
    @Autowired JdbcTemplate jdbc;

    /**
     * Every test account belongs to company 1, and only the id and username vary.
     */
    static Account account(long id, String name) {
        Account a = new Account();
        a.setId(id);
        a.setUsername(name);
        a.setCompanyId(1L);
        return a;
    }

    /**
     * Fills exactly the four fields addDraft insists on (title, reason, start and end), so the
     * leave passes its checks.
     */
    static LeaveApply leave(String name) {
        LeaveApply l = new LeaveApply();
        l.setName(name);
        l.setDetail("事由");
        l.setStartDate(new Date());
        l.setEndDate(new Date());
        return l;
    }

    /** The task waiting for approval of this leave, after checking its row's status. */
    String taskOf(LeaveApply l, int status) {
        // The leave id is the process business key. singleResult throws for several tasks and
        // gives null for none, so either case fails the test.
        assertEquals(status, leaveService.getById(l.getId()).getStatus());
        return taskService.createTaskQuery().processInstanceBusinessKey(l.getId().toString()).singleResult().getId();
    }

    /**
     * The checker is asserted as "checker", so callers must decide with that account.
     * endActivityId names the event where the finished process stopped.
     */
    void assertDecided(LeaveApply l, int status, String opinion, String end) {
        LeaveApply saved = leaveService.getById(l.getId());
        assertEquals(status, saved.getStatus());
        assertEquals(opinion, saved.getOpinion());
        assertEquals("checker", saved.getChecker());
        assertEquals(end, historyService.createHistoricProcessInstanceQuery()
                .processInstanceBusinessKey(l.getId().toString()).singleResult().getEndActivityId());
    }

    @Test
    void leaveDraftSubmitPassAndBack() {
        // IdWorker ids keep these accounts apart from those of other runs.
        Account applicant = account(IdWorker.getId(), "applicant"), checker = account(IdWorker.getId(), "checker");
        LeaveApply draft = leave("draft");
        // A draft stays at status 0 until submitProcess moves it to 1, while addSubmit goes
        // straight to 1. taskOf confirms that 1 before each decision.
        assertEquals(Boolean.TRUE, leaveService.addDraft(draft, applicant).getData());
        assertEquals(0, leaveService.getById(draft.getId()).getStatus());
        leaveService.submitProcess(new Long[]{draft.getId()}, applicant);
        LeaveApply direct = leave("direct");
        assertEquals(Boolean.TRUE, leaveService.addSubmit(direct, applicant).getData());

        // A code of 0 is the success result. pass ends at status 2 with end event passed, and back
        // ends at status 3 with rejected.
        assertEquals(0, leaveService.pass(taskOf(draft, 1), draft.getId(), "同意", checker).getCode());
        assertDecided(draft, 2, "同意", "passed");
        assertEquals(0, leaveService.back(taskOf(direct, 1), direct.getId(), "不同意", checker).getCode());
        assertDecided(direct, 3, "不同意", "rejected");
    }

    @Test
    void addDraftRefusesMissingFields() {
        // The checks run in field order (title, reason, start, end), and each call reports only
        // the first missing field. The null id at the end shows that none of the refused drafts
        // was given an id.
        Account a = account(1, "admin");
        LeaveApply l = new LeaveApply();
        assertEquals("请填写标题", leaveService.addDraft(l, a).getMessage());
        l.setName("t");
        assertEquals("请填写请假事由", leaveService.addDraft(l, a).getMessage());
        l.setDetail("d");
        assertEquals("请填写请假开始时间", leaveService.addDraft(l, a).getMessage());
        l.setStartDate(new Date());
        assertEquals("请填写请假结束时间", leaveService.addDraft(l, a).getMessage());
        assertNull(l.getId());
    }

    @Test
    void foodListUploadAndExport() throws Exception {
        // A 4 by 7 table: row 0 holds the header, row 1 stays empty, and rows 2 and 3 carry
        // Tuesday and then Monday. This lets the export's weekday order be checked against the
        // upload order.
        XWPFDocument doc = new XWPFDocument();
        XWPFTable table = doc.createTable(4, 7);
        table.getRow(0).getCell(0).setText("星期");
        String[][] days = {{"二", "面条", "面粉", "酸奶3", "米饭", "大米"}, {"一", "粥", "小米", "牛奶2", "饺子", "猪肉"}};
        for (int r = 0; r < 2; r++) {
            XWPFTableRow row = table.getRow(r + 2);
            for (int c = 0; c < 6; c++) row.getCell(c).setText(days[r][c]);
            // The last cell gets a bold fruit run followed by a plain note run. The saved lunch
            // snack below keeps only the bold text.
            XWPFParagraph p = row.getCell(6).getParagraphs().get(0);
            XWPFRun bold = p.createRun();
            bold.setBold(true);
            bold.setText(r == 0 ? "香蕉" : "苹果");
            p.createRun().setText("备注");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.write(bytes);
        // The week label is unique per run, so the Recipes probe finds only this upload.
        String week = "w" + IdWorker.getId();
        assertTrue(foodListService.uploadFoodList(new MockMultipartFile("file", week + ".docx", null, bytes.toByteArray()), account(7, "cook")));

        Recipes probe = new Recipes();
        probe.setTimes(week);
        Recipes recipes = recipesService.list(new Wrapper<>(probe)).get(0);
        assertEquals(week + "食谱", recipes.getName());
        FoodList monday = new FoodList();
        monday.setRecipesId(recipes.getId());
        monday.setWhatDay("一");
        FoodList saved = foodListService.list(new Wrapper<>(monday)).get(0);
        // The expected values show each saved dish followed by a space, and the trailing digit of
        // the snack cell not kept.
        assertEquals("粥 ", saved.getBreakfast());
        assertEquals("小米", saved.getIngredientEarly());
        assertEquals("牛奶 ", saved.getEarlySnack());
        assertEquals("猪肉", saved.getIngredientLunch());
        assertEquals("苹果 ", saved.getLunchSnack());

        MockHttpServletResponse response = new MockHttpServletResponse();
        foodListService.export(response, recipes.getId());
        // Reads back the plain text of the Word file written into the mock response.
        String text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(response.getContentAsByteArray()))).getText();
        assertTrue(text.contains(week));
        // Monday must come before Tuesday in the export even though Tuesday came first in the
        // upload. Each day's meals must follow its own heading.
        int mon = text.indexOf("周一"), tue = text.indexOf("周二");
        assertTrue(mon >= 0 && tue > mon, text);
        assertTrue(text.indexOf("早餐：粥") > mon && text.indexOf("午点：香蕉") > tue, text);

        // a file that is no .docx is refused, not read
        assertFalse(foodListService.uploadFoodList(new MockMultipartFile("file", "bad.docx", null, "text".getBytes()), account(7, "cook")));
    }

    @Test
    void locationReportsByDayAndRange() throws Exception {
        String u = "u" + IdWorker.getId();
        // Code 0 carries a position and an address, and code -1 carries only an error. Both
        // reports land under the same unique username.
        assertTrue(locationUserService.locationReceive("{\"code\":\"0\",\"companyId\":\"1\",\"username\":\"" + u
                + "\",\"latitude\":\"30.5\",\"longitude\":\"114.3\",\"chineseAddress\":\"武汉\"}"));
        assertTrue(locationUserService.locationReceive("{\"code\":\"-1\",\"companyId\":\"1\",\"username\":\"" + u
                + "\",\"error\":\"no signal\"}"));
        // With only the username set, listLocation returns today's reports grouped into one DTO
        // per user.
        LocationUserDTO today = new LocationUserDTO();
        today.setUsername(u);
        List<LocationUserDTO> found = locationUserService.listLocation(today);
        assertEquals(1, found.size());
        // toMap throws on a duplicate code, so this also proves there is exactly one report per
        // code.
        Map<Integer, LocationUser> byCode = found.get(0).getUsersList().stream()
                .collect(Collectors.toMap(LocationUser::getCode, x -> x));
        assertEquals("武汉", byCode.get(0).getPlace());
        assertEquals("30.5", byCode.get(0).getLatitude());
        assertEquals("no signal", byCode.get(-1).getError());

        // a date range: both days whole, grouped by username; today's reports stay out
        String v = "v" + IdWorker.getId();
        // Rows with fixed past send dates: u on Feb 3 at 08:00, and v on Feb 4 at 23:00 and on Feb
        // 5 at 00:30.
        for (String[] r : new String[][]{{u, "2001-02-03 08:00:00"}, {v, "2001-02-04 23:00:00"}, {v, "2001-02-05 00:30:00"}}) {
            LocationUser l = new LocationUser();
            l.setUsername(r[0]);
            l.setSendDate(r[1]);
            locationUserService.insert(l);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        LocationUserDTO range = new LocationUserDTO();
        // Widening 12:00 on the 3rd to 01:00 on the 4th into whole days lets u's 08:00 row and v's
        // 23:00 row count. v's row on the 5th and u's reports from today stay out, leaving one
        // each.
        range.setSendDateBegin(day.parse("2001-02-03 12:00"));
        range.setSendDateEnd(day.parse("2001-02-04 01:00"));
        // toMap also throws if one username came back in two groups.
        Map<String, Integer> counts = locationUserService.listLocation(range).stream()
                .collect(Collectors.toMap(LocationUserDTO::getUsername, d -> d.getUsersList().size()));
        assertEquals(1, counts.get(u));
        assertEquals(1, counts.get(v));
    }

    @Test
    void candidateGroupsOfUser() {
        long userId = IdWorker.getId();
        List<String> mine = new ArrayList<>();
        // Three groups are made, but the user is linked to only the first two.
        for (int i = 0; i < 3; i++) {
            WorkGroup g = workGroupService.insert(new WorkGroup());
            if (i < 2) {
                jdbc.update("INSERT INTO work_group_rel_user (id, group_id, user_id) VALUES (?, ?, ?)", IdWorker.getId(), g.getId(), userId);
                mine.add(g.getId().toString());
            }
        }
        List<String> groups = workGroupService.listCandidateGroup(String.valueOf(userId));
        // The set comparison ignores order, and the size check catches duplicates that a set would
        // hide.
        assertEquals(new HashSet<>(mine), new HashSet<>(groups));
        assertEquals(2, groups.size());
    }

    @Test
    void vegetableMenuPaged() {
        long typeId = IdWorker.getId();
        // Three menu items are made under a fresh type id, so only they match the probe.
        for (String name : new String[]{"白菜", "萝卜", "菠菜"}) {
            VegetableMenu m = new VegetableMenu();
            m.setTypeId(typeId);
            m.setCpName(name);
            vegetableMenuService.insert(m);
        }
        VegetableMenu probe = new VegetableMenu();
        probe.setTypeId(typeId);
        // Page 2 of size 2 over three matches gives a total of 3, two pages, and one row left on
        // the last page.
        Pages<VegetableMenu> page = vegetableMenuService.pageVO(new Page<>(2, 2), new Wrapper<>(probe));
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getPages());
        assertEquals(1, page.getRows().size());
        assertEquals(typeId, page.getRows().get(0).getTypeId());
    }
}
