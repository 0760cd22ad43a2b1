/*
 * Hooks the end of the Twilight Forest level-stem bootstrap so SkylightRegistry adds its own
 * entries to the same bootstrap context.
 */
package show.twilight.finale.mixin;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.dimension.LevelStem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import show.twilight.finale.world.SkylightRegistry;

import twilightforest.init.TFDimensionSettings;

@Mixin(TFDimensionSettings.class)
public class TFDimensionSettingsMixin {

    /**
     * remap = false matches bootstrapStem by that name as written.
     */
    @Inject(method = "bootstrapStem", at = @At("RETURN"), remap = false)
    private static void injectSkylightDimension(BootstapContext<LevelStem> context, CallbackInfo ci) {
        SkylightRegistry.register(context);
    }
}
