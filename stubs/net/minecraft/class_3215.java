// Stand-in for Minecraft's ServerChunkManager.
package net.minecraft;

import java.util.List;

public record class_3215(class_3218 world) {
    public boolean method_12123(int x, int z) { return world.chunks().containsKey(List.of(x, z)); }
}
