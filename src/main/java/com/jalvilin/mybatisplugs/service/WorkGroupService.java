package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.WorkGroup;

import java.util.List;

/**
 * 用户组表 服务类
 */
public interface WorkGroupService extends IBaseService<WorkGroup> {
	/**
	 * 根据组 ID 查询所属的候选人 ID
	 * @param groupId
	 * @return
	 */
	List<String> listCandidateGroup(String groupId);
}
