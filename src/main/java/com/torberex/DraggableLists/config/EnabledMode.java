/*
 * Three-state setting that isEnabled resolves at call time, with REQUIRES_MODIFIER true only while
 * either of two key codes is held.
 */
package com.torberex.DraggableLists.config;

import com.mojang.blaze3d.platform.InputConstants;

public enum EnabledMode {
    DISABLED, REQUIRES_MODIFIER, ENABLED;

    public boolean isEnabled() {
        return switch (this) {
            case ENABLED -> true;
            case DISABLED -> false;
            case REQUIRES_MODIFIER -> InputConstants.isKeyDown(225) || InputConstants.isKeyDown(229);
        };
    }
}
