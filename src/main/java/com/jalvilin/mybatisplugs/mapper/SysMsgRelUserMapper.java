/*
 * Mapper for SysMsgRelUser entities that adds a view-object list query over the message and user
 * link rows.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysMsgRelUserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 消息与用户关联表 Mapper 接口
 * </p>
 */
public interface SysMsgRelUserMapper extends BaseMapper<SysMsgRelUser> {

    /**
     * The filter object is bound as vo, so the SQL reads its fields as vo.field; the result is
     * SysMsgRelUserVO rows.
     */
    List<SysMsgRelUserVO> selectVOList(@Param("vo") SysMsgRelUserVO vo);

}
