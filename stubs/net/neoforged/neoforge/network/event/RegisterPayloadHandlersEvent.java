// Stand-in for NeoForge: posted on each mod bus while the game sets its network up.
package net.neoforged.neoforge.network.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    /** What the server takes from clients; each game start sets it up afresh. */
    public static final Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> TO_SERVER = new HashMap<>();

    public RegisterPayloadHandlersEvent() {
        TO_SERVER.clear();
    }

    /** Client and server here always run the same mod version, so the version is not compared. */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
