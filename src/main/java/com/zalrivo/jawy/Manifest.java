/*
 * Exposes one custom permission name as a constant for code to reference.
 */
package com.zalrivo.jawy;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.zalrivo.jawy.permission.JPUSH_MESSAGE";
    }
}
