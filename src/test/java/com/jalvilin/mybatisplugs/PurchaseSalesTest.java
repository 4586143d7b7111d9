/*
 * Drives the purchase cart, purchase orders and sales through two routes: HTTP posts to the v1
 * endpoints with a token from the base class, and direct calls to the autowired services. Each
 * test makes a fresh company id and product, so rows left by other tests cannot enter its counts.
 * Purchase tests fill a cart, turn cart rows into an order, then read orders back through paged
 * endpoints. Sales tests call the service with an Account built in code, then check totals,
 * statuses and item rows, with money compared through compareTo so scale differences such as 22.0
 * against 22.00 do not fail.
 */
package com.jalvilin.mybatisplugs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.TCustomer;
import com.jalvilin.mybatisplugs.entity.TProduct;
import com.jalvilin.mybatisplugs.entity.TPurchaseItem;
import com.jalvilin.mybatisplugs.entity.TSales;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseItemVO;
import com.jalvilin.mybatisplugs.entity.vo.TSalesItemVO;
import com.jalvilin.mybatisplugs.service.TCustomerService;
import com.jalvilin.mybatisplugs.service.TProductService;
import com.jalvilin.mybatisplugs.service.TPurchaseItemService;
import com.jalvilin.mybatisplugs.service.TSalesItemService;
import com.jalvilin.mybatisplugs.service.TSalesService;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class PurchaseSalesTest extends ApiTestBase {

    @Autowired TProductService productService;
    @Autowired TCustomerService customerService;
    @Autowired TPurchaseItemService purchaseItemService;
    @Autowired TSalesService salesService;
    @Autowired TSalesItemService salesItemService;

    /**
     * Inserts a product with a unique name so name assertions cannot match another test's product,
     * and returns the inserted entity whose id later calls use.
     */
    private TProduct product(String price) {
        TProduct p = new TProduct();
        p.setName("prod" + IdWorker.getId());
        p.setPrice(new BigDecimal(price));
        return productService.insert(p);
    }

    /**
     * Every call goes to the running server's port under /v1/ through the base class's result
     * helper, so path holds only the endpoint part and any query string.
     */
    private JSONObject post(String path, String token, Object body) {
        return result(HttpMethod.POST, "http://localhost:" + port + "/v1/" + path, token, body);
    }

    private JSONObject addToCart(String token, TProduct p, int num) {
        JSONObject body = new JSONObject();
        body.put("productId", p.getId());
        body.put("num", num);
        return post("t_purchase_cart/add_to_cart", token, body);
    }

    /**
     * Fails with the whole response as the message when code is not 0, so a failing endpoint shows
     * its own reply, then unwraps the data object.
     */
    private JSONObject data(JSONObject r) {
        assertEquals(0, r.getIntValue("code"), r.toJSONString());
        return r.getJSONObject("data");
    }

    /**
     * Reads at most 50 rows of the current token's cart, which is enough since each test adds only
     * a few.
     */
    private JSONArray cartRows(String token) {
        return data(post("t_purchase_cart/page_vo?page=1&rows=50", token, new JSONObject())).getJSONArray("rows");
    }

    /**
     * The body's companyId selects the orders; path picks the list, for example "page" for open
     * orders and "page_his" for voided ones in toVoidMovesOrdersToHistory.
     */
    private JSONArray purchases(String path, String token, long company) {
        JSONObject body = new JSONObject();
        body.put("companyId", company);
        return data(post("t_purchase/" + path + "?page=1&rows=50", token, body)).getJSONArray("rows");
    }

    @Test
    void addToCartAndPageVoShowsOnlyOwnCompany() {
        long company = IdWorker.getId(), other = IdWorker.getId();
        String token = token(7, "buyer", company);
        TProduct p = product("2.50");
        JSONObject r = addToCart(token, p, 3);
        assertEquals(Boolean.TRUE, r.getBoolean("data"), r.toJSONString());
        // A second user in another company adds the same product; the assertions below require
        // this row to stay out of the buyer's cart list.
        addToCart(token(8, "other", other), p, 1);

        JSONArray rows = cartRows(token);
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        assertEquals(p.getId(), row.getLong("productId"));
        assertEquals(3, row.getIntValue("num"));
        assertEquals("buyer", row.getString("name"));
        assertEquals(7L, row.getLongValue("uid"));
        assertEquals(p.getName(), row.getString("productName"));
        // Price, product name, user name and uid come back joined onto the cart row, so a missing
        // join would fail on these fields.
        assertEquals(0, new BigDecimal("2.50").compareTo(row.getBigDecimal("price")));
    }

    @Test
    void purchaseOrderFromTwoCartRows() {
        long company = IdWorker.getId();
        String token = token(9, "buyer", company);
        TProduct a = product("2.50"), b = product("4.00");
        addToCart(token, a, 4);
        addToCart(token, b, 3);
        JSONArray cart = cartRows(token);
        // Cart row ids are joined with a comma, as add_purchase_order takes them in its ids query
        // parameter, for example "101,102".
        String ids = cart.getJSONObject(0).getString("id") + "," + cart.getJSONObject(1).getString("id");

        // The body is null because the order is built only from the listed cart rows; the cart
        // must be empty afterwards.
        JSONObject r = post("t_purchase/add_purchase_order?ids=" + ids, token, null);
        assertEquals(Boolean.TRUE, r.getBoolean("data"), r.toJSONString());
        assertEquals(0, cartRows(token).size());

        JSONArray orders = purchases("page", token, company);
        assertEquals(1, orders.size());
        JSONObject order = orders.getJSONObject(0);
        // Cost is the sum of price times quantity over the cart rows: 4 × 2.50 + 3 × 4.00 = 10.00
        // + 12.00 = 22.00.
        assertEquals(0, new BigDecimal("22.00").compareTo(order.getBigDecimal("cost")));
        assertEquals(0, order.getIntValue("status"));
        assertEquals(9L, order.getLongValue("uid"));
        assertNotNull(order.getString("code"));

        TPurchaseItemVO vo = new TPurchaseItemVO();
        vo.setPurchaseId(order.getLong("id"));
        Account account = new Account();
        account.setCompanyId(company);
        // Only companyId is set on this Account, which is all the service needs here to list the
        // order's items.
        List<TPurchaseItemVO> items = purchaseItemService.pageVO(new Page<>(1, 20), vo, account).getRows();
        assertEquals(2, items.size());
        for (TPurchaseItemVO item : items) {
            // Item order is not fixed, so each item is matched to its product by id before its
            // name, price and quantity are checked.
            TProduct p = item.getProductId().equals(a.getId()) ? a : b;
            assertEquals(p.getName(), item.getProductName());
            assertEquals(0, p.getPrice().compareTo(item.getPrice()));
            assertEquals(p == a ? 4 : 3, item.getNum());
        }
    }

    @Test
    void toVoidMovesOrdersToHistory() {
        long company = IdWorker.getId();
        String token = token(10, "buyer", company);
        addToCart(token, product("1.00"), 1);
        // Places a one-item order from the only cart row, so the order list below has exactly one
        // entry to void.
        post("t_purchase/add_purchase_order?ids=" + cartRows(token).getJSONObject(0).getString("id"), token, null);
        String id = purchases("page", token, company).getJSONObject(0).getString("id");

        // to_void takes the order ids plus a remark that must reappear on the history row.
        JSONObject r = post("t_purchase/to_void?ids=" + id + "&remark=broken", token, null);
        assertEquals(Boolean.TRUE, r.getBoolean("data"), r.toJSONString());
        // A voided order leaves the open list and shows up in page_his with status -1; lid must
        // equal the id 10 given to token above.
        assertEquals(0, purchases("page", token, company).size());
        JSONArray his = purchases("page_his", token, company);
        assertEquals(1, his.size());
        assertEquals(-1, his.getJSONObject(0).getIntValue("status"));
        assertEquals("broken", his.getJSONObject(0).getString("remark"));
        assertEquals(10L, his.getJSONObject(0).getLongValue("lid"));
    }

    /**
     * Builds the caller for the sales service directly, with user id 11 and name "seller", which
     * later assertions read back from the sale.
     */
    private Account seller(long company) {
        Account account = new Account();
        account.setId(11L);
        account.setUsername("seller");
        account.setCompanyId(company);
        return account;
    }

    /**
     * Inserts a customer of the given company with a unique name and returns its generated id,
     * which addSales takes as a target.
     */
    private Long customer(long company) {
        TCustomer c = new TCustomer();
        c.setName("cust" + IdWorker.getId());
        c.setCompanyId(company);
        c.setUid(11L);
        c.setCtime(new Date());
        return customerService.insert(c).getId();
    }

    /**
     * Finds a customer's sales by customer_id through a Wrapper condition, in whatever order the
     * database gives.
     */
    private List<TSales> sales(Long customerId) {
        return salesService.list(new Wrapper<>(new TSales()).eq("customer_id", customerId));
    }

    private List<TSalesItemVO> items(Long salesId, Account account) {
        TSalesItemVO vo = new TSalesItemVO();
        vo.setSalesId(salesId);
        return salesItemService.pageVO(new Page<>(1, 20), vo, account).getRows();
    }

    @Test
    void addSalesOpensOneSalePerCustomerAndCancelEndSetStatus() {
        Account account = seller(IdWorker.getId());
        TProduct p = product("2.50");
        Long c1 = customer(account.getCompanyId()), c2 = customer(account.getCompanyId());
        // One call with two customers must open one sale for each, and each sale costs 4 × 2.50 =
        // 10.00.
        assertTrue(salesService.addSales(p.getId(), 4, new Long[]{c1, c2}, account));

        TSales s1 = sales(c1).get(0), s2 = sales(c2).get(0);
        assertEquals(0, new BigDecimal("10.00").compareTo(s1.getCost()));
        assertEquals(0, s1.getStatus());
        assertEquals(account.getCompanyId(), s1.getCompanyId());
        assertEquals("seller", s1.getUname());
        List<TSalesItemVO> items = items(s1.getId(), account);
        assertEquals(1, items.size());
        assertEquals(p.getName(), items.get(0).getProductName());
        assertEquals(4, items.get(0).getNum());

        // salesCancel sets status -1 and salesEnd sets status 1; both take arrays of sale ids.
        assertTrue(salesService.salesCancel(new Long[]{s1.getId()}, account));
        assertTrue(salesService.salesEnd(new Long[]{s2.getId()}, account));
        assertEquals(-1, salesService.getById(s1.getId()).getStatus());
        assertEquals(1, salesService.getById(s2.getId()).getStatus());

        // every new sale gets its own code
        Long[] five = new Long[5];
        for (int i = 0; i < 5; i++) {
            five[i] = customer(account.getCompanyId());
        }
        salesService.addSales(p.getId(), 1, five, account);
        // Each of five new customers gets a new sale, and the five codes must all differ, so
        // distinct() must leave 5.
        assertEquals(5, Arrays.stream(five).map(c -> sales(c).get(0).getCode()).distinct().count());
    }

    @Test
    void secondAddSalesJoinsOpenSaleButNotClosedOne() {
        Account account = seller(IdWorker.getId());
        TProduct p = product("2.50");
        Long c = customer(account.getCompanyId());
        salesService.addSales(p.getId(), 4, new Long[]{c}, account);
        // A second addSales for the same customer while the sale is open joins it: cost becomes (4
        // + 2) × 2.50 = 15.00, and the items stay as two rows, not merged into one.
        salesService.addSales(p.getId(), 2, new Long[]{c}, account);
        List<TSales> list = sales(c);
        assertEquals(1, list.size());
        assertEquals(0, new BigDecimal("15.00").compareTo(list.get(0).getCost()));
        assertEquals(2, items(list.get(0).getId(), account).size());

        salesService.salesEnd(new Long[]{list.get(0).getId()}, account);
        // Once the sale has ended, another addSales must open a second sale holding only the new
        // item: 1 × 2.50.
        salesService.addSales(p.getId(), 1, new Long[]{c}, account);
        list = sales(c);
        assertEquals(2, list.size());
        // The two sales can come back in either order, so the open one is picked by status 0.
        TSales open = list.get(0).getStatus() == 0 ? list.get(0) : list.get(1);
        assertEquals(0, new BigDecimal("2.50").compareTo(open.getCost()));
        assertEquals(1, items(open.getId(), account).size());
    }
}
