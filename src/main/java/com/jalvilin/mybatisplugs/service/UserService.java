/*
 * Adds one insertMany operation, with no arguments and no result, to the base User service.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.User;

public interface UserService extends IBaseService<User> {


    void insertMany();
}
