// Stand-in for Minecraft: one trade, whose cost moves with special prices.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public final class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;
    private int specialPriceDiff;

    public MerchantOffer(ItemStack baseCostA, ItemStack result) {
        this.baseCostA = baseCostA;
        this.result = result;
    }

    public ItemStack getCostA() {
        // Ignores demand and the stack-size cap that the game also applies.
        return new ItemStack(baseCostA.item(), Math.max(1, baseCostA.count() + specialPriceDiff));
    }

    public void addToSpecialPriceDiff(int add) {
        specialPriceDiff += add;
    }

    @Override
    public String toString() {
        return getCostA() + " -> " + result;
    }
}
