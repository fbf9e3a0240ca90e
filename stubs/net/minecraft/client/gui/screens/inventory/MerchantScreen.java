// Stand-in for Minecraft: the trading screen; its own drawing is left out.
package net.minecraft.client.gui.screens.inventory;

import com.brinovan.tradecycler.mixin.AbstractContainerScreenAccessor;

import net.minecraft.world.inventory.MerchantMenu;

public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> {
    /** Screens are made as {@link Mixed}, the class as the mod's mixin leaves it at run time. */
    private MerchantScreen(MerchantMenu menu) {
        super(menu);
        imageWidth = 276;
    }

    public static class Mixed extends MerchantScreen implements AbstractContainerScreenAccessor {
        public Mixed(MerchantMenu menu) {
            super(menu);
        }

        @Override
        public int getLeftPos() {
            return leftPos;
        }

        @Override
        public int getTopPos() {
            return topPos;
        }
    }
}
