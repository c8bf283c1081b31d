// Stand-in for the game's render pipeline type; nothing is rendered.
package com.mojang.renderpearl.api.pipeline;

public class RenderPipeline {
}
