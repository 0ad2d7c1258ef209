// Stand-in for Minecraft's ChunkSection.
package net.minecraft;

import java.util.Map;

public record class_2826(Map<class_2338, class_2680> states) {
    /**
     * Stored air counts; Minecraft's counts only non-air.
     */
    public boolean method_38292() { return states.isEmpty(); }
    public class_2680 method_12254(int x, int y, int z) { return states.getOrDefault(new class_2338(x, y, z), new class_2680("air", null)); }
}
