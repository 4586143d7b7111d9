/*
 * Adds two queries to the base SysDept service: a DeptDTO list filtered by a SysDept, and paged
 * SysDeptVO rows.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysDept;
import com.jalvilin.mybatisplugs.entity.dto.DeptDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysDeptVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * 机构表 服务类
 */
public interface SysDeptService extends IBaseService<SysDept> {

    List<DeptDTO> getDeptDTOList(SysDept sysDept);

    /**
     * Paging comes in as a PageHelper Page and goes out in the project's Pages wrapper.
     */
    Pages<SysDeptVO> pageVO(Page<SysDeptVO> page, SysDeptVO sysDeptVO);
}
