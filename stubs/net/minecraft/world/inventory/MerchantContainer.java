// Stand-in for Minecraft: a trade's two payment slots and its result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public final class MerchantContainer {
    private final ItemStack[] items = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack stack) {
        items[index] = stack;
    }
}
