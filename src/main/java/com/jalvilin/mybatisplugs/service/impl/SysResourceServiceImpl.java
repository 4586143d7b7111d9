/*
 * Serves platform resources and the menus built from them. The permission query
 * selectHaveAuthListList, keyed by a user id, feeds both getUserSysResource and getMenuList.
 * getMenuList narrows a filtered resource list to those permitted ids. getMenuVOList instead takes
 * a role-based query that carries a checked flag per row. Both menu paths convert rows with toMenu
 * and link them into trees with toMenuTree.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.SysResource;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.dto.MenuDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysResourceVO;
import com.jalvilin.mybatisplugs.mapper.SysResourceMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysResourceService;
import com.jalvilin.mybatisplugs.toolkit.TreeUtil;
import com.github.pagehelper.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台资源表 服务实现类
 * </p>
 */
@Service
public class SysResourceServiceImpl extends BaseServiceImpl<SysResourceMapper, SysResource> implements SysResourceService {

    @Override
    public Pages<SysResourceVO> pageVO(Page<SysResourceVO> page, SysResourceVO sysResourceVO) {
        return pageOf(page, () -> baseMapper.selectVOList(sysResourceVO));
    }

    @Override
    public SysResource addResource(SysResource sysResource) {
        // A missing parent is stored as 0, so a resource added without a pid is saved as a
        // top-level entry.
        if (sysResource.getPid() == null) {
            sysResource.setPid(0L);
        }
        return insert(sysResource);
    }

    @Override
    public List<SysResource> getUserSysResource(SysUser user) {
        // Returns the resources the permission query yields for this user's id.
        return baseMapper.selectHaveAuthListList(user.getId());
    }

    @Override
    public List<MenuDTO> getMenuList(SysResource selectResource, Account account) {
        // Only the ids of the permitted resources are kept here. They become the IN list that
        // limits the filtered query below.
        List<Long> ids = baseMapper.selectHaveAuthListList(account.getId()).stream()
                .map(SysResource::getId).collect(Collectors.toList());
        // Returns early, so no query runs with an empty id list and an account without permissions
        // gets an empty menu.
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        // The selectResource filter and the permitted ids apply together. checked is left null
        // because this path has no role to check against.
        return toMenuTree(list(new Wrapper<>(selectResource).in("id", ids)).stream()
                .map(resource -> toMenu(resource, null)).collect(Collectors.toList()));
    }

    @Override
    public int updateResourceById(SysResource sysResource, Account account) {
        // Stamps the editing account's id and the current time as the last-change fields before
        // the update.
        sysResource.setLid(account.getId());
        sysResource.setLtime(new Date());
        return updateById(sysResource);
    }

    @Override
    public List<MenuDTO> getMenuVOList(SysResourceVO sysResourceVO) {
        // Each row's own checked value is carried into its menu node, so the tree can show which
        // resources the role has.
        return toMenuTree(baseMapper.selectVOByRoleList(sysResourceVO).stream()
                .map(resource -> toMenu(resource, resource.getChecked())).collect(Collectors.toList()));
    }

    /**
     * Copies only id, pid, name and the given checked flag. Children are filled in later by
     * toMenuTree.
     */
    private MenuDTO toMenu(SysResource resource, Boolean checked) {
        MenuDTO dto = new MenuDTO();
        dto.setId(resource.getId());
        dto.setPid(resource.getPid());
        dto.setName(resource.getName());
        dto.setChecked(checked);
        return dto;
    }

    private List<MenuDTO> toMenuTree(List<MenuDTO> menus) {
        // Resources whose parent is not in the list become roots, so a filtered subset still
        // yields a usable tree.
        return TreeUtil.toTree(menus, MenuDTO::getId, MenuDTO::getPid, MenuDTO::getChildren);
    }
}
