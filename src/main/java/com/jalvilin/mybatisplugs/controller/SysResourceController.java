/*
 * Handles SysResource under v1/sys_resource, delegating to SysResourceService and wrapping results
 * into a ResultReturn with the inherited success helper. Three endpoints pass the logged-in
 * account from getAccount() along with the request: add stamps it as uid, update hands it to
 * updateResourceById, and list_menu hands it to getMenuList. A parent id of 0 marks a top-level
 * entry: add defaults a missing pid to 0, and list_parent selects the rows whose pid is 0. The
 * menu endpoints return MenuDTO lists built by the service.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysResource;
import com.jalvilin.mybatisplugs.entity.dto.MenuDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysResourceVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysResourceService;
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

/**
 *
 * 系统资源 RestController
 *
 */
@RestController
@RequestMapping("v1/sys_resource")
public class SysResourceController extends BaseController {

    @Autowired
    private SysResourceService sysResourceService;


    /**
     * 保存 系统资源 对象
     *
     * @param sysResource 保存对象 系统资源
     * @return 返回结果对象封装
     */
    @PostMapping("/add")
    public ResultReturn<SysResource> add(@RequestBody SysResource sysResource) {
        // A missing pid becomes 0, which is the value /list_parent filters on, so such a resource
        // appears there as a top-level parent.
        if (sysResource.getPid() == null) {
            sysResource.setPid( 0L );
        }
        // uid comes from the logged-in account, overriding any uid in the body.
        sysResource.setUid( getAccount().getId() );
        // Insertion goes through addResource rather than the generic insert used by the other
        // controllers.
        return success( sysResourceService.addResource( sysResource ));
    }

    /**
     * 根据ID删除对象
     *
     * @return 删除个数
     */
    @DeleteMapping("/delete")
    public ResultReturn<Integer> delete(@RequestParam("id") Long id) {
        return success( sysResourceService.deleteById( id ) );
    }

    /**
     * 根据主键修改
     *
     * @param id          要修改的对象ID
     * @param sysResource 修改对象
     * @return 修改个数
     */
    @PutMapping("/{id}")
    public ResultReturn<Integer> update(@PathVariable("id") Long id, @RequestBody SysResource sysResource) {
        // The path id overrides the body id, and the current account is passed along to the
        // service with the entity.
        sysResource.setId( id );
        return success( sysResourceService.updateResourceById(sysResource, getAccount()) );
    }

    /**
     * 根据主键查询
     *
     * @param id 要查询的主键
     * @return 返回查询结果
     */
    @GetMapping("/{id}")
    public ResultReturn<SysResource> get(@PathVariable("id") Long id) {
        return success( sysResourceService.getById( id ) );
    }

    /**
     * 查询列表
     *
     * @param sysResource 查询条件
     * @return 返回结果列表
     */
    @GetMapping("/list")
    public ResultReturn<List<SysResource>> getList(SysResource sysResource) {
        return success( sysResourceService.list( new Wrapper<>( sysResource )) );
    }

    /**
     * 根据条件查询 左侧菜单树列表
     *
     * @param sysResource 查询条件
     * @return 返回结果列表
     */
    @GetMapping("/list_menu")
    public ResultReturn<List<MenuDTO>> getMenuList(SysResource sysResource) {
        return success( sysResourceService.getMenuList( sysResource, getAccount()) );
    }

    /**
     * 根据角色查询 菜单树列表
     *
     * @param sysResourceVO 查询条件
     * @return 返回结果列表
     */
    @PostMapping("/list_menu_by_role")
    public ResultReturn<List<MenuDTO>> getMenuVOList(@RequestBody SysResourceVO sysResourceVO) {
        // The role-based filter is read from a JSON body, whereas list_menu binds its condition
        // from query parameters and adds the account.
        return success( sysResourceService.getMenuVOList( sysResourceVO) );
    }


    /**
     * 查询顶级父级菜单
     *
     * @return 返回结果
     */
    @GetMapping("/list_parent")
    public ResultReturn<List<SysResource>> getListParent() {
        // The Wrapper starts from a fresh SysResource and adds eq("pid", 0), so only rows with
        // parent id 0, the top-level entries, are requested.
        return success( sysResourceService.list( new Wrapper<>( new SysResource()).eq( "pid", 0 )));
    }

    /**
     * PageVO 分页查询
     *
     * @param resourceVO 分页查询条件
     * @return 返回结果
     */
    @ApiOperation(value = "分页列表", notes = "分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "请求数据的页码", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "rows", value = "每页条数", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "sidx", value = "排序字段", paramType = "query", dataType = "String"),
            @ApiImplicitParam(name = "sord", value = "排序方式", paramType = "query", dataType = "String")
    })
    @PostMapping("/page_vo")
    public ResultReturn<Pages<SysResourceVO>> getPage(SysResourceVO resourceVO) {
        // Unlike the other page_vo endpoints, resourceVO has no @RequestBody, so Spring binds it
        // from query or form parameters; getPage() is the inherited no-argument overload.
        Page<SysResourceVO> page = getPage();
        return success( sysResourceService.pageVO( page, resourceVO ) );
    }

}
