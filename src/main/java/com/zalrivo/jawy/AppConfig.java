/*
 * Global debug switch; GlobalData.Load reads it to pick the service URL.
 */
package com.zalrivo.jawy;

public class AppConfig {

	public static boolean debug = false;
}
