// Stand-in for Minecraft's dedicated server under Fabric Loader: starts the mod.
package net.minecraft.server;

import com.example.slablight.SlabLight;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public record MinecraftServer(LiteralArgumentBuilder<class_2168> dispatcher, class_3218 world) {
    public MinecraftServer() {
        this(new LiteralArgumentBuilder<>(""), new class_3218());
        // Starts the mod in the constructor, whereas Fabric Loader runs mod initializers before
        // the server is built.
        new SlabLight().onInitialize();
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));
    }

    public List<class_3218> method_3738() { return List.of(world); }

    public static void main(String[] commands) {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        MinecraftServer server = new MinecraftServer();
        for (String command : commands) server.dispatcher.execute(command, new class_2168(server, 4));
    }
}
