/*
 * Declares the client config spec: the button's x and y offsets from the trade GUI's corner and a
 * tooltip toggle, all nested in a "button" section. The static block defines each entry on one
 * builder and then builds SPEC. Callers read the values through the public fields once the config
 * has loaded.
 */
package com.brinovan.tradecycler.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue X_OFFSET;
    public static final ModConfigSpec.IntValue Y_OFFSET;
    public static final ModConfigSpec.BooleanValue SHOW_TOOLTIP;

    static {
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens the "button" section, so every key below is stored under it.
        builder.comment("Position and behavior of the independent trade cycling button.")
                .translation("config.brinovan_trade_cycler.button")
                .push("button");

        X_OFFSET = builder
                .comment("Horizontal offset relative to the top-left corner of the Villager trading GUI.")
                .translation("config.brinovan_trade_cycler.x_offset")
                .defineInRange("xOffset", -20, -4096, 4096);

        Y_OFFSET = builder
                .comment("Vertical offset relative to the top-left corner of the Villager trading GUI.")
                .translation("config.brinovan_trade_cycler.y_offset")
                .defineInRange("yOffset", 4, -4096, 4096);

        SHOW_TOOLTIP = builder
                .comment("Whether the cycling button shows a tooltip when hovered.")
                .translation("config.brinovan_trade_cycler.show_tooltip")
                .define("showTooltip", true);

        // pop closes the section opened by push; the two must pair up before build.
        builder.pop();
        // SPEC has to be built after every define, because entries added after build would not be
        // part of it.
        SPEC = builder.build();
    }

    private ClientConfig() {
    }
}
