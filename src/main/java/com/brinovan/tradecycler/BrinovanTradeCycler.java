/*
 * Common entry point for the mod. It registers the client config spec, hooks payload registration
 * on the mod bus through TradeCyclerNetwork, and subscribes the ServerEvents logout and
 * server-stopped handlers on the game bus. The constructor runs once when the mod loads, so these
 * registrations must happen there, before the events they wait for are posted.
 */
package com.brinovan.tradecycler;

import com.brinovan.tradecycler.config.ClientConfig;
import com.brinovan.tradecycler.network.CycleTradesPayload;
import com.brinovan.tradecycler.network.TradeCyclerNetwork;
import com.brinovan.tradecycler.server.ServerEvents;
import com.brinovan.tradecycler.server.TradeCycleService;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BrinovanTradeCycler.MOD_ID)
public final class BrinovanTradeCycler {
    public static final String MOD_ID = "brinovan_trade_cycler";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public BrinovanTradeCycler(final IEventBus modBus, final ModContainer container) {
        // The spec is registered here even though only client code reads it. ClientEvents takes
        // the button offsets and the tooltip flag from it.
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // Payload registration fires on the mod bus, not the game bus, so the network listener
        // must be attached to modBus to see the event.
        modBus.addListener(TradeCyclerNetwork::registerPayloads);
        // Player logout and server-stopped are game events, so these listeners go on
        // NeoForge.EVENT_BUS rather than on the mod bus.
        NeoForge.EVENT_BUS.addListener(ServerEvents::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(ServerEvents::onServerStopped);
    }

    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(MOD_ID).optional();
        registrar.playToServer(
                CycleTradesPayload.TYPE,
                CycleTradesPayload.CODEC,
                (payload, context) -> {
                    if (context.flow() != PacketFlow.SERVERBOUND) {
                        return;
                    }

                    final Player player = context.player();
                    if (player instanceof final ServerPlayer serverPlayer) {
                        context.enqueueWork(() -> TradeCycleService.cycleTrades(serverPlayer));
                    }
                });
    }
}
