/*
 * Serves REST endpoints under v1/t_purchase for purchase rows through TPurchaseService. Status 0
 * splits the two paged views: /page forces status 0, and /page_his excludes it with a not-equal
 * condition. Besides single-row CRUD, two bulk actions, add_purchase_order and toVoid, each take
 * an array of ids plus the current account and return a Boolean from the service.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.TPurchase;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TPurchaseService;
import com.github.pagehelper.Page;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("v1/t_purchase")
public class TPurchaseController extends BaseController {
    @Autowired
    private TPurchaseService tPurchaseService;

    @PostMapping("/add")
    public ResultReturn<TPurchase> add(@RequestBody TPurchase tPurchase) {
        // Inserts the body as received; this method sets no account fields or status.
        return success(tPurchaseService.insert(tPurchase));
    }

    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        // Deletes by the id query parameter, with no status or company condition applied here.
        return success(tPurchaseService.deleteById(id));
    }

    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody TPurchase tPurchase) {
        // The path id overrides any id in the body.
        tPurchase.setId(id);
        return success(tPurchaseService.updateById(tPurchase));
    }

    @GetMapping("/{id}")
    public ResultReturn<TPurchase> get(@PathVariable("id") Long id) {
        return success(tPurchaseService.getById(id));
    }

    @GetMapping("/list")
    public ResultReturn<List<TPurchase>> getList(TPurchase tPurchase) {
        // Query-string parameters bind to TPurchase fields, and the wrapped object becomes the
        // filter.
        return success(tPurchaseService.list(new Wrapper(tPurchase)));
    }

    @ApiOperation(value = "分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page")
    public ResultReturn<Pages<TPurchase>> getPage(@RequestBody TPurchase purchase) {
       // The Page comes from the inherited getPage(), and the filter fields come from the JSON
       // body.
       Page<TPurchase> page = this.getPage();
       // status 0: draft purchases only
       purchase.setStatus(0);
        // Because the status is set just above, any status the client sent is discarded. A body
        // with status 2 still pages status-0 rows.
        return success(tPurchaseService.page(page,new Wrapper(purchase)));
    }


    @ApiOperation(value = "分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page_his")
    public ResultReturn<Pages<TPurchase>> getPageHis(@RequestBody TPurchase purchase) {
        // The Page again comes from getPage(). Unlike getPage above, the body's status is not
        // overwritten and enters the wrapper along with the not-equal condition.
        Page<TPurchase> page = this.getPage();
        // ne adds status not equal to 0 on top of the filter from the wrapped purchase.
        return success(tPurchaseService.page(page,new Wrapper(purchase).ne("status",0)));
    }


    @PostMapping("/add_purchase_order")
    public ResultReturn<Boolean> addPurchaseOrder(@RequestParam("ids") Long[] ids) {
        // Spring binds ids from repeated or comma-separated ids parameters, for example ids=3,5.
        // The current account is passed so the service knows who acted.
        return success(tPurchaseService.addPurchaseOrder(ids,getAccount()));
    }

    @PostMapping("/to_void")
    public ResultReturn<Boolean> toVoid(@RequestParam("ids") Long[] ids,@RequestParam("remark") String remark) {
        // Both parameters are required by default, so a request without remark is rejected before
        // the service runs. The remark and the account go to the service with every id.
        return success(tPurchaseService.toVoid(ids,remark,getAccount()));
    }

}
