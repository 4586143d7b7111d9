/*
 * Extends SysUser with seven extra fields: the vCode and code strings, the depts and roles
 * strings, a group id and two lists of Long ids, all exposed through plain getters and setters.
 * Equality, hashing and toString look only at these seven fields. Inherited SysUser state is not
 * compared, hashed or printed, so two objects that differ only in SysUser fields count as equal.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysUser;

import java.util.List;

public class SysUserVO extends SysUser {
    private String vCode;
    private String code;
    private String depts;
    private String roles;
    private Long groupId;
    /**
     * Both lists are stored and returned by reference with no copy. Neither setter rejects null or
     * duplicate ids.
     */
    private List<Long> deptIds;
    private List<Long> userIds;

    /**
     * Under the JavaBeans decapitalize rule, getVCode maps to a property named VCode, not vCode,
     * because the two letters after get are both upper case.
     */
    public String getVCode() {
        return this.vCode;
    }

    public String getCode() {
        return this.code;
    }

    public String getDepts() {
        return this.depts;
    }

    public String getRoles() {
        return this.roles;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public List<Long> getDeptIds() {
        return this.deptIds;
    }

    public List<Long> getUserIds() {
        return this.userIds;
    }

    public void setVCode(final String vCode) {
        this.vCode = vCode;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setDepts(final String depts) {
        this.depts = depts;
    }

    public void setRoles(final String roles) {
        this.roles = roles;
    }

    public void setGroupId(final Long groupId) {
        this.groupId = groupId;
    }

    public void setDeptIds(final List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    public void setUserIds(final List<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysUserVO)) return false;
        final SysUserVO other = (SysUserVO) o;
        // The reversed call lets a subclass that overrides canEqual refuse a plain SysUserVO, so
        // the result is the same whichever side calls equals.
        if (!other.canEqual(this)) return false;
        final Object this$vCode = this.getVCode();
        final Object other$vCode = other.getVCode();
        if (this$vCode == null ? other$vCode != null : !this$vCode.equals(other$vCode)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$depts = this.getDepts();
        final Object other$depts = other.getDepts();
        if (this$depts == null ? other$depts != null : !this$depts.equals(other$depts)) return false;
        final Object this$roles = this.getRoles();
        final Object other$roles = other.getRoles();
        if (this$roles == null ? other$roles != null : !this$roles.equals(other$roles)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$deptIds = this.getDeptIds();
        final Object other$deptIds = other.getDeptIds();
        // List equality is element by element in order, so the same ids in a different order make
        // the objects unequal.
        if (this$deptIds == null ? other$deptIds != null : !this$deptIds.equals(other$deptIds)) return false;
        final Object this$userIds = this.getUserIds();
        final Object other$userIds = other.getUserIds();
        if (this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SysUserVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each of the seven fields folds in as result * 59 plus its hash, or 43 for null. With
        // vCode and code both null, the first two steps give 102 and 6061, and the int wraps
        // silently once the product overflows.
        int result = 1;
        final Object $vCode = this.getVCode();
        result = result * PRIME + ($vCode == null ? 43 : $vCode.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $depts = this.getDepts();
        result = result * PRIME + ($depts == null ? 43 : $depts.hashCode());
        final Object $roles = this.getRoles();
        result = result * PRIME + ($roles == null ? 43 : $roles.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $deptIds = this.getDeptIds();
        result = result * PRIME + ($deptIds == null ? 43 : $deptIds.hashCode());
        final Object $userIds = this.getUserIds();
        result = result * PRIME + ($userIds == null ? 43 : $userIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the seven own fields, with lists shown by their own toString and null fields
        // as null.
        return "SysUserVO(vCode=" + this.getVCode() + ", code=" + this.getCode() + ", depts=" + this.getDepts() + ", roles=" + this.getRoles() + ", groupId=" + this.getGroupId() + ", deptIds=" + this.getDeptIds() + ", userIds=" + this.getUserIds() + ")";
    }
}
