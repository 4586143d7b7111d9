package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysRoleRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysRoleRelUserVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 角色用户表 服务类
 */
public interface SysRoleRelUserService extends IBaseService<SysRoleRelUser> {

	/**
	 * 分页查询 用户角色关联信息
	 * @param page
	 * @param sysRoleRelUserVO
	 * @return
	 */
	Pages<SysRoleRelUserVO> pageVO(Page<SysRoleRelUserVO> page, SysRoleRelUserVO sysRoleRelUserVO);
}
