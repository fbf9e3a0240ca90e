// Stand-in for Minecraft: a click or key press with its modifier keys.
package net.minecraft.client.input;

public record InputWithModifiers(int modifiers) {
}
