/*
 * Looks up the candidate group names of a user through the work group mapper.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.WorkGroup;
import com.jalvilin.mybatisplugs.mapper.WorkGroupMapper;
import com.jalvilin.mybatisplugs.service.WorkGroupService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作组主表 服务实现类
 * </p>
 */
@Service
public class WorkGroupServiceImpl extends BaseServiceImpl<WorkGroupMapper, WorkGroup> implements WorkGroupService {

	@Override
	public List<String> listCandidateGroup(String userId) {
		// Passes the user id straight to the mapper query and returns its list unchanged.
		return baseMapper.listCandidateGroup(userId);
	}
}
