// Stand-in for Minecraft: the client, its open screen and its connection.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Screen screen;
    private ServerPlayer connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** The player that the server knows this client as, or null while not connected. */
    public ServerPlayer getConnection() {
        return connection;
    }

    public void connect(ServerPlayer player) {
        this.connection = player;
    }

    /** Opens the screen in the default window, 854 x 480 at GUI scale 2. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(427, 240);
        }
    }
}
