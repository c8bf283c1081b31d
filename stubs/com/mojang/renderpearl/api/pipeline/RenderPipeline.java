// Stand-in for the game's render pipeline.
package com.mojang.renderpearl.api.pipeline;

public class RenderPipeline {
}
