// Plays the game's part: loads the mod into the stand-in, right-clicks a villager and presses the
// mod's button, printing what the mod draws and does.
package example;

import com.brinovan.tradecycler.BrinovanTradeCycler;
import com.brinovan.tradecycler.client.BrinovanTradeCyclerClient;
import com.brinovan.tradecycler.mixin.AbstractContainerScreenAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Drives the mod the way the game would and prints what it shows, as one run. It builds the mod
 * and its client side on a private mod bus, then posts payload registration so that server-bound
 * payloads have a channel. It then connects the client as a player and right-clicks a villager,
 * which opens a MerchantScreen holding the villager's offers. It draws the screen, clicks the
 * mod's button, lets 20 ticks pass and draws again, printing the offers each time. Finally it
 * tears everything down.
 */
public final class TradeCyclerExample {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(BrinovanTradeCycler.MOD_ID);
        new BrinovanTradeCycler(modBus, container);
        new BrinovanTradeCyclerClient(container);
        // The event's constructor clears TO_SERVER, and sendToServer throws once a payload type
        // has no registration, so this post must come before the click.
        modBus.post(new RegisterPayloadHandlersEvent());

        Level level = new Level();
        ServerPlayer player = new ServerPlayer(level);
        Minecraft client = Minecraft.getInstance();
        // Must precede mobInteract, because openTradingScreen opens the screen only on a client
        // whose connection is that same player; otherwise client.screen stays null.
        client.connect(player);
        Villager villager = new Villager.Mixed();
        villager.getBrain().setMemory(MemoryModuleType.JOB_SITE, new GlobalPos(12, 64, -7));
        // The first menu gets container id 1, since nextContainerCounter gives 0 % 100 + 1, and
        // sendMerchantOffers fills that menu with the villager's two offers.
        villager.mobInteract(player);

        MerchantScreen screen = (MerchantScreen) client.screen;
        AbstractContainerScreenAccessor position = (AbstractContainerScreenAccessor) screen;
        // Takes the screen's first child as the mod's button.
        AbstractButton button = screen.children().get(0);
        System.out.printf("Trading screen at %d,%d; cycle button at %d,%d%n",
                position.getLeftPos(), position.getTopPos(), button.getX(), button.getY());
        render(screen, button);
        System.out.println("Offers: " + screen.getMenu().getOffers());

        // Clicks 10 pixels inside the button's top-left corner, the same point that render hovers.
        screen.mouseClicked(button.getX() + 10, button.getY() + 10);
        level.setGameTime(level.getGameTime() + 20);
        render(screen, button);
        System.out.println("Offers after the click: " + screen.getMenu().getOffers());

        // Closes down in order: the player logs out, the client disconnects and drops its screen,
        // then the server stops.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        client.connect(null);
        client.setScreen(null);
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    /** Draws a frame with the mouse over the button and prints what was drawn. */
    private static void render(MerchantScreen screen, AbstractButton button) {
        // A new recorder per frame, so only this frame's calls are printed.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.render(graphics, button.getX() + 10, button.getY() + 10, 0.0F);
        graphics.drawn.forEach(call -> System.out.println("  drew " + call));
    }
}
