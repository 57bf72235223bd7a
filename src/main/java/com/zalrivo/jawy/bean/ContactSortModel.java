/*
 * Pairs a displayed name with its sortLetters string; both are plain strings that stay null until
 * set.
 */
package com.zalrivo.jawy.bean;

/**
 * Row of SortAdapter.
 */
public class ContactSortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
