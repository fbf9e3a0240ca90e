/*
 * A Mixin accessor that exposes MerchantMenu's trader and tradeContainer fields to code that casts
 * a menu to this interface. The brinovan$ prefix keeps these method names from clashing with other
 * mixins.
 */
package com.brinovan.tradecycler.mixin;

import net.minecraft.world.inventory.MerchantContainer;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MerchantMenu.class)
public interface MerchantMenuAccessor {
    @Accessor("trader")
    Merchant brinovan$getTrader();

    @Accessor("tradeContainer")
    MerchantContainer brinovan$getTradeContainer();
}
