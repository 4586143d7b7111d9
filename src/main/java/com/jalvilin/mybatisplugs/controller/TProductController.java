/*
 * Serves REST endpoints under v1/t_product that add, delete, update, fetch, list and page products
 * through TProductService. Unlike the category and customer controllers, it stamps no account data
 * or creation time on insert. In paging, only name is a like condition, and the other body fields
 * go to the wrapper as given.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.TProduct;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TProductService;
import com.github.pagehelper.Page;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("v1/t_product")
public class TProductController extends BaseController {
    @Autowired
    private TProductService tProductService;

    @PostMapping("/add")
    public ResultReturn<TProduct> add(@RequestBody TProduct tProduct) {
        // Inserts the body exactly as received, with no validation or account fields set in this
        // method.
        return success(tProductService.insert(tProduct));
    }

    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        // Deletes by the id query parameter, with no owner condition added here.
        return success(tProductService.deleteById(id));
    }

    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody TProduct tProduct) {
        // The path id overrides any id in the body, so the URL selects the row updateById changes.
        tProduct.setId(id);
        return success(tProductService.updateById(tProduct));
    }

    @GetMapping("/{id}")
    public ResultReturn<TProduct> get(@PathVariable("id") Long id) {
        return success(tProductService.getById(id));
    }

    @GetMapping("/list")
    public ResultReturn<List<TProduct>> getList(TProduct tProduct) {
        // Query-string parameters bind to TProduct fields, and the wrapped object is the filter.
        return success(tProductService.list(new Wrapper(tProduct)));
    }

    @ApiOperation(value = "分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page")
    public ResultReturn<Pages<TProduct>> getPage(@RequestBody TProduct product) {
       // The inherited getPage() provides the Page, while the JSON body carries the filter fields.
       Page<TProduct> page = this.getPage();
       Wrapper wrapper = new Wrapper();
        // A non-blank name becomes a like condition and is then set to null before setObj. This
        // keeps name out of the object filter; for example, {"name":"bolt"} leaves no name on the
        // object. A blank name is left in place.
        if(StringUtils.isNotBlank(product.getName())){
            wrapper.like("name",product.getName());product.setName(null);
        }
        // Attached after the name handling, so the object passed here no longer holds a non-blank
        // name.
        wrapper.setObj(product);
        return success(tProductService.page(page,wrapper));
    }

}
