// Stand-in for the game's server list.
package net.minecraft.client.gui.screens.multiplayer;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.resources.Identifier;

public class ServerSelectionList extends ObjectSelectionList<ServerSelectionList.Entry> {
    private final List<ServerData> servers = new ArrayList<>();
    public List<String> saved = List.of();

    public ServerSelectionList(List<String> names) {
        names.forEach(name -> servers.add(new ServerData(name)));
        updateOnlineServers();
    }

    public void updateOnlineServers() { replaceEntries(servers.stream().map(OnlineServerEntry::new).toList()); }
    public void save() { saved = servers.stream().map(ServerData::name).toList(); }

    public abstract static class Entry extends ObjectSelectionList.Entry<Entry> {
    }

    public class OnlineServerEntry extends Entry {
        private final ServerData serverData;

        OnlineServerEntry(ServerData serverData) { this.serverData = serverData; }
        public String toString() { return serverData.name(); }

        public void extractContent(GuiGraphicsExtractor context, int mouseX, int mouseY, boolean hovered, float delta) {
            // Draws the up arrow on every frame; the game shows arrows only on hover or on a
            // touchscreen.
            context.blitSprite(null, new Identifier("server_list/move_up"), 4, getContentY(), 32, 32);
        }

        /**
         * Always false; the game's entry handles arrow and join clicks.
         */
        public boolean mouseClicked(MouseButtonEvent click, boolean doubled) { return false; }
    }
}
