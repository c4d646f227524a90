// Replaces the boom menu library for this build (no registry serves it): only what MusicPlay uses.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    /**
     * The library has many piece layouts; only DOT_3_1 exists here.
     */
    DOT_3_1
}
