// Stand-in for Minecraft: a villager's profession level.
package net.minecraft.world.entity.npc.villager;

public record VillagerData(int level) {
}
