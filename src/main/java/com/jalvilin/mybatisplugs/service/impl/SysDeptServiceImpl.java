/*
 * Serves department records with paged view-object queries and a department tree built from the
 * rows that match a filter. getDeptDTOList copies each row's id, parent id and name into a DTO and
 * hands the flat list to TreeUtil, which links children under their parents.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.SysDept;
import com.jalvilin.mybatisplugs.entity.dto.DeptDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysDeptVO;
import com.jalvilin.mybatisplugs.mapper.SysDeptMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysDeptService;
import com.jalvilin.mybatisplugs.toolkit.TreeUtil;
import com.github.pagehelper.Page;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构表 服务实现类
 * </p>
 */
@Service
public class SysDeptServiceImpl extends BaseServiceImpl<SysDeptMapper, SysDept> implements SysDeptService {

    @Override
    public Pages<SysDeptVO> pageVO(Page<SysDeptVO> page, SysDeptVO sysDeptVO) {
        return pageOf(page, () -> baseMapper.selectVOList(sysDeptVO));
    }

    @Override
    public List<DeptDTO> getDeptDTOList(SysDept sysDept) {
        List<DeptDTO> nodes = new ArrayList<>();
        // The given SysDept is the filter, and its matching rows are read once, in the order list
        // returns them.
        for (SysDept dept : list(new Wrapper<>(sysDept))) {
            DeptDTO dto = new DeptDTO();
            dto.setId(dept.getId());
            dto.setPid(dept.getPid());
            dto.setName(dept.getName());
            nodes.add(dto);
        }
        // A department whose parent was not fetched, for instance because the filter left it out,
        // becomes a root instead of being dropped.
        return TreeUtil.toTree(nodes, DeptDTO::getId, DeptDTO::getPid, DeptDTO::getChildren);
    }
}
