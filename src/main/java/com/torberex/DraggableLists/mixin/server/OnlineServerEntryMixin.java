/*
 * Makes server list entries drag items whose underlying data is their ServerData. When
 * disableServerArrows is set, it skips drawing any sprite whose path contains "move_". It also
 * swallows clicks in the 16 by 32 area at the content's top-left, returning true before the
 * entry's own click handling runs.
 */
package com.torberex.DraggableLists.mixin.server;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import com.torberex.DraggableLists.DragItem;
import com.torberex.DraggableLists.DraggableLists;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerSelectionList.OnlineServerEntry.class)
public abstract class OnlineServerEntryMixin extends ObjectSelectionList.Entry<ServerSelectionList.Entry> implements DragItem<ServerData> {
    @Shadow
    @Final
    private ServerData serverData;

    @Override
    public ServerData draggable_lists$getUnderlyingData() {
        return serverData;
    }

    @WrapWithCondition(method = "extractContent", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/renderpearl/api/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V"))
    private boolean draggable_lists$showSprite(GuiGraphicsExtractor instance, RenderPipeline renderPipeline, Identifier identifier, int x, int y, int width, int height) {
        // Returning false skips only this blitSprite call, so other sprites on the entry still
        // draw.
        return !DraggableLists.CONFIG.disableServerArrows || !identifier.getPath().contains("move_");
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void draggable_lists$disableArrows(MouseButtonEvent click, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        if (!DraggableLists.CONFIG.disableServerArrows) return;
        double mouseX = click.x() - getContentX(), mouseY = click.y() - getContentY();
        // Unlike the pack entry, this applies to every server entry; with content x 50, clicks at
        // x 50 to 65 and the top 32 pixels are swallowed.
        if (mouseX >= 0 && mouseX < 16 && mouseY >= 0 && mouseY < 32) cir.setReturnValue(true);
    }
}
