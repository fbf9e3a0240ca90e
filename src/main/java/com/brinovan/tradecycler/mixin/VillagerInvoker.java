/*
 * Mixin invoker that lets code outside Villager call its updateSpecialPrices for a given player.
 */
package com.brinovan.tradecycler.mixin;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Villager.class)
public interface VillagerInvoker {
    /**
     * Cast a Villager instance to this interface to make the call.
     */
    @Invoker("updateSpecialPrices")
    void brinovan$invokeUpdateSpecialPrices(Player player);
}
