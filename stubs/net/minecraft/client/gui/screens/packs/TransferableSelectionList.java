// Stand-in for the game's selected-pack list.
package net.minecraft.client.gui.screens.packs;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;

public class TransferableSelectionList extends ObjectSelectionList<TransferableSelectionList.Entry> {
    public TransferableSelectionList(List<String> names) {
        replaceEntries(new PackSelectionModel(names).selected.stream().map(PackEntry::new).toList());
    }

    public abstract static class Entry extends ObjectSelectionList.Entry<Entry> {
    }

    public class PackEntry extends Entry {
        private final PackSelectionModel.Entry pack;

        PackEntry(PackSelectionModel.Entry pack) { this.pack = pack; }
        public String toString() { return pack.getId(); }

        public void extractContent(GuiGraphicsExtractor context, int mouseX, int mouseY, boolean hovered, float delta) {
            context.blitSprite(null, new Identifier("transferable_list/move_up"), 4, getContentY(), 32, 32);
        }

        /**
         * Always false; the game's entry moves or selects the pack when its arrows are clicked.
         */
        public boolean mouseClicked(MouseButtonEvent click, boolean doubled) { return false; }
    }
}
