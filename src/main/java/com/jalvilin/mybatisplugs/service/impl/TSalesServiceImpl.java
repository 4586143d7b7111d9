/*
 * Records the sale of one product, in one quantity, to several customers at once. For each
 * customer it either adds the amount to that customer's status 0 sale or opens a new sale, and it
 * adds a sales item in both cases. Customer names and open sales are loaded first. Existing sales
 * are updated inside the loop, while new sales and all items are batch-saved at the end. The whole
 * of addSales runs in one transaction that rolls back on any exception. salesCancel and salesEnd
 * set the status of the listed sales to -1 or 1.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.TCustomer;
import com.jalvilin.mybatisplugs.entity.TProduct;
import com.jalvilin.mybatisplugs.entity.TSales;
import com.jalvilin.mybatisplugs.entity.TSalesItem;
import com.jalvilin.mybatisplugs.mapper.TSalesMapper;
import com.jalvilin.mybatisplugs.service.TCustomerService;
import com.jalvilin.mybatisplugs.service.TProductService;
import com.jalvilin.mybatisplugs.service.TSalesItemService;
import com.jalvilin.mybatisplugs.service.TSalesService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 销售表 服务实现类
 * </p>
 */
@Service
public class TSalesServiceImpl extends BaseServiceImpl<TSalesMapper, TSales> implements TSalesService {

	@Autowired
	private TCustomerService tCustomerService;
	@Autowired
	private TProductService tProductService;
	@Autowired
	private TSalesItemService tSalesItemService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean addSales(Long productId,Integer num,Long [] customerIds,Account account) {

		// Only id and name are fetched, because only the name is copied onto new sales. The map
		// then gives each customer id its name.
		List<TCustomer> customerList = tCustomerService.list(new Wrapper<>(new TCustomer()).setSqlSelect("id","name").in("id", customerIds));
		Map<Long,TCustomer> customerMap = new HashMap<>();
		for(TCustomer customer : customerList){
			customerMap.put(customer.getId(), customer);
		}

		TProduct tProduct = tProductService.getById(productId);
		// The same total is applied to every customer. For example, a price of 2.50 and num 4 give
		// 10.00 per customer.
		BigDecimal total = tProduct.getPrice().multiply(new BigDecimal(num));

		Map<Long,TSales> salesHashMap = new HashMap<>() ;
		// Only status 0 sales are extended. If a customer has several of them, the map keeps the
		// last one returned.
		List<TSales> salesList = this.list(new Wrapper<>(new TSales()).in("customer_id",customerIds).eq("status",0));
		for(TSales sales:salesList){
			salesHashMap.put(sales.getCustomerId(),sales);
		}
		List<TSales> saveList = new ArrayList<>();
		List<TSalesItem> saveItemList = new ArrayList<>();
		for(Long customerId :customerIds){
			if(null == salesHashMap.get(customerId)) {
				TSales tSales = new TSales();
				tSales.setCustomer(customerMap.get(customerId).getName());
				tSales.setCustomerId(customerId);
				tSales.setUname(account.getUsername());
				tSales.setCode("SALES"+IdWorker.getId());
				tSales.setCompanyId(account.getCompanyId());
				tSales.setCtime(new Date());
				tSales.setUid(account.getId());
				tSales.setDeleted(0);
				tSales.setStatus(0);
				tSales.setSalesTime(new Date());
				tSales.setCost(total);
				// The id is assigned here, before anything is saved, so the item built below can
				// point to this sale without waiting for the insert.
				tSales.setId(IdWorker.getId());
				saveList.add(tSales);

				TSalesItem tSalesItem = new TSalesItem();
				tSalesItem.setCompanyId(account.getCompanyId());
				tSalesItem.setCtime(new Date());
				tSalesItem.setNum(num);
				tSalesItem.setProductId(productId);
				tSalesItem.setPrice(tProduct.getPrice());
				tSalesItem.setSalesId(tSales.getId());
				tSalesItem.setUid(account.getId());
				tSalesItem.setDeleted(0);
				tSalesItem.setUname(account.getUsername());
				saveItemList.add(tSalesItem);
			}else{
				// This sale object carries only the id, the new cost and the last-modifier fields.
				// For example, an existing cost of 10.00 plus a total of 10.00 writes 20.00.
				TSales sales = new TSales();
				sales.setId(salesHashMap.get(customerId).getId());
				sales.setCost(salesHashMap.get(customerId).getCost().add(total));
				sales.setLid(account.getId());
				sales.setLtime(new Date());
				this.updateById(sales);
				// A customer listed twice adds to the cost just written, not to the one read before.
				salesHashMap.get(customerId).setCost(sales.getCost());

				TSalesItem tSalesItem = new TSalesItem();
				tSalesItem.setCompanyId(account.getCompanyId());
				tSalesItem.setCtime(new Date());
				tSalesItem.setNum(num);
				tSalesItem.setProductId(productId);
				tSalesItem.setPrice(tProduct.getPrice());
				tSalesItem.setSalesId(sales.getId());
				tSalesItem.setUid(account.getId());
				tSalesItem.setDeleted(0);
				tSalesItem.setUname(account.getUsername());
				saveItemList.add(tSalesItem);
			}
		}
		// New sales are inserted before their items. Both batches share the transaction, so a
		// failed item insert also undoes the sales.
		if(CollectionUtils.isNotEmpty(saveList)){
			this.saveBatch(saveList);
		}
		if(CollectionUtils.isNotEmpty(saveItemList)){
			tSalesItemService.saveBatch(saveItemList);
		}
		// The result is always true; failures surface only as exceptions.
		return true;
	}

	/**
	 * Sets status -1 and the last modifier on every sale whose id is listed, and returns true when
	 * at least one row changed.
	 */
	@Override
	public boolean salesCancel(Long[] ids, Account account) {
		TSales sales = new TSales();
		sales.setStatus(-1);
		sales.setLid(account.getId());
		sales.setLtime(new Date());
		return super.update(sales, new Wrapper<>(new TSales()).in("id",ids)) > 0;
	}

	/**
	 * Sets status 1 on the listed sales. Once a sale is no longer status 0, addSales opens a new
	 * sale for that customer instead of extending it.
	 */
	@Override
	public boolean salesEnd(Long[] ids, Account account) {
		TSales sales = new TSales();
		sales.setStatus(1);
		sales.setLid(account.getId());
		sales.setLtime(new Date());
		return super.update(sales, new Wrapper<>(new TSales()).in("id",ids)) > 0;
	}
}
