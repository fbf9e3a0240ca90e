// Stand-in for Minecraft: a block position, such as a villager's job site.
package net.minecraft.core;

public record GlobalPos(int x, int y, int z) {
}
