// Stand-in for Minecraft: draws nothing, records each call so a run can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public final class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill %d,%d to %d,%d #%08X".formatted(x1, y1, x2, y2, color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        drawn.add("outline %d,%d %dx%d #%08X".formatted(x, y, width, height, color));
    }

    public void blit(String pipeline, Identifier texture, int x, int y, float u,
            float v, int width, int height, int textureWidth, int textureHeight) {
        blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, 0xFFFFFFFF);
    }

    public void blit(String pipeline, Identifier texture, int x, int y, float u,
            float v, int width, int height, int textureWidth, int textureHeight,
            int color) {
        // Unlike the game, which draws the texture, this stub only records the call and marks a
        // texture with no file on the classpath as missing.
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        drawn.add("blit %s%s at %d,%d %dx%d #%08X".formatted(texture, found ? "" : " (missing)", x, y, width, height, color));
    }

    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        drawn.add("tooltip " + lines.stream().map(FormattedCharSequence::text).collect(Collectors.joining("\n")));
    }
}
