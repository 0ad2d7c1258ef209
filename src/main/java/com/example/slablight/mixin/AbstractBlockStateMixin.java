/*
 * While the flag is on, makes hasSidedTransparency return false for the class_2482 and class_2510
 * states that relightSlabsAndStairs matches. The flag is read on each call, so toggling takes
 * effect immediately.
 */
package com.example.slablight.mixin;

import com.example.slablight.SlabLightConfig;

import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public class AbstractBlockStateMixin {

    // Single slabs and stairs no longer count as sided-transparent while enabled
    @Inject(method = "hasSidedTransparency", at = @At("HEAD"), cancellable = true)
    private void slablight_removeSidedTransparency(CallbackInfoReturnable<Boolean> cir) {
        // With no return value set, the original method runs unchanged.
        if (!SlabLightConfig.isEnabled()) return;

        // The double cast lets the mixin view itself as the class_2680 target.
        class_2680 state = (class_2680) (Object) this;
        // A class_2482 state whose field_11501 equals class_2771.field_12682, like any other
        // block's state, keeps its original result.
        if (state.method_26204() instanceof class_2482) {
            if (state.method_11654(class_2482.field_11501) != class_2771.field_12682) {
                cir.setReturnValue(false);
            }
        } else if (state.method_26204() instanceof class_2510) {
            cir.setReturnValue(false);
        }
    }
}
