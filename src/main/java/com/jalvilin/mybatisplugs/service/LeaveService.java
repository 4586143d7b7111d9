package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.LeaveApply;

/**
 * 请假申请表 服务类
 */
public interface LeaveService extends IBaseService<LeaveApply> {

    /**
     * 保存申请草稿
     * @param leaveApply
     * @param account
     * @return
     */
    ResultReturn addDraft(LeaveApply leaveApply, Account account);

    /**
     * 保存申请 并提起流程申请
     * @param leaveApply
     * @param account
     * @return
     */
    ResultReturn addSubmit(LeaveApply leaveApply, Account account);

    /**
     * 提交流程申请
     * @param leaveIds
     * @param account
     * @return
     */
    ResultReturn submitProcess(Long[] leaveIds, Account account);

    /**
     * 同意申请
     * @param taskId
     * @param leaveId
     * @param account
     * @return
     */
    ResultReturn pass(String taskId, Long leaveId, String content, Account account);

    /**
     * 拒绝申请
     * @param taskId
     * @param leaveId
     * @param account
     * @return
     */
    ResultReturn back(String taskId, Long leaveId,String content, Account account);
}
