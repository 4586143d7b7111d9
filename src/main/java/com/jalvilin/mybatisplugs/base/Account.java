package com.jalvilin.mybatisplugs.base;

import lombok.Data;

/**
 * 登录账号信息, 由 JWT 的声明构成
 */
@Data
public class Account {
    private Long id;
    private String username;
    private Long companyId;
}
