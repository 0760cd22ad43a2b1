// Stand-in for Minecraft's net.minecraft.world.level.Level (host): a map of positions to block states, its entities and block entities, and plain lists of what players would see and hear.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

	private static final float[] MOON_BRIGHTNESS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

	public final boolean f_46443_;
	public final RandomSource f_46441_;
	private final ResourceKey<Level> dimension;
	private long gameTime;
	public Difficulty difficulty = Difficulty.NORMAL;
	private final GameRules gameRules = new GameRules();
	private final DamageSources damageSources = new DamageSources();
	private final RegistryAccess registryAccess = new RegistryAccess() {
	};

	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	/**
	 * These lists only record what the level was asked to play, show or send. Nothing reaches any
	 * player, unlike Minecraft, where sounds, particles and events go out to clients.
	 */
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	public final List<LevelEvent> levelEvents = new ArrayList<>();
	public final List<GameEventRecord> gameEvents = new ArrayList<>();
	public final List<EntityEvent> entityEvents = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.f_46441_ = RandomSource.m_216335_(seed);
	}

	public void tick() {
		gameTime++;
		for (Entity entity : new ArrayList<>(entities)) {
			if (!entity.m_213877_() && !f_46443_) {
				entity.m_6043_();
			}
			if (!entity.m_213877_()) {
				entity.m_8119_();
			}
		}
		entities.removeIf(entity -> {
			if (entity.m_213877_()) {
				entity.onRemovedFromWorld();
				return true;
			}
			return false;
		});
		for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
			if (!blockEntity.isRemoved()) {
				tickBlockEntity(blockEntity);
			}
		}
		blockEntities.values().removeIf(BlockEntity::isRemoved);
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
		BlockState state = blockEntity.m_58900_();
		if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
			if (ticker != null) {
				ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
			}
		}
	}

	public long m_46467_() {
		return gameTime;
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public RandomSource m_213780_() {
		return f_46441_;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		// Passes 0 as the chunk's inhabited time, where Minecraft uses that chunk's own time, so
		// only game time and the moon table change the difficulty here.
		float moon = MOON_BRIGHTNESS[(int) (gameTime / 24000L % 8L + 8L) % 8];
		return new DifficultyInstance(difficulty, gameTime, 0L, moon);
	}

	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}

	public boolean m_46749_(BlockPos pos) {
		// Every position counts as loaded, even outside the build height, where Minecraft returns
		// false.
		return true;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state == null ? Blocks.f_50016_.m_49966_() : state;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockPos key = pos.m_7949_();
		BlockState old = m_8055_(key);
		if (old == state) {
			return false;
		}
		if (state.m_60795_()) {
			blocks.remove(key);
		} else {
			blocks.put(key, state);
		}
		BlockEntity existing = blockEntities.get(key);
		if (existing != null && (old.m_60734_() != state.m_60734_() || !(state.m_60734_() instanceof EntityBlock))) {
			existing.setRemoved();
			blockEntities.remove(key);
			existing = null;
		}
		if (existing != null) {
			existing.setBlockState(state);
		} else if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntity created = entityBlock.m_142194_(key, state);
			if (created != null) {
				created.setLevel(this);
				blockEntities.put(key, created);
			}
		}
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		// Always sets air and ignores isMoving, where Minecraft leaves the position's fluid block
		// behind.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		// dropBlock is ignored, so nothing ever drops, unlike Minecraft.
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) {
			return false;
		}
		m_46796_(2001, pos, Block.getId(state));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.get(pos);
		return blockEntity == null || blockEntity.isRemoved() ? null : blockEntity;
	}

	public boolean m_45756_(@Nullable Entity entity, AABB box) {
		// Treats every cell holding a block with collision as a full cube and never checks
		// entities, unlike Minecraft, which tests real shapes.
		int x0 = (int) Math.floor(box.f_82288_);
		int y0 = (int) Math.floor(box.f_82289_);
		int z0 = (int) Math.floor(box.f_82290_);
		int x1 = (int) Math.ceil(box.f_82291_) - 1;
		int y1 = (int) Math.ceil(box.f_82292_) - 1;
		int z1 = (int) Math.ceil(box.f_82293_) - 1;
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos pos = entry.getKey();
			if (pos.m_123341_() >= x0 && pos.m_123341_() <= x1 && pos.m_123342_() >= y0 && pos.m_123342_() <= y1
					&& pos.m_123343_() >= z0 && pos.m_123343_() <= z1 && entry.getValue().m_60734_().properties().hasCollision()) {
				return false;
			}
		}
		return true;
	}

	public BlockHitResult m_45547_(ClipContext context) {
		// Walks the grid cell by cell and stops at the first non-air block as if it were a full
		// cube. It ignores the context's block and fluid modes, where Minecraft tests each block's
		// shape.
		Vec3 from = context.getFrom();
		Vec3 to = context.getTo();
		double dx = to.f_82479_ - from.f_82479_;
		double dy = to.f_82480_ - from.f_82480_;
		double dz = to.f_82481_ - from.f_82481_;
		int x = (int) Math.floor(from.f_82479_);
		int y = (int) Math.floor(from.f_82480_);
		int z = (int) Math.floor(from.f_82481_);
		int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
		int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
		int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
		double deltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double deltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double deltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double maxX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
		double maxY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
		double maxZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
		Direction face = Direction.UP;
		double t = 0.0D;
		while (t <= 1.0D) {
			BlockPos pos = new BlockPos(x, y, z);
			if (!m_8055_(pos).m_60795_()) {
				Vec3 hit = new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t);
				return new BlockHitResult(hit, face, pos, t == 0.0D);
			}
			if (maxX <= maxY && maxX <= maxZ) {
				t = maxX;
				maxX += deltaX;
				x += stepX;
				face = stepX > 0 ? Direction.WEST : Direction.EAST;
			} else if (maxY <= maxZ) {
				t = maxY;
				maxY += deltaY;
				y += stepY;
				face = stepY > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = maxZ;
				maxZ += deltaZ;
				z += stepZ;
				face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
			}
		}
		return BlockHitResult.m_82426_(to, face.m_122424_(), BlockPos.m_274446_(to));
	}

	@Override
	public boolean m_7967_(Entity entity) {
		// Returns true even when the entity is already in the list, where Minecraft's server level
		// refuses a duplicate UUID.
		if (!entities.contains(entity)) {
			entities.add(entity);
			entity.onAddedToWorld();
		}
		return true;
	}

	@Nullable
	public Entity m_6815_(int id) {
		for (Entity entity : entities) {
			if (entity.m_19879_() == id) {
				return entity;
			}
		}
		return null;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, entity -> !entity.m_5833_());
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && !entity.m_213877_() && intersects(entity.m_20191_(), box)) {
				T cast = type.cast(entity);
				if (filter.test(cast)) {
					found.add(cast);
				}
			}
		}
		return found;
	}

	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity != except && !entity.m_213877_() && intersects(entity.m_20191_(), box) && filter.test(entity)) {
				found.add(entity);
			}
		}
		return found;
	}

	private static boolean intersects(AABB a, AABB b) {
		return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_
				&& a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_
				&& a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
	}

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof Player player && !player.m_213877_()) {
				players.add(player);
			}
		}
		return players;
	}

	@Nullable
	public Player m_46003_(UUID uuid) {
		for (Player player : m_6907_()) {
			if (player.m_20148_().equals(uuid)) {
				return player;
			}
		}
		return null;
	}

	@Nullable
	public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
		Player nearest = null;
		double best = -1.0D;
		for (Player player : m_6907_()) {
			if (player.m_5833_() || (creativePlayers && player.m_7500_())) {
				continue;
			}
			double ddx = player.m_20185_() - x;
			double ddy = player.m_20186_() - y;
			double ddz = player.m_20189_() - z;
			double d = ddx * ddx + ddy * ddy + ddz * ddz;
			if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
				best = d;
				nearest = player;
			}
		}
		return nearest;
	}

	@Override
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(new Particle(particle, false, x, y, z, xSpeed, ySpeed, zSpeed, 1, 0.0D));
	}

	public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(new Particle(particle, force, x, y, z, xSpeed, ySpeed, zSpeed, 1, 0.0D));
	}

	public void m_46796_(int type, BlockPos pos, int data) {
		levelEvent(null, type, pos, data);
	}

	public void levelEvent(@Nullable Player except, int type, BlockPos pos, int data) {
		levelEvents.add(new LevelEvent(except, type, pos.m_7949_(), data));
	}

	@Override
	public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
		gameEvent(entity, event, new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D));
	}

	public void gameEvent(@Nullable Entity entity, GameEvent event, Vec3 pos) {
		gameEvents.add(new GameEventRecord(entity, event, pos));
	}

	public void m_7605_(Entity entity, byte id) {
		entityEvents.add(new EntityEvent(entity, id));
	}

	public record PlayedSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public record Particle(ParticleOptions type, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int count, double speed) {
	}

	public record LevelEvent(@Nullable Player except, int type, BlockPos pos, int data) {
	}

	public record GameEventRecord(@Nullable Entity entity, GameEvent event, Vec3 pos) {
	}

	public record EntityEvent(Entity entity, byte id) {
	}
}
