// Stand-in for Minecraft's AbstractBlock and its AbstractBlockState.
package net.minecraft;

public class class_4970 {
    public static class class_4971 {}
}
