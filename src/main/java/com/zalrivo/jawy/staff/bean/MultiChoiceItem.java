/*
 * Pairs a display name with a checked flag for one multi-choice row. checked is a primitive
 * boolean, so a new item starts unchecked.
 */
package com.zalrivo.jawy.staff.bean;

/**
 * Row of MultiChoiceAdapter.
 */
public class MultiChoiceItem {

    private String itemName;
    private boolean checked;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
