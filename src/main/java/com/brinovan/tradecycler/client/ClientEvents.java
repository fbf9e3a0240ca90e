/*
 * Places the cycling button on merchant screens whenever they initialise, positioning it relative
 * to the container's top-left corner by the configured offsets.
 */
package com.brinovan.tradecycler.client;

import com.brinovan.tradecycler.client.widget.TradeCycleButton;
import com.brinovan.tradecycler.config.ClientConfig;
import com.brinovan.tradecycler.mixin.AbstractContainerScreenAccessor;

import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.neoforged.neoforge.client.event.ScreenEvent;

public final class ClientEvents {
    private ClientEvents() {
    }

    public static void onScreenInit(final ScreenEvent.Init.Post event) {
        // The screen must also implement the accessor interface that a mixin adds at runtime; if
        // that mixin is absent, no button is added.
        if (!(event.getScreen() instanceof final MerchantScreen screen)
                || !(screen instanceof final AbstractContainerScreenAccessor accessor)) {
            return;
        }

        // Example: with leftPos 100 and the default xOffset -20, x is 80, so the 20-pixel button
        // sits flush against the GUI's left edge.
        final int x = accessor.getLeftPos() + ClientConfig.X_OFFSET.get();
        final int y = accessor.getTopPos() + ClientConfig.Y_OFFSET.get();
        final boolean showTooltip = ClientConfig.SHOW_TOOLTIP.get();

        // Init.Post fires on every screen init, including resizes, so the button is rebuilt each
        // time with the current config values.
        event.addListener(new TradeCycleButton(x, y, screen, showTooltip));
    }
}
