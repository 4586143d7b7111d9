/*
 * Adds SysMsg-style name, sender and ctime to a relation row; Lombok's generated equals ignores
 * superclass fields.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import lombok.Data;

import java.util.Date;

@Data
public class SysMsgRelUserVO extends SysMsgRelUser {
    private String name;
    private String sender;
    private Date ctime;
}
