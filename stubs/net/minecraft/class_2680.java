// Stand-in for Minecraft's BlockState: a block and its slab type.
package net.minecraft;

public record class_2680(Object method_26204, class_2771 slabType) {
    /**
     * Ignores the property; Minecraft throws when it is absent.
     */
    public class_2771 method_11654(Object property) { return slabType; }
}
