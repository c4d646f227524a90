// Replaces the boom menu library for this build (no registry serves it): only what MusicPlay uses.
package com.nightonke.boommenu.Animation;

/** No animation here: the buttons simply appear. */
public enum BoomEnum {
    /**
     * The library offers many boom types; this stub has only RANDOM.
     */
    RANDOM
}
