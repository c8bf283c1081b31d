/*
 * Adds drag-to-reorder to the multiplayer server list by routing drags, releases and row rendering
 * through a DragManager, and falls back to the list's own handling when the manager returns false.
 * The manager's move callback reorders the shadowed servers list, then calls save and
 * updateOnlineServers.
 */
package com.torberex.DraggableLists.mixin.server;

import com.torberex.DraggableLists.DragManager;
import com.torberex.DraggableLists.DraggableLists;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ServerData;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ServerSelectionList.class)
public abstract class ServerSelectionListMixin extends ObjectSelectionList<ServerSelectionList.Entry> {
    @Shadow
    @Final
    private List<ServerData> servers;

    @Unique
    private final DragManager<ServerSelectionList.Entry> draggable_lists$manager = new DragManager<>(this, (source, target) -> {
        // The target's index is read before the source is removed, so the source takes the
        // target's place: A onto C in [A, B, C, D] gives index 2, then [B, C, D], then [B, C, A,
        // D].
        int index = servers.indexOf(target.draggable_lists$getUnderlyingData());
        servers.remove(source.draggable_lists$getUnderlyingData());
        servers.add(index, (ServerData) source.draggable_lists$getUnderlyingData());
        save();
        updateOnlineServers();
    });

    @Shadow
    public abstract void save();

    @Shadow
    public abstract void updateOnlineServers();

    @Override
    public boolean mouseDragged(MouseButtonEvent click, double dx, double dy) {
        // A drag already in progress goes on even if the setting changes; a new one starts only
        // while the mode is enabled.
        return (draggable_lists$manager.isDragging() || DraggableLists.CONFIG.dragging.isEnabled()) && draggable_lists$manager.mouseDragged(click) || super.mouseDragged(click, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent click) {
        return draggable_lists$manager.mouseReleased(click) || super.mouseReleased(click);
    }

    @Override
    public void renderListItems(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        draggable_lists$manager.renderListItems(context, mouseX, mouseY, delta, entry -> renderItem(context, mouseX, mouseY, delta, entry));
        draggable_lists$manager.renderOverlay(context, mouseX, mouseY, delta);
    }
}
