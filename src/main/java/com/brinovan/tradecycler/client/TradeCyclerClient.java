/*
 * Gives the mod a configuration screen by registering a factory that builds the generated screen
 * from the mod's registered config.
 */
package com.brinovan.tradecycler.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class TradeCyclerClient {
    public TradeCyclerClient(ModContainer modContainer) {
        modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                (minecraft, parent) -> new ConfigurationScreen(modContainer, parent)
        );
    }
}
