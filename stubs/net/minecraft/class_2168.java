// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int level) {
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * Prints, ignoring broadcast, which Minecraft honors.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcast) { System.out.println(text.get().string()); }
}
