package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysResource;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.dto.MenuDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysResourceVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * 平台资源表 服务类
 */
public interface SysResourceService extends IBaseService<SysResource> {

	/**
	 * 添加系统资源
	 * @param sysResource
	 * @return
	 */
	SysResource addResource(SysResource sysResource);

	/**
	 * 获取当前用户菜单列表
	 * @param user
	 * @return
	 */
    List<SysResource> getUserSysResource(SysUser user);

	/**
	 * 菜单列表 按用户ID
	 * @param selectResource
	 * @param account
	 * @return
	 */
	List<MenuDTO> getMenuList(SysResource selectResource, Account account);

	/**
	 * 修改系统表
	 * @param sysResource
	 * @param account
	 * @return
	 */
	int updateResourceById(SysResource sysResource, Account account);

	/**
	 * 获取所有菜单列表
	 * @param sysResourceVO
	 * @return
	 */
	List<MenuDTO> getMenuVOList(SysResourceVO sysResourceVO);

	/**
	 * 分页查询系统资源列表
	 * @param page
	 * @param sysResourceVO
	 * @return
	 */
	Pages<SysResourceVO> pageVO(Page<SysResourceVO> page, SysResourceVO sysResourceVO);
}
