/*
 * Turns selected purchase cart rows into one purchase order with one item per row, and voids
 * orders. addPurchaseOrder reads the cart rows, builds the order with a pre-generated id so the
 * items can point at it, and sums the cost. It then inserts the order, batch-saves the items and
 * deletes the cart rows, all in one transaction. toVoid writes status -1, the note and the editor
 * stamp onto every order whose id is given.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.TPurchase;
import com.jalvilin.mybatisplugs.entity.TPurchaseCart;
import com.jalvilin.mybatisplugs.entity.TPurchaseItem;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseCartVO;
import com.jalvilin.mybatisplugs.mapper.TPurchaseMapper;
import com.jalvilin.mybatisplugs.service.TPurchaseCartService;
import com.jalvilin.mybatisplugs.service.TPurchaseItemService;
import com.jalvilin.mybatisplugs.service.TPurchaseService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 进货订单 服务实现类
 * </p>
 */
@Service
public class TPurchaseServiceImpl extends BaseServiceImpl<TPurchaseMapper, TPurchase> implements TPurchaseService {

    @Autowired
    private TPurchaseCartService tPurchaseCartService;
    @Autowired
    private TPurchaseItemService tPurchaseItemService;

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back too, so a thrown failure in
     * any of the three writes undoes the others.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addPurchaseOrder(Long[] ids, Account account) {
        // The view objects carry the product id, count and price that the loop below copies into
        // items.
        List<TPurchaseCartVO> cartList = tPurchaseCartService.listVOByIds(ids);

        TPurchase purchase = new TPurchase();
        // The id is assigned here rather than by the insert, so the items and the order code can
        // use it before anything is written. The code is PURCHASE followed by the id.
        purchase.setId(IdWorker.getId());
        purchase.setCode("PURCHASE" + purchase.getId());
        purchase.setStatus(0);
        purchase.setCompanyId(account.getCompanyId());
        purchase.setUid(account.getId());
        purchase.setCtime(new Date());

        // 每条采购车记录生成一条进货清单, 订单金额 = 单价 × 数量 之和
        BigDecimal cost = BigDecimal.ZERO;
        List<TPurchaseItem> itemList = new ArrayList<>();
        // Example: price 2.50 × 3 plus 1.00 × 2 gives a cost of 9.50. With no cart rows the cost
        // stays 0 and no items are built. A null price or count throws, which rolls the
        // transaction back.
        for (TPurchaseCartVO cart : cartList) {
            TPurchaseItem item = new TPurchaseItem();
            item.setPurchaseId(purchase.getId());
            item.setProductId(cart.getProductId());
            item.setNum(cart.getNum());
            item.setPrice(cart.getPrice());
            item.setCompanyId(account.getCompanyId());
            item.setUid(account.getId());
            item.setCtime(new Date());
            itemList.add(item);
            cost = cost.add(cart.getPrice().multiply(new BigDecimal(cart.getNum())));
        }
        purchase.setCost(cost);
        // The order is inserted before its items, and the cart rows are removed last.
        insert(purchase);
        tPurchaseItemService.saveBatch(itemList);
        // 已生成订单的采购车记录移除
        tPurchaseCartService.delete(new Wrapper<>(new TPurchaseCart()).in("id", ids));
        return true;
    }

    @Override
    public boolean toVoid(Long[] ids, String content, Account account) {
        TPurchase purchase = new TPurchase();
        // status -1: 已作废
        purchase.setStatus(-1);
        purchase.setRemark(content);
        purchase.setLid(account.getId());
        purchase.setLtime(new Date());
        // The result is true when the update touched at least one of the listed orders.
        return super.update(purchase, new Wrapper<>(new TPurchase()).in("id", ids)) > 0;
    }
}
