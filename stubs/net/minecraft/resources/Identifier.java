// Stand-in for the game's resource identifier: a path.
package net.minecraft.resources;

public record Identifier(String getPath) {
}
