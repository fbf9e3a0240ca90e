package com.brinovan.tradecycler;

import com.brinovan.tradecycler.client.BrinovanTradeCyclerClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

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
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod once, as the game does, with a client connected as PLAYER. */
abstract class GameTest {
    /**
     * Built from the gameDir system property; if that property is unset, Path.of gets null and
     * throws, so the class fails to load.
     */
    static final Path CONFIG = Path.of(System.getProperty("gameDir"), "config", "brinovan_trade_cycler-client.toml");
    /**
     * The bus and container are shared by every subclass; TradeCycleButtonTest posts registration
     * on MOD_BUS again and registers config on CONTAINER again.
     */
    static final IEventBus MOD_BUS = BusBuilder.builder().build();
    static final ModContainer CONTAINER = new ModContainer(BrinovanTradeCycler.MOD_ID);
    static final Level LEVEL = new Level();
    /**
     * One player is shared by all tests, so its open menu carries over from one test to the next.
     */
    static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);

    static {
        try {
            // This runs before the mod is built, so the client config starts without any file left
            // by an earlier run.
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new BrinovanTradeCycler(MOD_BUS, CONTAINER);
        new BrinovanTradeCyclerClient(CONTAINER);
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        Minecraft.getInstance().connect(PLAYER);
    }

    @BeforeEach
    void waitOutCooldowns() {
        // Cooldowns are counted in game ticks, and TradeCycleServiceTest shows a hold of four
        // ticks, so moving 100 ticks on clears any hold an earlier test left.
        LEVEL.setGameTime(LEVEL.getGameTime() + 100);
    }

    /** Right-clicks a villager that has a job site and has never traded. */
    static Villager openVillager(ServerPlayer player) {
        // Mixed is the villager as the mod's mixin leaves it; a fresh one has xp 0, no trading
        // player, and makes its offers on first request.
        Villager villager = new Villager.Mixed();
        // Without a job site the villager is refused, as the jobless case in TradeCycleServiceTest
        // shows.
        villager.getBrain().setMemory(MemoryModuleType.JOB_SITE, new GlobalPos(0, 64, 0));
        // The right-click makes the player the trading player and opens the trading screen that
        // screen() then reads.
        villager.mobInteract(player);
        return villager;
    }

    static MerchantScreen screen() {
        return (MerchantScreen) Minecraft.getInstance().screen;
    }

    static AbstractButton button() {
        return screen().children().get(0);
    }

    static GuiGraphicsExtractor renderOverButton() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Aiming 10 pixels right and down of the corner lands inside any button wider and taller
        // than 10 pixels.
        screen().render(graphics, button().getX() + 10, button().getY() + 10, 0.0F);
        return graphics;
    }

    static void clickButton() {
        screen().mouseClicked(button().getX() + 10, button().getY() + 10);
    }
}
