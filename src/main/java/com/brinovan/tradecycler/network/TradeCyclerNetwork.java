/*
 * Registers the serverbound reroll payload with a handler that runs the trade cycle for the
 * sending player on the server's work queue and logs any failure.
 */
package com.brinovan.tradecycler.network;

import com.brinovan.tradecycler.BrinovanTradeCycler;
import com.brinovan.tradecycler.server.TradeCycleService;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class TradeCyclerNetwork {
    private TradeCyclerNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // An optional registration lets connections go ahead even when the other side lacks this
        // channel.
        PayloadRegistrar registrar = event.registrar(BrinovanTradeCycler.MOD_ID).optional();
        registrar.playToServer(
                CycleTradesPayload.TYPE,
                CycleTradesPayload.CODEC,
                (payload, context) -> {
                    // Packets that are not serverbound, or whose sender is not a server player,
                    // are dropped.
                    if (context.flow() != PacketFlow.SERVERBOUND || !(context.player() instanceof ServerPlayer player)) {
                        return;
                    }

                    // The work runs on the main server thread rather than the network thread. The
                    // exceptionally handler logs the error and completes with null.
                    context.enqueueWork(() -> TradeCycleService.cycleTrades(player))
                            .exceptionally(error -> {
                                BrinovanTradeCycler.LOGGER.error("Failed to reroll Villager trades", error);
                                return null;
                            });
                }
        );
    }
}
