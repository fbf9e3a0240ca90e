/*
 * A Mixin invoker that lets callers run Villager's updateSpecialPrices for a given player by
 * casting the villager to this interface.
 */
package com.brinovan.tradecycler.mixin;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Villager.class)
public interface VillagerAccessor {
    @Invoker("updateSpecialPrices")
    void brinovan$invokeUpdateSpecialPrices(Player player);
}
