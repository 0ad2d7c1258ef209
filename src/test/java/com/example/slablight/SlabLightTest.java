/*
 * Drives the mod through the stub server: one world, a player at chunk (0,0), and chunk (3,-2)
 * holding two slabs and a stairs block, then checks which positions reach the lighting stub's
 * queue on chunk load and after the off command.
 */
package com.example.slablight;

import static org.junit.Assert.*;

import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class SlabLightTest {
    @Test
    public void relightsSingleSlabsAndStairsOnLoadAndWhenSwitchedOff() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_3738().get(0);
        world.method_18456().add(new class_3222(new class_1923(0, 0)));
        class_2818 chunk = world.method_8497(3, -2);
        chunk.method_12006()[0].states().put(new class_2338(1, 2, 3), new class_2680(new class_2482(), class_2771.field_12679));
        chunk.method_12006()[5].states().put(new class_2338(4, 5, 6), new class_2680(new class_2510(), null));
        chunk.method_12006()[5].states().put(new class_2338(7, 8, 9), new class_2680(new class_2482(), class_2771.field_12682));
        List<class_2338> checked = world.method_22336().checked();
        // Chunk start plus section offsets: x 16*3+1=49, y -64+16*0+2=-62; the field_12682 slab at
        // (7,8,9) must be skipped.
        List<class_2338> expected = List.of(new class_2338(49, -62, -29), new class_2338(52, 21, -26));

        // Also writes the config file, so earlier runs cannot leave it off.
        SlabLightConfig.setEnabled(true);
        ServerChunkEvents.CHUNK_LOAD.listeners().forEach(listener -> listener.onChunkLoad(world, chunk));
        assertEquals(expected, checked);

        checked.clear();
        server.dispatcher().execute("slablight off", new class_2168(server, 2));
        // Re-reading the file shows the command saved its setting.
        SlabLightConfig.load();
        assertFalse(SlabLightConfig.isEnabled());
        assertEquals(expected, checked);
        assertThrows(IllegalArgumentException.class, () -> server.dispatcher().execute("slablight on", new class_2168(server, 1)));
    }
}
