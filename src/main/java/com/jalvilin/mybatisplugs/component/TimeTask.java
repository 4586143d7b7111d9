/*
 * Each scheduled run pauses two seconds and then sends the ThSender sample, at a fixed rate of
 * 5000 ms. Both collaborators are looked up by bean name through ApplicationContextUtil when the
 * instance is created.
 */
package com.jalvilin.mybatisplugs.component;

import com.jalvilin.mybatisplugs.service.SysUserService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;

public class TimeTask {

    private static final Logger logger
            = LoggerFactory.getLogger(TimeTask.class);
    SysUserService sysUserService = (SysUserService) ApplicationContextUtil.getBean("sysUserServiceImpl");

    ThSender sender = (ThSender) ApplicationContextUtil.getBean("thSender");



    @Scheduled(fixedRate = 5000)
    private void configureTasks() {
        try {
            // An interrupt during the pause is swallowed, and the send still runs.
            Thread.sleep(2000);
        } catch (Exception e) {
        }
        sender.send();
    }

}
