// Stand-in for the game's mouse event.
package net.minecraft.client.input;

/**
 * Button is a plain int; the game wraps button and modifiers.
 */
public record MouseButtonEvent(double x, double y, int button) {
}
