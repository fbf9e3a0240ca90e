/*
 * Adds a new trade cycle button to each merchant screen after it initialises. The button is placed
 * at the screen's container origin plus the configured X and Y offsets. register must be called
 * for the init listener to be on the event bus.
 */
package com.brinovan.tradecycler.client;

import com.brinovan.tradecycler.config.ClientConfig;
import com.brinovan.tradecycler.mixin.AbstractContainerScreenAccessor;

import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class TradeScreenEvents {
    private TradeScreenEvents() {
    }

    public static void register() {
        NeoForge.EVENT_BUS.addListener(TradeScreenEvents::onScreenInit);
    }

    private static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof MerchantScreen screen)) {
            return;
        }

        // The mixin interface is what exposes the position fields, so screens without it are
        // skipped.
        if (!(screen instanceof AbstractContainerScreenAccessor accessor)) {
            return;
        }

        // For example, a leftPos of 100 and an X offset of 5 place the button at x 105.
        event.addListener(new TradeCycleButton(
                accessor.getLeftPos() + ClientConfig.X_OFFSET.get(),
                accessor.getTopPos() + ClientConfig.Y_OFFSET.get(),
                screen.getMenu(),
                ClientConfig.SHOW_TOOLTIP.get()
        ));
    }
}
