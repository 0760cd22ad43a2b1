/*
 * Hooks the Twilight Forest portal's entityInside just before it calls attemptSendEntity, and on
 * the server gives a player in the Level.f_46428_ or TFGenerationSettings.DIMENSION_KEY dimension
 * a 1% roll per call to be sent to the skylight_forest dimension instead. When the roll succeeds,
 * that level is found and the player passes the m_6072_ check, the player moves with a
 * TFTeleporter and the callback is cancelled, so the original send is skipped for that call.
 */
package show.twilight.finale.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import twilightforest.block.TFPortalBlock;
import twilightforest.world.TFTeleporter;
import twilightforest.world.registration.TFGenerationSettings;

@Mixin(TFPortalBlock.class)
public class TFPortalBlockMixin {
    /**
     * Built once for the twilightforest:skylight_forest level and looked up on the server only
     * after a roll succeeds; if no such level exists the lookup gives null and the normal portal
     * path goes on.
     */
    @Unique
    private static final ResourceKey<Level> SKYLIGHT_FOREST_KEY = ResourceKey.m_135785_(
        Registries.f_256858_,
        ResourceLocation.fromNamespaceAndPath("twilightforest", "skylight_forest")
    );

	@Inject(
			method = "entityInside",
			at = @At(value = "INVOKE", target = "Ltwilightforest/block/TFPortalBlock;attemptSendEntity(Lnet/minecraft/world/entity/Entity;ZZ)V"),
		cancellable = true
	)
	private void injectSkylightPortalChance(BlockState state, Level level, BlockPos pos, Entity entity, CallbackInfo ci) {
		// Only server players are handled; other entities and client-side calls fall through to
		// the normal attemptSendEntity.
		if (!level.m_5776_() && entity instanceof ServerPlayer player){
            ResourceKey<Level> currentDim = level.m_46472_();
            // m_188501_ yields a float in [0,1), so below 0.01F passes about one call in a
            // hundred, and every call that reaches attemptSendEntity rolls again.
            if ((currentDim == Level.f_46428_ || currentDim == TFGenerationSettings.DIMENSION_KEY) && level.m_213780_().m_188501_() < 0.01F) {
                ServerLevel serverWorld = player.m_20194_().m_129880_(SKYLIGHT_FOREST_KEY);
                if (serverWorld != null && player.m_6072_()) {
                    player.changeDimension(serverWorld, new TFTeleporter(false));
                    // Cancelling works only because the injection is declared cancellable; it
                    // keeps the original send from also moving the player.
                    ci.cancel(); // Prevent normal teleport
                }
            }
		}
	}
}
