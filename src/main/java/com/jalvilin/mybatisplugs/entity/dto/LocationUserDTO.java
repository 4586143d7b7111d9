/*
 * Carries a username, a list of LocationUser objects and two Date values as a mutable bean whose
 * equals, hashCode and toString are built from the four getters. No setter checks its argument, so
 * every field may be null and the two dates are not checked against each other.
 */
package com.jalvilin.mybatisplugs.entity.dto;

import com.jalvilin.mybatisplugs.entity.LocationUser;

import java.util.Date;
import java.util.List;

/**
 * @ClassName LocationUserDTO
 */

public class LocationUserDTO {
    private String username;
    /**
     * Held by reference: the getter and setter pass the same list object through without copying,
     * so edits to that list elsewhere change this object's equality and hash.
     */
    private List<LocationUser> usersList;
    private Date sendDateBegin;
    private Date sendDateEnd;

    public String getUsername() {
        return this.username;
    }

    public List<LocationUser> getUsersList() {
        return this.usersList;
    }

    public Date getSendDateBegin() {
        return this.sendDateBegin;
    }

    public Date getSendDateEnd() {
        return this.sendDateEnd;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setUsersList(final List<LocationUser> usersList) {
        this.usersList = usersList;
    }

    public void setSendDateBegin(final Date sendDateBegin) {
        this.sendDateBegin = sendDateBegin;
    }

    public void setSendDateEnd(final Date sendDateEnd) {
        this.sendDateEnd = sendDateEnd;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LocationUserDTO)) return false;
        final LocationUserDTO other = (LocationUserDTO) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // cannot end up equal to a plain LocationUserDTO in one direction only.
        if (!other.canEqual(this)) return false;
        final Object this$username = this.getUsername();
        final Object other$username = other.getUsername();
        // Two null fields count as equal; a null on one side only makes the objects unequal.
        if (this$username == null ? other$username != null : !this$username.equals(other$username)) return false;
        final Object this$usersList = this.getUsersList();
        final Object other$usersList = other.getUsersList();
        if (this$usersList == null ? other$usersList != null : !this$usersList.equals(other$usersList)) return false;
        final Object this$sendDateBegin = this.getSendDateBegin();
        final Object other$sendDateBegin = other.getSendDateBegin();
        if (this$sendDateBegin == null ? other$sendDateBegin != null : !this$sendDateBegin.equals(other$sendDateBegin))
            return false;
        final Object this$sendDateEnd = this.getSendDateEnd();
        final Object other$sendDateEnd = other.getSendDateEnd();
        if (this$sendDateEnd == null ? other$sendDateEnd != null : !this$sendDateEnd.equals(other$sendDateEnd))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LocationUserDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from 1, each field folds in as result * 59 plus its hash, or 43 when null. With
        // every field null this gives 102, 6061, 357642 and finally 21100921; larger hashes wrap
        // silently on int overflow.
        int result = 1;
        final Object $username = this.getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        final Object $usersList = this.getUsersList();
        result = result * PRIME + ($usersList == null ? 43 : $usersList.hashCode());
        final Object $sendDateBegin = this.getSendDateBegin();
        result = result * PRIME + ($sendDateBegin == null ? 43 : $sendDateBegin.hashCode());
        final Object $sendDateEnd = this.getSendDateEnd();
        result = result * PRIME + ($sendDateEnd == null ? 43 : $sendDateEnd.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so a null field shows as null and each
        // Date appears as Date.toString renders it.
        return "LocationUserDTO(username=" + this.getUsername() + ", usersList=" + this.getUsersList() + ", sendDateBegin=" + this.getSendDateBegin() + ", sendDateEnd=" + this.getSendDateEnd() + ")";
    }
}
