// Replaces the boom menu library for this build (no registry serves it): only what MusicPlay uses.
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    /**
     * The library has more placements; only Horizontal exists here.
     */
    Horizontal
}
