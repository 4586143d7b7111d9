package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysRole;
import com.jalvilin.mybatisplugs.entity.vo.SysRoleVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 系统角色表 服务类
 */
public interface SysRoleService extends IBaseService<SysRole> {

	/**
	 * 角色信息分页查询
	 * @param page
	 * @param sysRoleVO
	 * @return
	 */
	Pages<SysRoleVO> pageVO(Page<SysRoleVO> page, SysRoleVO sysRoleVO);
}
