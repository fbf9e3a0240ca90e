// Stand-in for NeoForge: sends a client's payload to the server it is connected to.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {
    }

    /** Encodes the payload, decodes it on the server and hands it to the handler registered for its type. */
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, Minecraft.getInstance().getConnection());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, ServerPlayer player) {
        PayloadRegistrar.Registration<T> registration =
                (PayloadRegistrar.Registration<T>) RegisterPayloadHandlersEvent.TO_SERVER.get(payload.type());
        if (registration == null) {
            throw new IllegalStateException("No server channel for payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext(PacketFlow.SERVERBOUND, player));
    }
}
