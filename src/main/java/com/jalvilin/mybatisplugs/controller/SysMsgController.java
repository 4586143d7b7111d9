/*
 * Offers plain create, delete, update, lookup and list endpoints for SysMsg under v1/sys_msg. Each
 * endpoint delegates to SysMsgService and wraps the result into a ResultReturn with the inherited
 * success helper. No endpoint validates input or adds account data, and unlike the other
 * controllers here there is no paged endpoint.
 */
package com.jalvilin.mybatisplugs.controller;

import com.jalvilin.mybatisplugs.base.BaseController;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.service.SysMsgService;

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
 * Sys Msg RestController
 *
 */
@RestController
@RequestMapping("v1/sys_msg")
public class SysMsgController extends BaseController {

    /**
     * Injected by Spring and the only collaborator; all five endpoints call it directly.
     */
    @Autowired
    private SysMsgService sysMsgService;


    /**
     * 保存Sys Msg
     *
     * @param sysMsg 保存对象Sys Msg
     * @return 返回结果对象封装
     */
    @PostMapping(value = "/add")
    public ResultReturn<SysMsg> add(@RequestBody SysMsg sysMsg) {
        return success( sysMsgService.insert(sysMsg));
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
        return success( sysMsgService.deleteById( id ) );
    }

    /**
     * 根据ID修改Sys Msg
     *
     * @param id     要修改的对象ID
     * @param sysMsg 请求至对象
     * @return 修改是否成功
     */
    @PutMapping(value = "/{id}")
    public ResultReturn<Integer> update(@PathVariable(value = "id") Long id, @RequestBody SysMsg sysMsg) {
        // Overwriting the id from the path keeps the update tied to the URL rather than to the
        // body.
        sysMsg.setId( id );
        return success( sysMsgService.updateById(sysMsg) );
    }

    /**
     * 根据主键查询
     *
     * @param id 要查询的主键
     * @return 返回查询结果
     */
    @GetMapping(value = "/{id}")
    public ResultReturn<SysMsg> get(@PathVariable(value = "id") Long id) {
        return success( sysMsgService.getById(id) );
    }

    /**
     * 查询结果列表
     *
     * @param sysMsg 查询条件
     * @return 返回结果列表
     */
    @GetMapping(value = "/list")
    public ResultReturn<List<SysMsg>> getList(SysMsg sysMsg) {
        // sysMsg is bound from query parameters and wrapped as the list condition passed to the
        // service.
        return success( sysMsgService.list( new Wrapper<>( sysMsg )) );
    }



}
