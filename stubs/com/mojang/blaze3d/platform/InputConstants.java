// Stand-in for the game's key lookup.
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * Reads a set the caller fills, not the window's key state.
     */
    public static boolean isKeyDown(int key) { return HELD.contains(key); }
}
