/*
 * Adds roleId and checked; generated equals and hashCode compare only these two.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysResource;
import lombok.Data;

@Data
public class SysResourceVO extends SysResource {
    private Long roleId;
    private Boolean checked;
}
