// Stand-in for the game's resource identifier.
package net.minecraft.resources;

/**
 * Path only, without the namespace of the game's identifier.
 */
public record Identifier(String getPath) {
}
