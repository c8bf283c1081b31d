/*
 * Switches the game window's cursor immediately: setDragging selects the vertical-resize shape,
 * and reset goes back to the arrow.
 */
package com.torberex.DraggableLists;

import com.mojang.blaze3d.platform.cursor.CursorTypes;

import net.minecraft.client.Minecraft;

/**
 * Sets the window's cursor at once, between the frames that request one.
 */
final class Cursor {
    static void setDragging() {
        Minecraft.getInstance().getWindow().selectCursor(CursorTypes.RESIZE_NS);
    }

    static void reset() {
        Minecraft.getInstance().getWindow().selectCursor(CursorTypes.ARROW);
    }
}
