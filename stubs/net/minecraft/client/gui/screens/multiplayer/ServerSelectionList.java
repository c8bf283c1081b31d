// Stand-in for the game's server list: move arrows over the left half of a row's icon; save() keeps the order.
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

    public void updateOnlineServers() {
        replaceEntries(servers.stream().map(OnlineServerEntry::new).toList());
    }

    public void save() {
        saved = servers.stream().map(server -> server.name).toList();
    }

    public abstract static class Entry extends ObjectSelectionList.Entry<Entry> {
    }

    public class OnlineServerEntry extends Entry {
        private final ServerData serverData;

        OnlineServerEntry(ServerData serverData) { this.serverData = serverData; }
        public String toString() { return serverData.name; }

        public void extractContent(GuiGraphicsExtractor context, int mouseX, int mouseY, boolean hovered, float delta) {
            int index = servers.indexOf(serverData);
            if (index > 0) context.blitSprite(null, new Identifier("server_list/move_up"), 4, getContentY(), 32, 32);
            if (index < servers.size() - 1) context.blitSprite(null, new Identifier("server_list/move_down"), 4, getContentY(), 32, 32);
        }

        public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
            int index = servers.indexOf(serverData), other = click.y() < getContentY() + 16 ? index - 1 : index + 1;
            if (click.x() >= 20 || other < 0 || other == servers.size()) return false;
            Collections.swap(servers, index, other);
            save();
            updateOnlineServers();
            return true;
        }
    }
}
