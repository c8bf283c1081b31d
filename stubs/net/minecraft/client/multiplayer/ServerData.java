// Stand-in for the game's server entry: a name.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String name;

    public ServerData(String name) { this.name = name; }
}
