/*
 * Relays player logout and server stop to TradeCycleService, dropping the departed player's
 * cooldown or resetting all cooldown state.
 */
package com.brinovan.tradecycler.server;

import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

public final class ServerEvents {
    private ServerEvents() {
    }

    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        TradeCycleService.removePlayer(event.getEntity().getUUID());
    }

    public static void onServerStopped(ServerStoppedEvent event) {
        TradeCycleService.clearCooldowns();
    }
}
