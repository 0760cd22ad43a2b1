/*
 * Spawner block entity for the high priest boss, built on Twilight Forest's boss spawner. The
 * constructor binds the spawner and boss types, and the range check decides whether a nearby
 * player counts. spawnMyBoss then creates, positions, finalizes, initializes and adds the boss,
 * and the spawner shows the annihilate particle.
 */
package show.twilight.finale.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.init.ModBlocks;
import show.twilight.finale.init.ModEntity;

import twilightforest.block.entity.spawner.BossSpawnerBlockEntity;
import twilightforest.init.TFParticleType;

/**
 * Block entity for the High Priest's boss spawner
 */
public class AdherentSpawnerBlockEntity extends BossSpawnerBlockEntity<AdherentHighPriestEntity> {
    public AdherentSpawnerBlockEntity(BlockPos pos, BlockState state) {
        // Both registry objects are fetched with get() each time a spawner entity is constructed,
        // not when the class loads.
        super(ModBlocks.ADHERENT_SPAWNER.get(), ModEntity.ADHERENT_HIGH_PRIEST.get(), pos, state);
    }

    public boolean anyPlayerInRange() {
        // The search is centred on the middle of the block, offset by 0.5 on each axis, and
        // limited by getRange().
        Player closestPlayer = this.m_58904_().m_45924_(this.m_58899_().m_123341_() + 0.5D, this.m_58899_().m_123342_() + 0.5D, this.m_58899_().m_123343_() + 0.5D, this.getRange(), false);
        // A null result means no player was found. Otherwise the player counts only if its
        // m_20186_ exceeds the spawner's y minus 4: with the spawner at y 64, 61 counts and 60
        // does not.
        return closestPlayer != null && closestPlayer.m_20186_() > this.m_58899_().m_123342_() - 4;
    }

    @Override
    protected boolean spawnMyBoss(ServerLevelAccessor serverLevelAccessor) {
        AdherentHighPriestEntity myCreature = this.makeMyCreature();
        // Places the boss at the spawner position with a first angle of the random draw times 360
        // (0.25 gives 90) and 0 for the second.
        myCreature.m_20035_(this.m_58899_(), serverLevelAccessor.m_6018_().f_46441_.m_188501_() * 360.0F, 0.0F);
        // Forge's finalize hook runs with spawn type SPAWNER and both trailing arguments null. It
        // runs before the inherited initializeCreature and before the entity is added.
        ForgeEventFactory.onFinalizeSpawn(myCreature, serverLevelAccessor, serverLevelAccessor.m_6436_(this.m_58899_()), MobSpawnType.SPAWNER, null, null);
        this.initializeCreature(myCreature);
        // The result is whatever adding the entity to the level reports.
        return serverLevelAccessor.m_7967_(myCreature);
    }

    @Override
    public ParticleOptions getSpawnerParticle() {
        return TFParticleType.ANNIHILATE.get();
    }
}
