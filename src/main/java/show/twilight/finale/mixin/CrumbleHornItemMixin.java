/*
 * Takes over part of the horn's crumbleBlock at its start. It returns false for air and for player
 * breaks that a Forge break listener cancels. Force fields on a server level are destroyed on a
 * coin flip: by players who can harvest them, or by other entities when mob griefing allows. Each
 * success plays a sound, sends a 3×3×3 particle cube, calls the horn's postTrigger and returns
 * true. In every other case no return value is set, so the original method runs as usual.
 */
package show.twilight.finale.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.level.BlockEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import twilightforest.init.TFBlocks;
import twilightforest.init.TFParticleType;
import twilightforest.init.TFSounds;
import twilightforest.item.CrumbleHornItem;

@Mixin(CrumbleHornItem.class)
public abstract class CrumbleHornItemMixin {

    /**
     * The horn's own post-trigger hook. remap is off because the name belongs to the mod, not to
     * the game's mapped names.
     */
    @Shadow(remap = false)
    protected abstract void postTrigger(LivingEntity player);

    /**
     * Setting a return value on this cancellable head injection skips the original body. Leaving
     * it unset lets the original run.
     */
    @Inject(method = "crumbleBlock", at = @At("HEAD"), cancellable = true, remap = false)
    private void onCrumbleBlock(Level world, LivingEntity player, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        BlockState state = world.m_8055_(pos);
        Block block = state.m_60734_();

        // Air has nothing to crumble, so the horn reports no effect.
        if (state.m_60795_()) {
            cir.setReturnValue(false);
        } else if (player instanceof Player && MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, (Player) player))) {
            // Forge's post returns true when a listener cancels the break, so the block is left in
            // place and nothing else runs.
            cir.setReturnValue(false);
        } else if (
                // Forcefields can be annihilated as well, on a coin flip
                world instanceof ServerLevel &&
                        (
                                state.m_60713_(TFBlocks.BLUE_FORCE_FIELD.get())
                                        || state.m_60713_(TFBlocks.GREEN_FORCE_FIELD.get())
                                        || state.m_60713_(TFBlocks.ORANGE_FORCE_FIELD.get())
                                        || state.m_60713_(TFBlocks.PINK_FORCE_FIELD.get())
                                        || state.m_60713_(TFBlocks.VIOLET_FORCE_FIELD.get())
                        )
                        && world.m_213780_().m_188499_()

        ) {

            // If the player can't harvest the force field, no return value is set and the original
            // crumbleBlock decides instead.
            if (player instanceof Player) {
                if (block.canHarvestBlock(state, world, pos, (Player) player)) {
                    // The block is removed without drops first. The block's player-destroy handler
                    // then gets the old state, its block entity and an empty tool stack, so any
                    // drop logic sees a bare-handed break.
                    world.m_7471_(pos, false);
                    block.m_6240_(world, (Player) player, pos, state, world.m_7702_(pos), ItemStack.f_41583_);
                    // Pitch is a random float times 0.25 plus 0.75, so it ranges from 0.75 to 1.0.
                    world.m_5594_(null, pos, TFSounds.BLOCK_ANNIHILATED.get(), SoundSource.NEUTRAL, 0.125F, world.m_213780_().m_188501_() * 0.25F + 0.75F);

                    annihilateParticles(world, pos);
                    postTrigger(player);

                    cir.setReturnValue(true);
                }
            } else if (ForgeEventFactory.getMobGriefingEvent(world, player)) {
                // Non-player entities need the mob griefing check to pass. Here the block is
                // destroyed with drops enabled.
                world.m_46961_(pos, true);
                world.m_5594_(null, pos, TFSounds.BLOCK_ANNIHILATED.get(), SoundSource.NEUTRAL, 0.125F, world.m_213780_().m_188501_() * 0.25F + 0.75F);

                annihilateParticles(world, pos);
                postTrigger(player);

                cir.setReturnValue(true);
            }
        }
    }

    @Unique
    private void annihilateParticles(Level world, BlockPos pos) {
        RandomSource rand = world.m_213780_();

        // Only a server level can broadcast particles, so nothing appears when this runs on the
        // client.
        if (world instanceof ServerLevel serverLevel) {
            // generate cube of particles

            for (int px = 0; px < 3; px++) {
                for (int py = 0; py < 3; py++) {
                    for (int pz = 0; pz < 3; pz++) {
                        // Offsets (p + 0.5) / 4 give 0.125, 0.375 and 0.625. The 27 points
                        // therefore fill the lower three quarters of each axis of the block rather
                        // than being centred.
                        double x = pos.m_123341_() + (px + 0.5D) / 4D;
                        double y = pos.m_123342_() + (py + 0.5D) / 4D;
                        double z = pos.m_123343_() + (pz + 0.5D) / 4D;
                        // A Gaussian sample scaled by 0.2 gives each particle its own speed, and
                        // it may be negative.
                        double spd = rand.m_188583_() * 0.2D;

                        // Count 1 with zero spread puts each particle exactly on its grid point.
                        // Only the speed varies.
                        serverLevel.m_8767_(TFParticleType.ANNIHILATE.get(), x, y, z, 1, 0, 0, 0, spd);
                    }
                }
            }
        }
    }
}
