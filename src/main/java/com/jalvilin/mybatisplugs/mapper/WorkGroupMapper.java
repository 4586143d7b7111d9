/*
 * Mapper for WorkGroup entities that adds a query returning plain strings for a user.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.WorkGroup;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WorkGroupMapper extends BaseMapper<WorkGroup> {

    /**
     * The user id is taken as a String, not a Long, and bound as userId.
     */
    List<String> listCandidateGroup(@Param("userId") String userId);
}
