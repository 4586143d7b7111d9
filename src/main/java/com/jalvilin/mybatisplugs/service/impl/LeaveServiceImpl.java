/*
 * Stores leave applications and drives each one through an Activiti process keyed "leaveApply".
 * The status field follows a lifecycle: 0 is a draft, 1 is submitted, 2 is approved and 3 is
 * rejected. addDraft saves with status 0 and starts nothing. addSubmit and submitProcess set
 * status 1, stamp the applicant, and start a process instance using the leave id as business key
 * with the reason as the variable applyReason. pass and back record the opinion, status and
 * checker on the row, then claim and complete the given task with leavePass "true" or "false" for
 * the process to route on.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.LeaveApply;
import com.jalvilin.mybatisplugs.mapper.LeaveMapper;
import com.jalvilin.mybatisplugs.service.LeaveService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.IdentityService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.runtime.ProcessInstance;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (Leave)表服务实现类
 *
 */
@Service
public class LeaveServiceImpl  extends BaseServiceImpl<LeaveMapper, LeaveApply> implements LeaveService {

    @Autowired
    private RepositoryService repositoryService;
    /**
     * Supplies the runtime and identity services used to start process instances.
     */
    @Autowired
    private ProcessEngine processEngine;
    /**
     * Used by pass and back to claim and complete approval tasks.
     */
    @Autowired
    private TaskService taskService;

    /**
     * Runs the same four required-field checks as addSubmit, and the first missing field returns
     * its message. No applicant fields are stamped and no process is started.
     */
    @Override
    public ResultReturn addDraft(LeaveApply leave, Account account) {
        if (StringUtils.isBlank(leave.getName())){
            return ResultReturn.fail("请填写标题");
        }
        if (StringUtils.isBlank(leave.getDetail())){
            return ResultReturn.fail("请填写请假事由");
        }
        if (null == leave.getStartDate()){
            return ResultReturn.fail("请填写请假开始时间");
        }
        if (null == leave.getEndDate()){
            return ResultReturn.fail("请填写请假结束时间");
        }
        // Status 0 marks a draft. submitProcess can later pick it up because it excludes only
        // statuses 1 and 2.
        leave.setStatus(0);

        return ResultReturn.success(null != insert(leave));
    }

    @Override
    public ResultReturn addSubmit(LeaveApply leave, Account account) {
        if (StringUtils.isBlank(leave.getName())){
            return ResultReturn.fail("请填写标题");
        }
        if (StringUtils.isBlank(leave.getDetail())){
            return ResultReturn.fail("请填写请假事由");
        }
        if (null == leave.getStartDate()){
            return ResultReturn.fail("请填写请假开始时间");
        }
        if (null == leave.getEndDate()){
            return ResultReturn.fail("请填写请假结束时间");
        }
        leave.setStatus(1);
        leave.setApplyId(account.getId());
        leave.setApplyName(account.getUsername());
        leave.setApplyTime(new Date());

        RuntimeService runtimeService = processEngine.getRuntimeService();

        Map<String,Object> map = new HashMap<>();
        map.put("applyReason",leave.getDetail());
        // The insert has to happen first because the business key is taken from leave.getId(). If
        // the insert returns null, no process is started and success(false) is returned.
        if(null != insert(leave)) {
            //开启请假流程，需要将最新增加的leaveId传入
            ProcessInstance processInstance = runtimeService.startProcessInstanceByKey("leaveApply", leave.getId().toString(), map);
            // The result is true only when a process instance was created.
            return ResultReturn.success(null != processInstance);
        }
        return ResultReturn.success(false);
    }

