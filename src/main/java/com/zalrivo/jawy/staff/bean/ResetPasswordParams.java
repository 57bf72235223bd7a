package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

/**
 * Request of 003 from the staff screens; the same request as com.zalrivo.jawy.bean.ResetPasswordParams.
 */
public class ResetPasswordParams extends com.zalrivo.jawy.bean.ResetPasswordParams implements Serializable {
}
