/*
 * Adds productName and price to a cart row; Lombok's generated equals considers only these two
 * fields.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.TPurchaseCart;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class TPurchaseCartVO extends TPurchaseCart {
    private String productName;
    private BigDecimal price;
}
