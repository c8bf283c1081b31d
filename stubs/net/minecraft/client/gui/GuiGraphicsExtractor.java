// Stand-in for the game's drawing context: a text record of what it drew.
package net.minecraft.client.gui;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.*;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Keeps only the sprite path and y; nothing is drawn.
     */
    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) { drawn.add(sprite.getPath() + " " + y); }
    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + y1); }
    public void requestCursor(String cursor) { drawn.add("cursor " + cursor); }
}
