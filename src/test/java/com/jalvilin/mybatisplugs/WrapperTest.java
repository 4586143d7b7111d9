package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.TCustomer;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The conditions Wrapper builds and how it quotes values.
 */
class WrapperTest {

    @Test
    void conditionsAndQuoting() {
        TCustomer filter = new TCustomer();
        filter.setName("O'Hara\\");
        filter.setCompanyId(7L);
        Wrapper<TCustomer> w = new Wrapper<>(filter)
                .ne("code", "x'y")
                .like("contact", "5%'")
                .in("id", Arrays.asList(1L, 2L))
                .in("code", new Object[]{"a", "b'c"})
                .notNull("ctime")
                .isNull("uid")
                .orderBy("name", true)
                .orderBy("id", false);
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
        assertEquals("id,name", w.setSqlSelect("id", "", "name").getSqlSelect());
        assertNull(new Wrapper<>(new TCustomer()).getWholeQuerySql());
    }
}
