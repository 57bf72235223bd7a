/*
 * Holds a name and a count for one filter row.
 */
package com.zalrivo.jawy.staff.bean;

/**
 * Filter row: a name and its count.
 */
public class SingleChoiceWithCount {

    private String name;
    private int count;

    /**
     * Leaves name null and count 0. Declaring the two-argument constructor removes Java's implicit
     * one, so this one keeps no-argument construction possible.
     */
    public SingleChoiceWithCount() {
    }

    public SingleChoiceWithCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
