// Stand-in for the game's pack selection model: the selected packs ("!A" is fixed in place), moved a place at a time.
package net.minecraft.client.gui.screens.packs;

import java.util.*;

public class PackSelectionModel {
    final List<Entry> selected = new ArrayList<>();
    private final Runnable onListChanged;

    public PackSelectionModel(List<String> names, Runnable onListChanged) {
        names.forEach(name -> selected.add(new Entry(name)));
        this.onListChanged = onListChanged;
    }

    public class Entry {
        private final String id;

        Entry(String id) { this.id = id; }
        public String getId() { return id.replace("!", ""); }
        public boolean isFixedPosition() { return id.startsWith("!"); }
        public boolean canSelect() { return !selected.contains(this); }

        public boolean canMove(int offset) {
            int index = selected.indexOf(this) + offset;
            return !isFixedPosition() && index >= 0 && index < selected.size() && !selected.get(index).isFixedPosition();
        }

        public void move(int offset) {
            int index = selected.indexOf(this);
            selected.add(index + offset, selected.remove(index));
            onListChanged.run();
        }
    }
}
