/*
 * Declares a MainDao field and a MainHandler.UICallback field, with no constructor and no methods.
 */
package com.zalrivo.jawy.handler;

import com.zalrivo.jawy.dao.MainDao;

public class IndexHandler extends BaseHandler {

    private MainDao mainDao;

    private MainHandler.UICallback callback;
}
