/*
 * Adds productName; generated equals and hashCode ignore every inherited TPurchaseItem field.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.TPurchaseItem;
import lombok.Data;

@Data
public class TPurchaseItemVO extends TPurchaseItem {
    private String productName;
}
