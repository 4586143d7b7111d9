/*
 * Adds productName only; Lombok equals and toString leave out the inherited fields.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.TSalesItem;
import lombok.Data;

@Data
public class TSalesItemVO extends TSalesItem {
    private String productName;
}
