/*
 * Non-instantiable holder of a single integer resource id for the app name.
 */
package com.callalin.ngsx;

public final class NgsxResources {
    private NgsxResources() {
    }

    public static final class string {
        public static final int appName = 2131951860;

        private string() {
        }
    }
}
