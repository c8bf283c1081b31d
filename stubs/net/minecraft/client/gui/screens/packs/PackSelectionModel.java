// Stand-in for the game's pack model: "!A" is fixed in place.
package net.minecraft.client.gui.screens.packs;

import java.util.*;

public class PackSelectionModel {
    final List<Entry> selected = new ArrayList<>();

    PackSelectionModel(List<String> names) { names.forEach(name -> selected.add(new Entry(name))); }

    public class Entry {
        private final String id;

        Entry(String id) { this.id = id; }
        public String getId() { return id.replace("!", ""); }
        /**
         * Here a leading '!' sets this, not the pack's metadata.
         */
        public boolean isFixedPosition() { return id.startsWith("!"); }
        public boolean canSelect() { return !selected.contains(this); }
    }
}
