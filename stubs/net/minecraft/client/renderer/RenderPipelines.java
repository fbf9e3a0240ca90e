// Stand-in for Minecraft: the names of the renderer's pipelines.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";

    private RenderPipelines() {
    }
}
