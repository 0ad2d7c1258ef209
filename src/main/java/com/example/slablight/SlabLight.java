/*
 * Keeps an on/off flag in SlabLightConfig and, while it is on, feeds certain block positions to
 * method_15513 of world.method_22336() so the mixin's changed answer takes effect on blocks
 * already placed. Startup loads the config, then registers the /slablight command tree and a
 * chunk-load hook. The hook and the on/off commands both call relightSlabsAndStairs. The commands
 * set the flag before rescanning, so the new value also governs later chunk loads.
 */
package com.example.slablight;

import com.mojang.brigadier.context.CommandContext;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlabLight implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("slablight");

    @Override
    @SuppressWarnings("deprecation")
    public void onInitialize() {
        // Must run first, since the log line and the chunk hook read isEnabled().
        SlabLightConfig.load();
        LOGGER.info("[SlabLight] Loaded. Slab light is currently {}.", SlabLightConfig.isEnabled() ? "ON" : "OFF");

        // Each of the three subcommands is reachable only by sources that pass method_9259(2).
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("slablight")
                        .requires(src -> src.method_9259(2))
                        .then(class_2170.method_9247("on").executes(ctx -> toggle(ctx, true)))
                        .then(class_2170.method_9247("off").executes(ctx -> toggle(ctx, false)))
                        .then(class_2170.method_9247("status").executes(SlabLight::status))
                )
        );

        // Turning the flag off leaves already-processed chunks alone until a toggle rescans them.
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            if (SlabLightConfig.isEnabled()) {
                relightSlabsAndStairs(world, chunk);
            }
        });
    }

    /**
     * Rescans chunks near every player in each world from method_3738, so loaded chunks reflect
     * the new setting. A chunk near two players is processed and counted once per player, so the
     * reported total can exceed the number of distinct chunks. Returns 1 as the Brigadier success
     * value.
     */
    private static int toggle(CommandContext<class_2168> ctx, boolean enabled) {
        SlabLightConfig.setEnabled(enabled);
        String state = enabled ? "ON" : "OFF";

        int chunksRelit = 0;
        // With no server from method_9211, nothing is rescanned and the reply reports 0 chunks.
        if (ctx.getSource().method_9211() != null) {
            for (class_3218 world : ctx.getSource().method_9211().method_3738()) {
                class_3215 manager = world.method_14178();
                for (class_3222 player : world.method_18456()) {
                    int cx = player.method_31476().field_9181;
                    int cz = player.method_31476().field_9180;

                    // Relight every loaded chunk within 8 chunks of the player
                    for (int dx = -8; dx <= 8; dx++) {
                        for (int dz = -8; dz <= 8; dz++) {
                            // This covers a 17 by 17 square. A player at chunk (3, -2) gives
                            // chunkX from -5 to 11 and chunkZ from -10 to 6, which is up to 289
                            // chunks.
                            int chunkX = cx + dx;
                            int chunkZ = cz + dz;

                            // method_8497 is called only for positions the manager's method_12123
                            // accepts.
                            if (manager.method_12123(chunkX, chunkZ)) {
                                class_2818 chunk = world.method_8497(chunkX, chunkZ);
                                relightSlabsAndStairs(world, chunk);
                                chunksRelit++;
                            }
                        }
                    }
                }
            }
        }

        // The lambda cannot capture the counter it mutates, so it gets an effectively final copy.
        int total = chunksRelit;
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("[SlabLight] Slab light turned " + state + ". Relit " + total + " chunks around online players."),
                true
        );
        return 1;
    }

    @SuppressWarnings("deprecation")
    private static int status(CommandContext<class_2168> ctx) {
        String state = SlabLightConfig.isEnabled() ? "ON" : "OFF";
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("[SlabLight] Slab light is currently " + state + "."),
                false
        );
        return 1;
    }

    /**
     * Walks the sections bottom-up and skips those that method_38292 flags. For each remaining
     * state that passes the isSingleSlab or isStair test, it passes the world position to
     * method_15513.
     */
    @SuppressWarnings("deprecation")
    public static void relightSlabsAndStairs(class_3218 world, class_2818 chunk) {
        class_2826[] sections = chunk.method_12006();
        int startX = chunk.method_12004().method_8326();
        int startZ = chunk.method_12004().method_8328();
        int bottomY = world.method_31607();

        for (int i = 0; i < sections.length; i++) {
            class_2826 section = sections[i];
            if (section.method_38292()) continue;

            // For example, with bottomY -64, section 5 starts at -64 + 5*16 = 16, so local y 3 is
            // world y 19.
            int sectionBottomY = bottomY + i * 16;

            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    for (int z = 0; z < 16; z++) {
                        class_2680 state = section.method_12254(x, y, z);

                        // A class_2482 state counts only when its field_11501 value is not
                        // class_2771.field_12682, which is the same test the mixin uses.
                        boolean isSingleSlab = state.method_26204() instanceof class_2482
                                && state.method_11654(class_2482.field_11501) != class_2771.field_12682;

                        boolean isStair = state.method_26204() instanceof class_2510;

                        if (isSingleSlab || isStair) {
                            world.method_22336().method_15513(
                                    new class_2338(startX + x, sectionBottomY + y, startZ + z)
                            );
                        }
                    }
                }
            }
        }
    }
}
