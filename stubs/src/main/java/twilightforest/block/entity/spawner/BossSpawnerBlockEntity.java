// Stand-in for Twilight Forest's twilightforest.block.entity.spawner.BossSpawnerBlockEntity: spawns its boss once a player comes near.
package twilightforest.block.entity.spawner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import twilightforest.entity.EnforcedHomePoint;

public abstract class BossSpawnerBlockEntity<T extends Mob> extends BlockEntity {
	protected static final int RANGE = 50;

	protected final EntityType<T> entityType;
	protected boolean spawnedBoss = false;

	protected BossSpawnerBlockEntity(BlockEntityType<?> type, EntityType<T> entityType, BlockPos pos, BlockState state) {
		super(type, pos, state);
		this.entityType = entityType;
	}

	public static void tick(Level level, BlockPos pos, BlockState state, BossSpawnerBlockEntity<?> spawner) {
		if (spawner.spawnedBoss || !spawner.anyPlayerInRange()) {
			return;
		}
		if (level.f_46443_) {
			double x = pos.m_123341_() + level.f_46441_.m_188501_();
			double y = pos.m_123342_() + level.f_46441_.m_188501_();
			double z = pos.m_123343_() + level.f_46441_.m_188501_();
			level.m_7106_(spawner.getSpawnerParticle(), x, y, z, 0.0D, 0.0D, 0.0D);
		} else if (level instanceof ServerLevel serverLevel && level.m_46791_() != Difficulty.PEACEFUL) {
			if (spawner.spawnMyBoss(serverLevel)) {
				spawner.spawnedBoss = true;
				level.m_46961_(pos, false);
			}
		}
	}

	public boolean anyPlayerInRange() {
		Player player = this.m_58904_().m_45924_(this.m_58899_().m_123341_() + 0.5D, this.m_58899_().m_123342_() + 0.5D, this.m_58899_().m_123343_() + 0.5D, this.getRange(), false);
		return player != null;
	}

	protected int getRange() {
		return RANGE;
	}

	protected abstract boolean spawnMyBoss(ServerLevelAccessor accessor);

	protected T makeMyCreature() {
		return this.entityType.m_20615_(this.m_58904_());
	}

	protected void initializeCreature(T creature) {
		if (creature instanceof EnforcedHomePoint home) {
			home.setRestrictionPoint(GlobalPos.m_122643_(this.m_58904_().m_46472_(), this.m_58899_()));
		}
	}

	public abstract ParticleOptions getSpawnerParticle();
}
