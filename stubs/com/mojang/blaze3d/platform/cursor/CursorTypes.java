// Stand-in for the game's cursor shapes.
package com.mojang.blaze3d.platform.cursor;

public class CursorTypes {
    /**
     * Plain strings here; the game's constants are cursor objects.
     */
    public static final String ARROW = "arrow", RESIZE_NS = "resize_ns";
}
