/*
 * Makes resource pack list entries drag items, exposing their pack as the underlying data and
 * refusing drags for fixed-position packs. When disableResourcePackArrows is set, it skips drawing
 * any sprite whose path contains "move_". For packs that cannot be selected it also swallows
 * clicks in a 16 by 32 area starting 16 pixels into the content, returning true before the entry's
 * own click handling runs.
 */
package com.torberex.DraggableLists.mixin.packs;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import com.torberex.DraggableLists.DragItem;
import com.torberex.DraggableLists.DraggableLists;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TransferableSelectionList.PackEntry.class)
public abstract class TransferableSelectionList_PackEntryMixin extends ObjectSelectionList.Entry<TransferableSelectionList.Entry> implements DragItem<PackSelectionModel.Entry> {
    @Shadow
    @Final
    private PackSelectionModel.Entry pack;

    @Override
    public PackSelectionModel.Entry draggable_lists$getUnderlyingData() {
        return pack;
    }

    /**
     * Because targetAt stops at non-draggable entries, a fixed-position pack also bounds how far
     * other packs can be dropped.
     */
    @Override
    public boolean draggable_lists$canDrag() {
        return !pack.isFixedPosition();
    }

    @WrapWithCondition(method = "extractContent", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/renderpearl/api/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIII)V"))
    private boolean draggable_lists$showSprite(GuiGraphicsExtractor instance, RenderPipeline renderPipeline, Identifier identifier, int x, int y, int width, int height) {
        // Returning false skips only this blitSprite call; sprites without "move_" in their path
        // still draw.
        return !DraggableLists.CONFIG.disableResourcePackArrows || !identifier.getPath().contains("move_");
    }

    /**
     * Runs at the start of mouseClicked; setReturnValue(true) ends the method as if the click was
     * handled.
     */
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void draggable_lists$disableArrows(MouseButtonEvent click, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        if (!DraggableLists.CONFIG.disableResourcePackArrows) return;
        double mouseX = click.x() - getContentX(), mouseY = click.y() - getContentY();
        if (!pack.canSelect()) {
            // With content x 100, a click at x 120 is local x 20 and falls in the swallowed area.
            if (mouseX >= 16 && mouseX < 32 && mouseY >= 0 && mouseY < 32) cir.setReturnValue(true);
        }
    }
}
