/*
 * Checks the SQL fragments Wrapper builds, with no database involved. Entity fields that are set
 * become equality conditions ahead of the chained ones, column names are turned to snake_case, and
 * text values are quoted. The expected strings include its exact spacing, such as "id IN (  1,2 )
 * ", so changing those strings in Wrapper will break these assertions.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jalvilin.mybatisplugs.commons.annotation.Exclude;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.TCustomer;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import lombok.Data;
import org.junit.jupiter.api.Test;

/**
 * The conditions Wrapper builds and how it writes values.
 */
class WrapperTest {

    @Test
    void conditionsAndQuoting() {
        TCustomer filter = new TCustomer();
        filter.setName("O'Hara\\");
        filter.setCompanyId(7L);
        // Conditions come out in order: the set entity fields first, then the chained calls in the
        // order made.
        Wrapper<TCustomer> w = new Wrapper<>(filter)
                .ne("code", "x'y")
                .like("contact", "5%'")
                .in("id", Arrays.asList(1L, 2L))
                .in("code", new Object[]{"a", "b'c"})
                .notNull("ctime")
                .isNull("uid")
                .orderBy("name", true)
                .orderBy("id", false);
        // Single quotes are doubled and backslashes doubled, for example O'Hara\ becomes
        // 'O''Hara\\'; in LIKE values only the quote is doubled, and the % stays as typed.
        assertArrayEquals(new String[]{
                "name = 'O''Hara\\\\'",
                "company_id = 7",
                "code != 'x''y'",
                "contact LIKE CONCAT('%','5%''','%')",
                "id IN (  1,2 ) ",
                "code IN (  'a','b''c' ) ",
                "ctime IS NOT NULL ",
                "uid IS  NULL "}, w.getWholeQuerySql());
        assertEquals(" name ASC , id DESC", w.getOrderBy());
        // Empty column names are skipped, so "id", "" and "name" give "id,name".
        assertEquals("id,name", w.setSqlSelect("id", "", "name").getSqlSelect());
        // An entity with nothing set and no chained conditions gives null, not an empty array.
        assertNull(new Wrapper<>(new TCustomer()).getWholeQuerySql());
    }

    /** An entity with a constant, an excluded field and a boolean read through isEnabled(). */
    @Data
    static class Flagged {
        private static final long serialVersionUID = 1L;
        private Long id;
        private boolean enabled;
        @Exclude
        private String note;
    }

    @Test
    void datesAsSqlTextAndOnlyColumnsFromTheEntity() throws Exception {
        java.util.Date day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2001-02-03 04:05:06");
        // Dates are written as quoted text in the yyyy-MM-dd HH:mm:ss pattern.
        assertArrayEquals(new String[]{"ctime = '2001-02-03 04:05:06'", "ltime != '2001-02-03 04:05:06'"},
                new Wrapper<>(new TCustomer()).eq("ctime", day).ne("ltime", day).getWholeQuerySql());
        Flagged flagged = new Flagged();
        flagged.setNote("not a column");
        // Of the four fields, only enabled becomes a condition: the static constant is ignored, id
        // is null, and note carries @Exclude. A boolean that was never set still yields enabled =
        // false.
        assertArrayEquals(new String[]{"enabled = false"}, new Wrapper<>(flagged).getWholeQuerySql());
    }
}
