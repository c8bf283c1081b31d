// Stand-in for the game's server entry.
package net.minecraft.client.multiplayer;

/**
 * Name only; the game's class also holds address and status.
 */
public record ServerData(String name) {
}
