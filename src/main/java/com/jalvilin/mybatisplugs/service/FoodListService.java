/*
 * Adds two operations to the base FoodList service: importing an uploaded file for an account, and
 * exporting by id.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.FoodList;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 食材表 服务类
 */
public interface FoodListService extends IBaseService<FoodList> {

    /**
     * 导入食材表
     * @param file
     * @param account
     * @return
     */
    boolean uploadFoodList(MultipartFile file, Account account);



    /**
     * Writes its output into the given servlet response instead of returning it.
     */
    void export(HttpServletResponse response, Long id);
}
