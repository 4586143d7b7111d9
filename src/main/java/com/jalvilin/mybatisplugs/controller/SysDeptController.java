/*
 * Serves SysDept endpoints under v1/sys_dept, delegating to SysDeptService and wrapping each
 * result into a ResultReturn through the inherited success and failed helpers. Only add does work
 * of its own: it rejects a blank name, fills a missing parent id with 0, and stamps the current
 * account's name and id before inserting. The other endpoints pass ids, bodies or query-bound
 * entities straight through. get_dept_dto_list returns DeptDTO items that the service builds from
 * a SysDept filter.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysDept;
import com.jalvilin.mybatisplugs.entity.dto.DeptDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysDeptVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysDeptService;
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

/**
 *
 * Sys Dept RestController
 *
 */
@RestController
@RequestMapping("v1/sys_dept")
public class SysDeptController extends BaseController {

    @Autowired
    private SysDeptService sysDeptService;


    /**
     * 保存Sys Dept
     *
     * @param sysDept 保存对象Sys Dept
     * @return 返回结果对象封装
     */
    @PostMapping(value = "/add")
    public ResultReturn<Object> add(@RequestBody SysDept sysDept) {
        // StringUtils.isBlank is true for null, empty and whitespace-only names, so a name such as
        // "  " is rejected here before anything is set or inserted.
        if (StringUtils.isBlank(sysDept.getName())) {
            return failed("部门名称不能为空");
        }
        // A missing parent id becomes 0L, so the stored row never carries a null pid.
        if (sysDept.getPid() == null) sysDept.setPid( 0L );
        // Creator name and id come from the logged-in account and overwrite anything the client
        // put in the body.
        sysDept.setUname( getAccount().getUsername() );
        sysDept.setUid( getAccount().getId() );
        // Unlike the company add, the response holds only true or false, depending on whether
        // insert returned a non-null value.
        return success( null != sysDeptService.insert(sysDept));
    }

    /**
     * 根据ID删除对象
     *
     * @return 返回 ，1 为成功删除
     */
    @DeleteMapping(value = "/delete")
    public ResultReturn<Integer> delete(@RequestParam(value = "id") Long id) {
        return success( sysDeptService.deleteById( id ) );
    }

    /**
     * 根据ID修改Sys Dept
     *
     * @param id      要修改的对象ID
     * @param sysDept 请求至对象
     * @return 修改是否成功
     */
    @PutMapping(value = "/{id}")
    public ResultReturn<Integer> update(@PathVariable(value = "id") Long id, @RequestBody SysDept sysDept) {
        // The path id replaces any id in the body, so the update hits the row named in the URL.
        sysDept.setId( id );
        return success( sysDeptService.updateById(sysDept) );
    }

    /**
     * 根据主键查询
     *
     * @param id 要查询的主键
     * @return 返回查询结果
     */
    @GetMapping(value = "/{id}")
    public ResultReturn<SysDept> get(@PathVariable(value = "id") Long id) {
        return success( sysDeptService.getById( id ) );
    }

    /**
     * 查询结果列表
     *
     * @param sysDept 查询条件
     * @return 返回结果列表
     */
    @GetMapping(value = "/list")
    public ResultReturn<List<SysDept>> getList(SysDept sysDept) {
        return success( sysDeptService.list( new Wrapper<>( sysDept )) );
    }

    /**
     * 树菜单列表
     *
     * @param sysDept 查询条件
     * @return 返回结果列表
     */
    @PostMapping("/get_dept_dto_list")
    public ResultReturn<List<DeptDTO>> getDeptDTOList(@RequestBody SysDept sysDept) {
        // The filter is read from the JSON body here, whereas /list binds its SysDept from query
        // parameters.
        return success( sysDeptService.getDeptDTOList( sysDept )) ;
    }

    /**
     * PageVO 分页查询
     *
     * @param sysDeptVO 分页查询条件
     * @return 返回结果
     */
    @ApiOperation(value = "分页列表", notes = "分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "请求数据的页码", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "rows", value = "每页条数", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "sidx", value = "排序字段", paramType = "query", dataType = "String"),
            @ApiImplicitParam(name = "sord", value = "排序方式", paramType = "query", dataType = "String")
    })
    @PostMapping(value = "/page_vo")
    public ResultReturn<Pages<SysDeptVO>> getPage(@RequestBody SysDeptVO sysDeptVO) {
        // The no-argument getPage() is the inherited overload, not a recursive call to this
        // endpoint.
        Page<SysDeptVO> page = getPage();
        return success( sysDeptService.pageVO(page, sysDeptVO) );
    }
}
