/*
 * Adds no fields to SysCompany, and its equals never compares inherited SysCompany fields. Two
 * instances are equal whenever the other's canEqual accepts this one, and the hash is the constant
 * 1 to match.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysCompany;

public class SysCompanyVO extends SysCompany {

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysCompanyVO)) return false;
        final SysCompanyVO other = (SysCompanyVO) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SysCompanyVO;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "SysCompanyVO()";
    }
}
