// Stand-in for the game's selected-pack list, rebuilt from the model: move arrows over the right half of a row's icon.
package net.minecraft.client.gui.screens.packs;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;

public class TransferableSelectionList extends ObjectSelectionList<TransferableSelectionList.Entry> {
    final PackSelectionModel model;

    public TransferableSelectionList(List<String> names) {
        model = new PackSelectionModel(names, this::updateList);
        updateList();
    }

    private void updateList() {
        replaceEntries(model.selected.stream().map(PackEntry::new).toList());
    }

    public abstract static class Entry extends ObjectSelectionList.Entry<Entry> {
    }

    public class PackEntry extends Entry {
        private final PackSelectionModel.Entry pack;

        PackEntry(PackSelectionModel.Entry pack) { this.pack = pack; }
        public String toString() { return pack.getId(); }

        public void extractContent(GuiGraphicsExtractor context, int mouseX, int mouseY, boolean hovered, float delta) {
            if (pack.canMove(-1)) context.blitSprite(null, new Identifier("transferable_list/move_up"), 4, getContentY(), 32, 32);
            if (pack.canMove(1)) context.blitSprite(null, new Identifier("transferable_list/move_down"), 4, getContentY(), 32, 32);
        }

        public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
            int offset = click.y() < getContentY() + 16 ? -1 : 1;
            if (click.x() < 20 || click.x() >= 36 || !pack.canMove(offset)) return false;
            pack.move(offset);
            return true;
        }
    }
}