    @Override
    public ResultReturn submitProcess(Long[] ids, Account account) {
        // A null or empty array fails before any query runs.
        if (ArrayUtils.isEmpty(ids)){
            return ResultReturn.fail("请选择要提交的数据");
        }
        //已提交(1)、已通过(2)的不再开启流程
        List<LeaveApply> leaveApplyList = super.list(new Wrapper<LeaveApply>(new LeaveApply()).in("id",ids).ne("status",1).ne("status",2));

        RuntimeService runtimeService = processEngine.getRuntimeService();

        // One map is reused across the loop, and applyReason is overwritten for each leave before
        // its process starts.
        Map<String,Object> map = new HashMap<>();
        IdentityService identityService = processEngine.getIdentityService();
        for (LeaveApply leave:leaveApplyList){
            leave.setStatus(1);
            leave.setApplyId(account.getId());
            leave.setApplyName(account.getUsername());
            leave.setApplyTime(new Date());

            map.put("applyReason",leave.getDetail());
            //开启请假流程，需要将最新增加的leaveId传入
            //设置流程开始的用户id
            identityService.setAuthenticatedUserId(account.getId().toString());
            // The authenticated user is set before each start so that Activiti records this
            // account as the process starter.
            ProcessInstance processInstance = runtimeService.startProcessInstanceByKey("leaveApply", leave.getId().toString(), map);
            if(null != processInstance) {
                // The row is updated to status 1 only when a process instance came back. The
                // method still returns success(true) for the batch as a whole.
                super.updateById(leave);
            }
        }
        return ResultReturn.success(true);
    }

    /**
     * taskId, opinion and businessId are all required. The task is touched only after the leave
     * row has been updated.
     */
    @Override
    public ResultReturn pass(String taskId, Long businessId, String opinion, Account account) {
        if(StringUtils.isBlank(taskId)){
            return ResultReturn.fail("任务ID不能为空");
        }
        if(StringUtils.isBlank(opinion)){
            return ResultReturn.fail("审批意见不能为空");
        }
        if(null == businessId){
            return ResultReturn.fail("业务ID不能为空");
        }
        LeaveApply leaveApply = getById(businessId);
        if (leaveApply != null){
            //记录审批意见
            if(StringUtils.isBlank(leaveApply.getOpinion())) {
                leaveApply.setOpinion(opinion);
            }else{
                leaveApply.setOpinion(leaveApply.getOpinion() + " 人事审批意见："+opinion );
            }
            //2：审批通过
            leaveApply.setStatus(2);
            leaveApply.setCheckDate(new Date());
            leaveApply.setChecker(account.getUsername());
            leaveApply.setCheckerId(account.getId());
        }
        // Claim and complete run only when at least one row was updated. Otherwise success(false)
        // is returned and the task stays open.
        if(updateById(leaveApply) > 0) {
            //1,领取任务(设置任务代理人),taskId=任务ID
            taskService.claim(taskId, account.getId().toString());

            //2.完成任务(同时传递流程变量),参数1:任务ID,参数2:流程变量,作用：让流程根据这个leavePass变量的值判断流程应该怎么走
            Map<String, Object> vars = new HashMap<>();
            // The value is the string "true", not a Boolean. The process definition reads
            // leavePass to pick the approved path.
            vars.put("leavePass", "true");
            taskService.complete(taskId, vars);
            return ResultReturn.success(true);
        }
        return ResultReturn.success(false);
    }

    /**
     * Mirrors pass, but sets status 3 and completes the task with leavePass "false".
     */
    @Override
    public ResultReturn back(String taskId, Long businessId, String opinion, Account account) {
        if(StringUtils.isBlank(taskId)){
            return ResultReturn.fail("任务ID不能为空");
        }
        if(StringUtils.isBlank(opinion)){
            return ResultReturn.fail("审批意见不能为空");
        }
        if(null == businessId){
            return ResultReturn.fail("业务ID不能为空");
        }
        LeaveApply leaveApply = getById(businessId);
        if (leaveApply != null){
            //记录审批意见
            if(StringUtils.isBlank(leaveApply.getOpinion())) {
                leaveApply.setOpinion(opinion);
            }else{
                leaveApply.setOpinion(leaveApply.getOpinion() + " 人事审批意见："+opinion );
            }
            //3：审批驳回
            leaveApply.setStatus(3);
            leaveApply.setCheckDate(new Date());
            leaveApply.setChecker(account.getUsername());
            leaveApply.setCheckerId(account.getId());
        }
        if(updateById(leaveApply) > 0) {
            //1,领取任务(设置任务代理人),taskId=任务ID
            taskService.claim(taskId, account.getId().toString());
            Map<String, Object> vars = new HashMap<>();
            // The string "false" sends the process down the rejected path.
            vars.put("leavePass", "false");
            taskService.complete(taskId, vars);
            return ResultReturn.success(true);
        }
        return ResultReturn.success(false);
    }
}
