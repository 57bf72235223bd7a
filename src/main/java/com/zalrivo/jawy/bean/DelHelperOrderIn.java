/*
 * Request holder for one boxed helper id, null until set.
 */
package com.zalrivo.jawy.bean;

public class DelHelperOrderIn {

    private Integer helperId;
    
	public Integer getHelperId(){
		return this.helperId;
	}
	public void setHelperId(Integer helperId){
		this.helperId = helperId;
	}

}
