/*
 * Serves the links between messages and users: a paged view query, a count of a user's rows with
 * readed and deleted at 0, and an update that sets readed to 1.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysMsgRelUserVO;
import com.jalvilin.mybatisplugs.mapper.SysMsgRelUserMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysMsgRelUserService;
import com.github.pagehelper.Page;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息与用户关联表 服务实现类
 * </p>
 */
@Service
public class SysMsgRelUserServiceImpl extends BaseServiceImpl<SysMsgRelUserMapper, SysMsgRelUser> implements SysMsgRelUserService {

    @Override
    public Pages<SysMsgRelUserVO> pageVO(Page<SysMsgRelUserVO> page, SysMsgRelUserVO vo) {
        return pageOf(page, () -> baseMapper.selectVOList(vo));
    }

    @Override
    public int getMsgCount(Account account) {
        // The probe carries this account's id with readed and deleted both 0. It is the same
        // readed value that updateReadById moves away from by writing 1.
        SysMsgRelUser unread = new SysMsgRelUser();
        unread.setUserId(account.getId());
        unread.setReaded(0);
        unread.setDeleted(0);
        return selectCount(new Wrapper<>(unread));
    }

    @Override
    public int updateReadById(SysMsgRelUser sysMsgRelUser) {
        // The caller's object is changed before the update, so it also reads 1 afterwards.
        // updateById matches the row by its id.
        sysMsgRelUser.setReaded(1);
        return updateById(sysMsgRelUser);
    }
}
