// Stand-in for Minecraft: the buffer that a payload is written to and read from.
package net.minecraft.network;

public final class RegistryFriendlyByteBuf {
}
