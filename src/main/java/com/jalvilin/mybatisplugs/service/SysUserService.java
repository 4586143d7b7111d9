package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

import org.springframework.web.multipart.MultipartFile;

/**
 * 用户表 服务类
 */
public interface SysUserService extends IBaseService<SysUser> {

	/**
	 * 添加用户
	 * @param sysUserVO
	 * @return
	 */
	ResultReturn insertUser(SysUserVO sysUserVO);

	/**
	 * 根据用户ID上传头像
	 * @param userId
	 * @param file
	 */
	void uploadHeadPhoto(String userId, MultipartFile file);

	/**
	 * 预览用户头像
	 * @param userId
	 * @return
	 */
	String previewHeadPhoto(Long userId);

	/**
	 * 用户列表分页查询
	 * @param page
	 * @param sysUserVO
	 * @return
	 */
	Pages<SysUserVO> pageVO(Page<SysUserVO> page, SysUserVO sysUserVO);

	/**
	 * 按机构分页分页查询用户列表
	 * @param page
	 * @param sysUserVO
	 * @return
	 */
    Pages<SysUserVO> pageGroupVO(Page<SysUserVO> page, SysUserVO sysUserVO);

	/**
	 * app登录
	 * @param username
	 * @param password
	 * @return
	 */
	ResultReturn appLogin(String username, String password);
}
