package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.SysDept;
import com.jalvilin.mybatisplugs.entity.dto.DeptDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysDeptVO;
import com.jalvilin.mybatisplugs.mapper.SysDeptMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysDeptService;
import com.github.pagehelper.Page;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        Map<Long, DeptDTO> nodes = new LinkedHashMap<>();
        for (SysDept dept : list(new Wrapper<>(sysDept))) {
            DeptDTO dto = new DeptDTO();
            dto.setId(dept.getId());
            dto.setPid(dept.getPid());
            dto.setName(dept.getName());
            nodes.put(dto.getId(), dto);
        }
        // 父级在结果中的挂到父级下, 其余 (pid 为 0) 为顶级
        List<DeptDTO> tree = new ArrayList<>();
        for (DeptDTO dto : nodes.values()) {
            DeptDTO parent = nodes.get(dto.getPid());
            if (parent == null) {
                tree.add(dto);
            } else {
                parent.getChildren().add(dto);
            }
        }
        return tree;
    }
}
