/*
 * Serves REST endpoints under v1/t_purchase_cart for purchase-cart rows through
 * TPurchaseCartService. There are two ways in: add inserts the body unchanged, while add_to_cart
 * first stamps the current account's company, id and username, then calls the service's addToCart,
 * which returns a Boolean. Paging goes through pageVO, which receives the VO filter, the Page and
 * the current account, and returns TPurchaseCartVO pages rather than entities.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.TPurchaseCart;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseCartVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TPurchaseCartService;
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
@RequestMapping("v1/t_purchase_cart")
public class TPurchaseCartController extends BaseController {
    @Autowired
    private TPurchaseCartService tPurchaseCartService;

    @PostMapping("/add")
    public ResultReturn<TPurchaseCart> add(@RequestBody TPurchaseCart tPurchaseCart) {
        // Inserts the body as received, without the account stamping that addToCart applies.
        return success(tPurchaseCartService.insert(tPurchaseCart));
    }

    @ApiOperation(value="添加到采购车", notes="添加到采购车")
    @PostMapping("/add_to_cart")
    public ResultReturn<Boolean> addToCart(@RequestBody TPurchaseCart tPurchaseCart) {
        // All three fields come from the account, so client values for companyId, uid and name are
        // replaced. Note that name receives the username, not a product name.
        tPurchaseCart.setCompanyId(getAccount().getCompanyId());
        tPurchaseCart.setUid(getAccount().getId());
        tPurchaseCart.setName(getAccount().getUsername());
        return success(tPurchaseCartService.addToCart(tPurchaseCart));
    }

    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        // Deletes by the id query parameter, with no company or user condition added here.
        return success(tPurchaseCartService.deleteById(id));
    }

    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody TPurchaseCart tPurchaseCart) {
        // The path id replaces any id in the body.
        tPurchaseCart.setId(id);
        return success(tPurchaseCartService.updateById(tPurchaseCart));
    }

    @GetMapping("/{id}")
    public ResultReturn<TPurchaseCart> get(@PathVariable("id") Long id) {
        return success(tPurchaseCartService.getById(id));
    }

    @GetMapping("/list")
    public ResultReturn<List<TPurchaseCart>> getList(TPurchaseCart tPurchaseCart) {
        // Query-string parameters bind to TPurchaseCart fields, which act as the filter.
        return success(tPurchaseCartService.list(new Wrapper(tPurchaseCart)));
    }

    @ApiOperation(value = "采购车查询分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page_vo")
    public ResultReturn<Pages<TPurchaseCartVO>> getPage(@RequestBody TPurchaseCartVO vo) {
       // The inherited getPage() builds the Page. The body VO and the current account are passed
       // unchanged to pageVO, which receives no Wrapper from this method.
       Page<TPurchaseCartVO> page = this.getPage();
        return success(tPurchaseCartService.pageVO(page,vo,getAccount()));
    }

}
