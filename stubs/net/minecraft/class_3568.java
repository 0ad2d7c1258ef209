// Stand-in for Minecraft's LightingProvider: keeps the queued light checks.
package net.minecraft;

import java.util.List;

public record class_3568(List<class_2338> checked) {
    public void method_15513(class_2338 pos) { checked.add(pos); }
}
