/*
 * Client-only entry point for the same mod id. It exposes NeoForge's generic config screen for the
 * registered client spec, and it subscribes ClientEvents so that trade screens get the cycling
 * button.
 */
package com.brinovan.tradecycler.client;

import com.brinovan.tradecycler.BrinovanTradeCycler;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = BrinovanTradeCycler.MOD_ID, dist = Dist.CLIENT)
public final class BrinovanTradeCyclerClient {
    public BrinovanTradeCyclerClient(final ModContainer container) {
        // The factory builds the stock ConfigurationScreen, which lists the entries from
        // ClientConfig without any screen of the mod's own.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent) -> new ConfigurationScreen(modContainer, parent));
        NeoForge.EVENT_BUS.addListener(ClientEvents::onScreenInit);
    }
}
