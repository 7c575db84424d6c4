/*
 * Wraps one role name, unchangeable after construction.
 */
package com.valnovan.common.vo;

public class Role {
    private String name;

    public Role(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
