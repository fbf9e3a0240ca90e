package com.brinovan.tradecycler.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * This entry point runs only on the client, so the screen classes stay off dedicated servers.
 */
@Mod(value = "brinovan_trade_cycler", dist = Dist.CLIENT)
public final class TradeCyclerClient {
    public TradeCyclerClient(ModContainer modContainer) {
        modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                (minecraft, parent) -> new ConfigurationScreen(modContainer, parent)
        );
    }
}
