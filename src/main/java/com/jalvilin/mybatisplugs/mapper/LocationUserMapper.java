/*
 * Mapper for LocationUser entities that adds one filtered list query driven by a DTO.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.LocationUser;
import com.jalvilin.mybatisplugs.entity.dto.LocationUserDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LocationUserMapper extends BaseMapper<LocationUser> {

    /**
     * The DTO is bound under the name vo, so the mapped SQL reads its fields as vo.field.
     */
    List<LocationUser> selectListMapper(@Param("vo")LocationUserDTO vo);

}
