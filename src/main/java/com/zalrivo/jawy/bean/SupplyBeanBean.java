package com.zalrivo.jawy.bean;

/**
 * Post of the home feed.
 */
public class SupplyBeanBean extends SupplyBeanB {
}
