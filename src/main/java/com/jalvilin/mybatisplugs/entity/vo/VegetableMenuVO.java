/*
 * Holds one record of nine fields as a mutable bean: a Long id, a Long type_id and seven strings
 * described by the field comments. The id carries the project's PrimaryKey marker and is written
 * by Jackson as a JSON string. Equality, hashing and toString all run over the nine getters in
 * declaration order. A field added to hashCode but not to equals would let equal objects hash
 * differently.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

public class VegetableMenuVO {
    /**
     * ToStringSerializer makes Jackson write the id through its toString, so 1234567890123456789
     * goes out as the string "1234567890123456789", and readers that parse JSON numbers as doubles
     * keep every digit.
     */
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    /**
     * 蔬菜类别id
     */
    private Long type_id;
    /**
     * 蔬菜类别名称
     */
    private String type_name;
    /**
     * 蔬菜名称
     */
    private String cp_name;
    /**
     * 做法
     */
    private String zuofa;
    /**
     * 特性
     */
    private String texing;
    /**
     * 提示(什么时节、吃什么营养)
     */
    private String tishi;
    /**
     * 调料
     */
    private String tiaoliao;
    /**
     * 原料
     */
    private String yuanliao;

    public Long getId() {
        return this.id;
    }

    /**
     * Accessor names keep the underscores of the fields, so bean introspection sees properties
     * named type_id, type_name and cp_name.
     */
    public Long getType_id() {
        return this.type_id;
    }

    public String getType_name() {
        return this.type_name;
    }

    public String getCp_name() {
        return this.cp_name;
    }

    public String getZuofa() {
        return this.zuofa;
    }

    public String getTexing() {
        return this.texing;
    }

    public String getTishi() {
        return this.tishi;
    }

    public String getTiaoliao() {
        return this.tiaoliao;
    }

    public String getYuanliao() {
        return this.yuanliao;
    }

    /**
     * No setter validates or trims its argument, so null and empty strings are kept exactly as
     * given.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setType_id(final Long type_id) {
        this.type_id = type_id;
    }

    public void setType_name(final String type_name) {
        this.type_name = type_name;
    }

    public void setCp_name(final String cp_name) {
        this.cp_name = cp_name;
    }

    public void setZuofa(final String zuofa) {
        this.zuofa = zuofa;
    }

    public void setTexing(final String texing) {
        this.texing = texing;
    }

    public void setTishi(final String tishi) {
        this.tishi = tishi;
    }

    public void setTiaoliao(final String tiaoliao) {
        this.tiaoliao = tiaoliao;
    }

    public void setYuanliao(final String yuanliao) {
        this.yuanliao = yuanliao;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof VegetableMenuVO)) return false;
        final VegetableMenuVO other = (VegetableMenuVO) o;
        // Checking canEqual from the other side keeps equals symmetric if a subclass narrows
        // canEqual to its own type.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The id is compared like every other field. Two records with the same id but different
        // text are unequal, and two with null ids can still be equal on content alone.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$type_id = this.getType_id();
        final Object other$type_id = other.getType_id();
        if (this$type_id == null ? other$type_id != null : !this$type_id.equals(other$type_id)) return false;
        final Object this$type_name = this.getType_name();
        final Object other$type_name = other.getType_name();
        if (this$type_name == null ? other$type_name != null : !this$type_name.equals(other$type_name)) return false;
        final Object this$cp_name = this.getCp_name();
        final Object other$cp_name = other.getCp_name();
        if (this$cp_name == null ? other$cp_name != null : !this$cp_name.equals(other$cp_name)) return false;
        final Object this$zuofa = this.getZuofa();
        final Object other$zuofa = other.getZuofa();
        if (this$zuofa == null ? other$zuofa != null : !this$zuofa.equals(other$zuofa)) return false;
        final Object this$texing = this.getTexing();
        final Object other$texing = other.getTexing();
        if (this$texing == null ? other$texing != null : !this$texing.equals(other$texing)) return false;
        final Object this$tishi = this.getTishi();
        final Object other$tishi = other.getTishi();
        if (this$tishi == null ? other$tishi != null : !this$tishi.equals(other$tishi)) return false;
        final Object this$tiaoliao = this.getTiaoliao();
        final Object other$tiaoliao = other.getTiaoliao();
        if (this$tiaoliao == null ? other$tiaoliao != null : !this$tiaoliao.equals(other$tiaoliao)) return false;
        final Object this$yuanliao = this.getYuanliao();
        final Object other$yuanliao = other.getYuanliao();
        if (this$yuanliao == null ? other$yuanliao != null : !this$yuanliao.equals(other$yuanliao)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof VegetableMenuVO;
    }

    @Override
    public int hashCode() {
        // Each of the nine fields folds in as result * 59 plus its hash, or 43 for null. With id =
        // 7L and type_id null, the first steps give 1 * 59 + 7 = 66, then 66 * 59 + 43 = 3937;
        // later steps wrap on int overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $type_id = this.getType_id();
        result = result * PRIME + ($type_id == null ? 43 : $type_id.hashCode());
        final Object $type_name = this.getType_name();
        result = result * PRIME + ($type_name == null ? 43 : $type_name.hashCode());
        final Object $cp_name = this.getCp_name();
        result = result * PRIME + ($cp_name == null ? 43 : $cp_name.hashCode());
        final Object $zuofa = this.getZuofa();
        result = result * PRIME + ($zuofa == null ? 43 : $zuofa.hashCode());
        final Object $texing = this.getTexing();
        result = result * PRIME + ($texing == null ? 43 : $texing.hashCode());
        final Object $tishi = this.getTishi();
        result = result * PRIME + ($tishi == null ? 43 : $tishi.hashCode());
        final Object $tiaoliao = this.getTiaoliao();
        result = result * PRIME + ($tiaoliao == null ? 43 : $tiaoliao.hashCode());
        final Object $yuanliao = this.getYuanliao();
        result = result * PRIME + ($yuanliao == null ? 43 : $yuanliao.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields print in declaration order with Long.toString for the ids, so the id appears here
        // as a bare number even though JSON output quotes it.
        return "VegetableMenuVO(id=" + this.getId() + ", type_id=" + this.getType_id() + ", type_name=" + this.getType_name() + ", cp_name=" + this.getCp_name() + ", zuofa=" + this.getZuofa() + ", texing=" + this.getTexing() + ", tishi=" + this.getTishi() + ", tiaoliao=" + this.getTiaoliao() + ", yuanliao=" + this.getYuanliao() + ")";
    }
}
