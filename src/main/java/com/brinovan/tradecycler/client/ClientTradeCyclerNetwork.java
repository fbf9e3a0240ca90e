/*
 * Sends a reroll request payload to the server, and sends nothing when the client has no active
 * connection to deliver it over.
 */
package com.brinovan.tradecycler.client;

import com.brinovan.tradecycler.network.CycleTradesPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public final class ClientTradeCyclerNetwork {
    private ClientTradeCyclerNetwork() {
    }

    public static void requestReroll() {
        Minecraft client = Minecraft.getInstance();
        if (client.getConnection() != null) {
            ClientPacketDistributor.sendToServer(new CycleTradesPayload());
        }
    }
}
