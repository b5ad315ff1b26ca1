/*
 * Hooks the cloud-colour method of ClientLevel, so every value it returns passes through
 * StormCloudRenderer.modifyCloudColor before the caller sees it.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.client.StormCloudRenderer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientLevel.class)
public class ClientLevelMixin {

    // Storm clouds: greys the cloud colour the game computed
    @Inject(method = "m_104808_", at = @At("RETURN"), cancellable = true)
    private void vertin_mod$getCloudColor(float partialTick, CallbackInfoReturnable<Vec3> cir) {
        // cancellable = true is what lets setReturnValue replace the result. The double cast is
        // needed because the mixin class is not typed as ClientLevel at compile time.
        cir.setReturnValue(StormCloudRenderer.modifyCloudColor((ClientLevel) (Object) this, cir.getReturnValue()));
    }
}
