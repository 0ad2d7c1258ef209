// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public record class_3218(Map<List<Integer>, class_2818> chunks, List<class_3222> method_18456, class_3568 method_22336) {
    public class_3218() { this(new HashMap<>(), new ArrayList<>(), new class_3568(new ArrayList<>())); }
    public class_3215 method_14178() { return new class_3215(this); }
    /**
     * Fixed at -64; Minecraft takes the bottom from the world's dimension.
     */
    public int method_31607() { return -64; }

    public class_2818 method_8497(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), key -> new class_2818(new class_1923(x, z),
                Stream.generate(() -> new class_2826(new HashMap<>())).limit(24).toArray(class_2826[]::new)));
    }
}
