// Stand-in for Minecraft: one line of text laid out for drawing.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
