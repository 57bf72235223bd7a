package com.jzxiang.pickerview.data;

/**
 * Stand-in for Type of the jzxiang TimePickerDialog library: what the dialog lets one pick. ALL is
 * date and time, the only kind used here.
 */
public enum Type {
    ALL
}
