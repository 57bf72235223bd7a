package com.zalrivo.jawy.bean;

/**
 * Request of 000 (no fields).
 */
public class InitParams {
}
