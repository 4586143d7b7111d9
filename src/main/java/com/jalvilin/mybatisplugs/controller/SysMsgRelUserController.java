/*
 * Manages SysMsgRelUser rows under v1/sys_msg_rel_user through SysMsgRelUserService, wrapping each
 * result into a ResultReturn with the inherited success helper. The controller forces two values
 * rather than taking them from the client: add always stores readed as 0, and the paged endpoint
 * replaces userId with the logged-in account's id. Changing readed on an existing row has its own
 * endpoint, /read/{id}, which calls updateReadById instead of the generic updateById.
 * get_msg_count hands the whole current account to the service.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysMsgRelUserVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysMsgRelUserService;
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
 * Sys Msg Rel User RestController
 *
 */
@RestController
@RequestMapping("v1/sys_msg_rel_user")
public class SysMsgRelUserController extends BaseController {

    /**
     * Injected by Spring; every endpoint in this controller delegates to it.
     */
    @Autowired
    private SysMsgRelUserService sysMsgRelUserService;


    /**
     * 保存Sys Msg Rel User
     *
     * @param sysMsgRelUser 保存对象Sys Msg Rel User
     * @return 返回结果对象封装
     */
    @PostMapping(value = "/add")
    public ResultReturn<SysMsgRelUser> add(@RequestBody SysMsgRelUser sysMsgRelUser) {
        // readed is set to 0 whatever the body says, so each new link starts in the same state;
        // /read/{id} is the separate path for changing it.
        sysMsgRelUser.setReaded( 0 );
        return success( sysMsgRelUserService.insert(sysMsgRelUser));
    }

    /**
     * 根据ID删除对象
     *
     * @return 返回 ，1 为成功删除
     */
    @DeleteMapping(value = "/delete")
    public ResultReturn<Integer> delete(@RequestParam(value = "id") Long id) {
        return success( sysMsgRelUserService.deleteById( id ) );
    }

    /**
     * 根据ID修改Sys Msg Rel User
     *
     * @param id            要修改的对象ID
     * @param sysMsgRelUser 请求至对象
     * @return 修改是否成功
     */
    @PutMapping(value = "/{id}")
    public ResultReturn<Integer> update(@PathVariable(value = "id") Long id, @RequestBody SysMsgRelUser sysMsgRelUser) {
        // The path id wins over any body id, so the generic update targets the row in the URL.
        sysMsgRelUser.setId( id );
        return success( sysMsgRelUserService.updateById(sysMsgRelUser) );
    }

    /**
     * 根据ID修改Sys Msg Rel User为已读
     *
     * @param id            要修改的对象ID
     * @param sysMsgRelUser 请求至对象
     * @return 修改是否成功
     */
    @PutMapping("/read/{id}")
    public ResultReturn<Integer> updateRead(@PathVariable(value = "id") Long id, @RequestBody SysMsgRelUser sysMsgRelUser) {
        // This keeps the same id override as update, but the service call is updateReadById, the
        // dedicated read-state update.
        sysMsgRelUser.setId( id );
        return success( sysMsgRelUserService.updateReadById(sysMsgRelUser) );
    }

    /**
     * 根据主键查询
     *
     * @param id 要查询的主键
     * @return 返回查询结果
     */
    @GetMapping(value = "/{id}")
    public ResultReturn<SysMsgRelUser> get(@PathVariable(value = "id") Long id) {
        return success( sysMsgRelUserService.getById(id) );
    }

    /**
     * 查询结果列表
     *
     * @param sysMsgRelUser 查询条件
     * @return 返回结果列表
     */
    @GetMapping(value = "/list")
    public ResultReturn<List<SysMsgRelUser>> getList(SysMsgRelUser sysMsgRelUser) {
        // sysMsgRelUser is bound from query parameters and wrapped as the list filter.
        return success( sysMsgRelUserService.list( new Wrapper<>( sysMsgRelUser )) );
    }

    /**
     * 查询当前用户的信息数量
     *
     * @return 返回结果
     */
    @GetMapping("/get_msg_count")
    public ResultReturn getMsgCount() {
        // The raw ResultReturn type leaves the count's type to the service; the account comes from
        // the inherited getAccount(), not from request input.
        return success( sysMsgRelUserService.getMsgCount( getAccount() ));
    }

    /**
     * PageVO 分页查询
     *
     * @param msgRelUserVO 分页查询条件
     * @return 返回查询结果
     */
    @ApiOperation(value = "分页列表", notes = "分页查询数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "请求数据的页码", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "rows", value = "每页条数", required = true, paramType = "query", dataType = "int"),
            @ApiImplicitParam(name = "sidx", value = "排序字段", paramType = "query", dataType = "String"),
            @ApiImplicitParam(name = "sord", value = "排序方式", paramType = "query", dataType = "String")
    })
    @PostMapping(value = "/page_vc")
    public ResultReturn<Pages<SysMsgRelUserVO>> getPage(@RequestBody SysMsgRelUserVO msgRelUserVO) {
        // getPage() here is the inherited no-argument overload, and it gives the page object that
        // the service fills.
        Page<SysMsgRelUserVO> page = getPage();
        // userId is overwritten with the current account id, so a value sent in the body cannot
        // page another user's links.
        msgRelUserVO.setUserId( getAccount().getId() );
        return success( sysMsgRelUserService.pageVO(page, msgRelUserVO) );
    }
}
