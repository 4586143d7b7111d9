/*
 * Holds one day's meal plan: a day label, a linked recipes id, and text for breakfast, lunch,
 * their ingredients and snacks, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

@Data
public class FoodList {
    /**
     * The id is written to JSON as a string so JavaScript clients keep digits beyond 2^53.
     */
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String whatDay;
    private Long recipesId;
    private String breakfast;
    private String ingredientEarly;
    private String earlySnack;
    private String lunch;
    private String ingredientLunch;
    private String lunchSnack;
}
