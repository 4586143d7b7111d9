package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysRoleRelResource;

/**
 * 角色资源表 服务类
 */
public interface SysRoleRelResourceService extends IBaseService<SysRoleRelResource> {

	/**
	 * 添加角色资源权限
	 * @param roleId
	 * @param ids
	 * @param account
	 * @return
	 */
	boolean addRoleResource(Long roleId, Long[] ids, Account account);
}
