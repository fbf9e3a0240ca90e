/*
 * Sets up the mod from its constructor, which hooks network payload registration onto the mod
 * event bus and registers a client-only configuration spec.
 */
package com.brinovan.tradecycler;

import com.brinovan.tradecycler.config.ClientConfig;
import com.brinovan.tradecycler.network.TradeCyclerNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

public final class TradeCyclerMod {
    public static final String MOD_ID = "brinovan_trade_cycler";

    public TradeCyclerMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(TradeCyclerNetwork::registerPayloads);
        // The client config type stores these settings in a per-client file with the given name.
        modContainer.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, "brinovan_trade_cycler-client.toml");
    }
}
