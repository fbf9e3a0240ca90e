/*
 * The empty client-to-server packet that requests a trade cycle. Its TYPE id routes it and its
 * codec moves no bytes, so the server learns only which player sent it.
 */
package com.brinovan.tradecycler.network;

import com.brinovan.tradecycler.BrinovanTradeCycler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class CycleTradesPayload implements CustomPacketPayload {
    /**
     * The id brinovan_trade_cycler:cycle_trades must be identical on client and server for the packet
     * to be routed.
     */
    public static final Type<CycleTradesPayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath(BrinovanTradeCycler.MOD_ID, "cycle_trades"));

    /**
     * encode writes nothing and decode returns a new instance. A stray byte in either direction
     * would break the framing on both sides, since each must agree on the packet's length.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleTradesPayload> CODEC =
            new StreamCodec<>() {
                @Override
                public CycleTradesPayload decode(final RegistryFriendlyByteBuf buffer) {
                    return new CycleTradesPayload();
                }

                @Override
                public void encode(final RegistryFriendlyByteBuf buffer, final CycleTradesPayload value) {
                }
            };

    /**
     * Returns the shared TYPE so the network layer can find this payload's registered codec and
     * handler.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
