package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysUserRelDept;
import com.jalvilin.mybatisplugs.entity.vo.SysUserRelDeptVO;

import java.util.List;

/**
 * 用户机构关联表 服务类
 */
public interface SysUserRelDeptService extends IBaseService<SysUserRelDept> {

	/**
	 * 通过用户ID查询机构信息
	 * @param ids
	 * @return
	 */
	List<SysUserRelDeptVO> listVOByUsers(List<Long> ids);
}
