/*
 * Exposes create, delete, update, lookup, list and paged-VO endpoints for SysCompany under
 * v1/sys_company. Each endpoint forwards straight to SysCompanyService and wraps the service
 * result into a ResultReturn with the inherited success helper. Entities arrive as JSON bodies for
 * add, update and page_vo, and as bound query parameters for list. The controller keeps no state
 * beyond the injected service. No endpoint adds validation or account data, so what the client
 * sends reaches the service as is.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysCompany;
import com.jalvilin.mybatisplugs.entity.vo.SysCompanyVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysCompanyService;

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

/**
 *
 * Sys Company RestController
 *
 */
@RestController
@RequestMapping("v1/sys_company")
public class SysCompanyController extends BaseController {

    /**
     * Injected by Spring; every endpoint below delegates to this service, so the controller holds
     * no persistence logic of its own.
     */
    @Autowired
    private SysCompanyService sysCompanyService;


    /**
     * 保存Sys Company
     *
     * @param sysCompany 保存对象Sys Company
     * @return 返回结果对象封装
     */
    @PostMapping(value = "/add")
    public ResultReturn<SysCompany> add(@RequestBody SysCompany sysCompany) {
        // The body goes to insert unchanged, and the response carries whatever insert returns,
        // typed here as the entity.
        return success( sysCompanyService.insert(sysCompany));
    }

    /**
     * 根据ID删除对象
     *
     * @return 返回 ，1 为成功删除
     */
    @DeleteMapping(value = "/delete")
    public ResultReturn<Integer> delete(@RequestParam(value = "id") Long id) {
        // The id is a required query parameter, so a request without it fails in Spring before the
        // service is called.
        return success( sysCompanyService.deleteById( id) );
    }

    /**
     * 根据ID修改Sys Company
     *
     * @param id         要修改的对象ID
     * @param sysCompany 请求至对象
     * @return 修改是否成功
     */
    @PutMapping(value = "/{id}")
    public ResultReturn<Integer> update(@PathVariable(value = "id") Long id, @RequestBody SysCompany sysCompany) {
        // The path id overwrites any id in the body, so the update always targets the row named in
        // the URL.
        sysCompany.setId( id );
        return success( sysCompanyService.updateById(sysCompany) );
    }

    /**
     * 根据主键查询
     *
     * @param id 要查询的主键
     * @return 返回查询结果
     */
    @GetMapping(value = "/{id}")
    public ResultReturn<SysCompany> get(@PathVariable(value = "id") Long id) {
        return success( sysCompanyService.getById( id ) );
    }

    /**
     * 查询结果列表
     *
     * @param sysCompany 查询条件
     * @return 返回结果列表
     */
    @GetMapping(value = "/list")
    public ResultReturn<List<SysCompany>> getList(SysCompany sysCompany) {
        // Without @RequestBody, Spring fills sysCompany from query parameters, and the Wrapper
        // built from it is the list condition.
        return success( sysCompanyService.list( new Wrapper<>( sysCompany )) );
    }

    /**
     * PageVO 分页查询
     *
     * @param sysCompanyVO 分页查询条件
     * @return 返回查询结果
     */
    @ApiOperation(value = "分页列表", notes = "分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "请求数据的页码", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "rows", value = "每页条数", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "sidx", value = "排序字段", paramType = "query", dataType = "String"),
            @ApiImplicitParam(name = "sord", value = "排序方式", paramType = "query", dataType = "String")
    })
    @PostMapping(value = "/page_vo")
    public ResultReturn<Pages<SysCompanyVO>> getPage(@RequestBody SysCompanyVO sysCompanyVO) {
        // The no-argument getPage() resolves to the inherited overload, not to this endpoint, and
        // supplies the page object the service fills.
        return success( sysCompanyService.pageVO(getPage(), sysCompanyVO) );
    }
}
