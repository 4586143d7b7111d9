/*
 * Serves REST endpoints under v1/t_category that add, delete, update, fetch, list and page
 * category rows. Each handler passes its work to TCategoryService and wraps the result with the
 * inherited success helper. Queries wrap a TCategory bound from the request in a Wrapper, so that
 * object's fields act as the filter. On create, the company and creator come from the account
 * returned by getAccount(), not from the body.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.TCategory;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TCategoryService;
import com.github.pagehelper.Page;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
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
@RequestMapping("v1/t_category")
public class TCategoryController extends BaseController {
    @Autowired
    private TCategoryService tCategoryService;

    @PostMapping("/add")
    public ResultReturn<Object> add(@RequestBody TCategory tCategory) {
        // A null, empty or whitespace-only name returns failed before any write is attempted. Any
        // other name continues to the stamping steps below.
        if(StringUtils.isBlank(tCategory.getName())){return failed("类别名称不能为空");}
        // These three setters run after the body is bound, so client-sent companyId, uid or ctime
        // values are always overwritten by the logged-in account and the server clock.
        tCategory.setCompanyId(getAccount().getCompanyId());
        tCategory.setUid(getAccount().getId());
        tCategory.setCtime(new Date());
        return success(tCategoryService.insert(tCategory));
    }

    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        // Deletes by the id query parameter alone, with no company or owner condition added in
        // this method.
        return success(tCategoryService.deleteById(id));
    }

    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody TCategory tCategory) {
        // The path id replaces any id in the body, so the URL alone decides which row updateById
        // targets.
        tCategory.setId(id);
        return success(tCategoryService.updateById(tCategory));
    }

    @GetMapping("/{id}")
    public ResultReturn<TCategory> get(@PathVariable("id") Long id) {
        return success(tCategoryService.getById(id));
    }

    @GetMapping("/list")
    public ResultReturn<List<TCategory>> getList(TCategory tCategory) {
        // Query-string parameters bind to TCategory fields by name; for example, ?name=abc fills
        // name, and the wrapped object carries that as the filter.
        return success(tCategoryService.list(new Wrapper(tCategory)));
    }

    @GetMapping("/list_category")
    public ResultReturn<List<TCategory>> getListCategory(TCategory tCategory) {
        // Uses the same filter as getList, but setSqlSelect restricts the selected columns to id
        // and name, which gives a lighter list.
        return success(tCategoryService.list(new Wrapper(tCategory).setSqlSelect("id","name")));
    }

    @ApiOperation(value = "分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page")
    public ResultReturn<Pages<TCategory>> getPage(@RequestBody TCategory tCategory) {
       // The inherited getPage() supplies the Page. The documented page, rows, sidx and sord are
       // query parameters, kept apart from the JSON body that holds the filter fields.
       Page<TCategory> page = this.getPage();
        return success(tCategoryService.page(page,new Wrapper(tCategory)));
    }


}
