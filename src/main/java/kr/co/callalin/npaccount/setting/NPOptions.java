/*
 * Each option is a nullable Boolean so that unset can be told apart from false when options are
 * merged.
 */
package kr.co.callalin.npaccount.setting;

import androidx.annotation.Nullable;

/**
 * SDK options the app may set before initialize. Every option starts unset (null): setOptions
 * applies only the options that were set on the given object and keeps the others as they are,
 * so an NPOptions with one option set changes that option alone. An unset option reads as false.
 */
public class NPOptions {
    @Nullable
    private Boolean ngsmEnabled = null;
    @Nullable
    private Boolean ngsxEnabled = null;
    @Nullable
    private Boolean nexonCI = null;

    public NPOptions() {
    }

    public boolean isNgsmEnabled() {
        return ngsmEnabled != null && ngsmEnabled;
    }

    public void setNgsmEnabled(boolean enabled) {
        ngsmEnabled = enabled;
    }

    public boolean isNgsxEnabled() {
        return ngsxEnabled != null && ngsxEnabled;
    }

    public void setNgsxEnabled(boolean enabled) {
        ngsxEnabled = enabled;
    }

    public boolean useNexonCI() {
        return nexonCI != null && nexonCI;
    }

    public void setUseNexonCI(boolean use) {
        nexonCI = use;
    }

    /**
     * Copies the options that are set on other into this object.
     */
    void merge(NPOptions other) {
        // Example: this holds ngsm=true and ngsx unset, and other holds ngsx=false and nothing
        // else; afterwards this holds ngsm=true and ngsx=false.
        if (other.ngsmEnabled != null) ngsmEnabled = other.ngsmEnabled;
        if (other.ngsxEnabled != null) ngsxEnabled = other.ngsxEnabled;
        if (other.nexonCI != null) nexonCI = other.nexonCI;
    }

    NPOptions copy() {
        // Merging into a fresh all-unset object copies exactly which options are set, so a copy
        // passed to setOptions changes only those options.
        NPOptions copy = new NPOptions();
        copy.merge(this);
        return copy;
    }

    @Override
    public String toString() {
        // Unset options print as null here, while the getters read them as false.
        return "NPOptions{ngsmEnabled=" + ngsmEnabled + ", ngsxEnabled=" + ngsxEnabled
                + ", useNexonCI=" + nexonCI + "}";
    }
}
