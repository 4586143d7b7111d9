/*
 * Serves REST endpoints under v1/t_customer that create, delete, update, fetch, list and page
 * customers, each through TCustomerService. Create stamps the company, creator and creation time
 * from the current account. The paged query differs from the lists: name, code and contact become
 * fuzzy like conditions, and the remaining fields of the body object serve as the plain filter.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.TCustomer;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TCustomerService;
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
@RequestMapping("v1/t_customer")
public class TCustomerController extends BaseController {
    @Autowired
    private TCustomerService tCustomerService;

    @PostMapping("/add")
    public ResultReturn<TCustomer> add(@RequestBody TCustomer tCustomer) {
        // No field is validated here. The account and the clock overwrite companyId, ctime and uid
        // whatever the client sent.
        tCustomer.setCompanyId(getAccount().getCompanyId());
        tCustomer.setCtime(new Date());
        tCustomer.setUid(getAccount().getId());
        return success(tCustomerService.insert(tCustomer));
    }

    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        // Deletes by the id query parameter, with no company condition applied in this method.
        return success(tCustomerService.deleteById(id));
    }

    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody TCustomer tCustomer) {
        // The path id wins over any id in the body.
        tCustomer.setId(id);
        return success(tCustomerService.updateById(tCustomer));
    }

    @GetMapping("/{id}")
    public ResultReturn<TCustomer> get(@PathVariable("id") Long id) {
        return success(tCustomerService.getById(id));
    }

    @GetMapping("/list")
    public ResultReturn<List<TCustomer>> getList(TCustomer tCustomer) {
        // Filters on whatever customer fields the query string binds.
        return success(tCustomerService.list(new Wrapper(tCustomer)));
    }

    @GetMapping("/list_customer")
    public ResultReturn<List<TCustomer>> getListCustomer(TCustomer tCustomer) {
        // Selects only the id and name columns, using the same filter as getList.
        return success(tCustomerService.list(new Wrapper(tCustomer).setSqlSelect("id","name")));
    }

    @ApiOperation(value = "分页列表",notes="分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "请求数据的页码",required = true,paramType = "query",dataType = "int"),
            @ApiImplicitParam(name = "rows",value="每页条数",required = true,paramType = "query" ,dataType = "int"),
            @ApiImplicitParam(name = "sidx",value="排序字段",paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "sord",value="排序方式",paramType = "query",dataType = "String")
    })
    @PostMapping("/page")
    public ResultReturn<Pages<TCustomer>> getPage(@RequestBody TCustomer customer) {
       // The Page comes from the inherited getPage(). The Wrapper then starts empty, so the like
       // conditions are added first and the body object is attached last.
       Page<TCustomer> page = this.getPage();
       Wrapper wrapper = new Wrapper();
        // Each non-blank text field becomes a like condition and is then nulled, so setObj does
        // not also receive it. For example, a body of {"name":"Li","status":1} yields like on name
        // plus status 1 on the object. A blank string is not nulled and stays on the object.
        if(StringUtils.isNotBlank(customer.getName())){
            wrapper.like("name",customer.getName());customer.setName(null);
        }
        if(StringUtils.isNotBlank(customer.getCode())){
            wrapper.like("code",customer.getCode());customer.setCode(null);
        }
        if(StringUtils.isNotBlank(customer.getContact())){
            wrapper.like("contact",customer.getContact());customer.setContact(null);
        }
        // This must run after the nulling steps above, or the cleared fields would still be on the
        // object handed to the wrapper.
        wrapper.setObj(customer);
        return success(tCustomerService.page(page,wrapper));
    }

}
