package com.vivo.ad.nativead;

/** Stand-in for the vivo ads SDK's close-button corners. */
public enum ClosePosition {
    LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
}
