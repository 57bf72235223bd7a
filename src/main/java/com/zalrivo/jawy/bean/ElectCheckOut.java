/*
 * Response holder with one boolean, electricshow, which reads false until set.
 */
package com.zalrivo.jawy.bean;

public class ElectCheckOut {

    /**
     * electricshow : false
     */

    private boolean electricshow;

    public boolean isElectricshow() {
        return electricshow;
    }

    public void setElectricshow(boolean electricshow) {
        this.electricshow = electricshow;
    }
}
