// Stand-in for Minecraft: one slot of a container, as a menu shows it.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public final class Slot {
    private final MerchantContainer container;
    private final int index;

    public Slot(MerchantContainer container, int index) {
        this.container = container;
        this.index = index;
    }

    public ItemStack getItem() {
        return container.getItem(index);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(index, stack);
    }
}
