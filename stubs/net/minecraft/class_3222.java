// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public record class_3222(class_1923 method_31476) {}
