package com.zalrivo.jawy.bean;

/**
 * Answer type of ApiService.upload.
 */
public class ImgsModel {
}
