// Stand-in for Minecraft's net.minecraft.world.entity.Entity (host): plain state, position += motion, no physics.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity extends CapabilityProvider<Entity> {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected Level level;
	public final RandomSource f_19796_ = RandomSource.m_216327_();
	protected UUID uuid;
	public int f_19797_;
	public int f_19802_;
	protected final SynchedEntityData f_19804_;
	public boolean f_19794_;
	public float f_19789_;
	public float f_19787_;
	public float f_19867_;
	public double xo;
	public double yo;
	public double zo;
	private Vec3 position = new Vec3(0, 0, 0);
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	private boolean onGround;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private boolean invisible;
	private boolean silent;
	protected boolean wasTouchingWater;
	private float width;
	private float height;
	@Nullable
	private Entity vehicle;
	@Nullable
	private RemovalReason removalReason;
	private boolean addedToWorld;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		this.width = type.m_20678_();
		this.height = type.m_20679_();
		this.uuid = new UUID(f_19796_.m_188505_() & 0xffffffffffff0fffL | 0x4000L, f_19796_.m_188505_() & 0x3fffffffffffffffL | 0x8000000000000000L);
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
		this.m_6034_(0.0D, 0.0D, 0.0D);
		this.gatherCapabilities();
	}

	public int m_19879_() {
		return id;
	}

	public void m_20234_(int id) {
		this.id = id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	public Component m_7755_() {
		return type.m_20676_();
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	protected abstract void m_8097_();

	public void m_7350_(EntityDataAccessor<?> key) {
	}

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public Vec3 m_20182_() {
		return position;
	}

	public BlockPos m_20183_() {
		return new BlockPos(Mth.m_14107_(m_20185_()), Mth.m_14107_(m_20186_()), Mth.m_14107_(m_20189_()));
	}

	public BlockPos m_20097_() {
		return new BlockPos(Mth.m_14107_(m_20185_()), Mth.m_14107_(m_20186_() - 0.2D), Mth.m_14107_(m_20189_()));
	}

	public double m_20188_() {
		return m_20186_() + m_20192_();
	}

	public Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	public Vec3 m_20318_(float partialTicks) {
		return new Vec3(Mth.m_14139_(partialTicks, xo, m_20185_()), Mth.m_14139_(partialTicks, yo, m_20186_()), Mth.m_14139_(partialTicks, zo, m_20189_()));
	}

	public void m_6034_(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.xo = x;
		this.yo = y;
		this.zo = z;
		m_146922_(yRot);
		m_146926_(xRot);
		this.yRotO = yRot;
		this.xRotO = xRot;
	}

	public void m_20219_(Vec3 pos) {
		m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, m_146908_(), m_146909_());
	}

	public void m_20035_(BlockPos pos, float yRot, float xRot) {
		m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, m_146908_(), m_146909_());
	}

	public void setOldPosAndRot() {
		this.xo = m_20185_();
		this.yo = m_20186_();
		this.zo = m_20189_();
		this.yRotO = yRot;
		this.xRotO = xRot;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public void m_246865_(Vec3 add) {
		m_20256_(m_20184_().m_82549_(add));
	}

	public void m_5997_(double x, double y, double z) {
		m_20256_(m_20184_().m_82520_(x, y, z));
	}

	public void m_6478_(MoverType moverType, Vec3 motion) {
		// moverType is ignored, and onGround and fall distance are left alone; Minecraft's move
		// clips the motion against blocks and updates both.
		m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
		this.f_19787_ += (float) motion.m_82553_();
		this.f_19867_ += (float) Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_) * 0.6F;
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public float m_6080_() {
		return 0.0F;
	}

	public void m_5616_(float yHeadRot) {
	}

	public void m_5618_(float yBodyRot) {
	}

	protected final Vec3 m_20171_(float xRot, float yRot) {
		float f = xRot * ((float) Math.PI / 180F);
		float f1 = -yRot * ((float) Math.PI / 180F);
		float f2 = Mth.m_14089_(f1);
		float f3 = Mth.m_14031_(f1);
		float f4 = Mth.m_14089_(f);
		float f5 = Mth.m_14031_(f);
		return new Vec3(f3 * f4, -f5, f2 * f4);
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	public Vec3 m_20252_(float partialTicks) {
		// partialTicks is ignored, so this gives the current facing, as does the upward vector
		// below; Minecraft interpolates from the previous rotation when partialTicks is not 1.
		return m_20171_(m_146909_(), m_146908_());
	}

	public Vec3 m_20289_(float partialTicks) {
		return m_20171_(m_146909_() - 90.0F, m_146908_());
	}

	public boolean m_20096_() {
		return onGround;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_20069_() {
		return wasTouchingWater;
	}

	public float m_20205_() {
		return width;
	}

	public float m_20206_() {
		return height;
	}

	public float m_20192_() {
		return height * 0.85F;
	}

	public AABB m_20191_() {
		double half = width / 2.0D;
		return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + height, m_20189_() + half);
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
	}

	public double m_20275_(double x, double y, double z) {
		double dx = m_20185_() - x;
		double dy = m_20186_() - y;
		double dz = m_20189_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_6047_() {
		return m_6144_();
	}

	public boolean m_20145_() {
		return invisible;
	}

	public boolean m_20067_() {
		return silent;
	}

	public boolean m_5833_() {
		return false;
	}

	public void m_183634_() {
		this.f_19789_ = 0.0F;
	}

	public boolean m_6087_() {
		return false;
	}

	public float m_6143_() {
		return 0.0F;
	}

	public boolean m_6094_() {
		return false;
	}

	public boolean m_6063_() {
		return true;
	}

	public boolean m_7337_(Entity other) {
		return false;
	}

	public boolean m_7307_(Entity other) {
		return false;
	}

	public boolean m_6072_() {
		return true;
	}

	@Nullable
	public Entity m_20202_() {
		return vehicle;
	}

	@Nullable
	public LivingEntity m_6688_() {
		return null;
	}

	public boolean m_6084_() {
		return !m_213877_();
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void m_142687_(RemovalReason reason) {
		m_142467_(reason);
	}

	public void m_142467_(RemovalReason reason) {
		// Minecraft's setRemoved also tells the level's entity callback about the removal; this
		// stub informs no one.
		if (this.removalReason == null) {
			this.removalReason = reason;
		}
		if (reason.m_146965_()) {
			this.stopRiding();
			this.invalidateCaps();
		}
	}

	private void stopRiding() {
		this.vehicle = null;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public void onAddedToWorld() {
		this.addedToWorld = true;
	}

	public void onRemovedFromWorld() {
		this.addedToWorld = false;
	}

	public final boolean isAddedToWorld() {
		return addedToWorld;
	}

	@Nullable
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
		if (!(this.level instanceof ServerLevel current) || this.m_213877_()) {
			return null;
		}
		current.entities.remove(this);
		this.onRemovedFromWorld();
		// The callback hands back this same entity, which is never marked removed, while Minecraft
		// copies it into a new entity and removes the old one with CHANGED_DIMENSION.
		Entity placed = teleporter.placeEntity(this, current, destination, this.m_146908_(), spawnPortal -> {
			this.level = destination;
			return this;
		});
		this.level = destination;
		destination.m_7967_(this);
		return placed;
	}

	public void m_8119_() {
		this.m_6075_();
	}

	public void m_6075_() {
		// In Minecraft the level saves the old position and raises the tick count before it calls
		// tick; here baseTick does that and skips fire, water and portal handling.
		this.setOldPosAndRot();
		this.f_19797_++;
	}

	public void m_6043_() {
	}

	public boolean m_6673_(DamageSource source) {
		// Only removal counts here; Minecraft also makes invulnerable entities and fire-immune
		// ones immune to some damage.
		return m_213877_();
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
		// On landing, Minecraft first passes the fall to the block below through fallOn and then
		// clears it; this stub only clears it.
		if (onGround) {
			this.f_19789_ = 0.0F;
		} else if (y < 0.0D) {
			this.f_19789_ -= (float) y;
		}
	}

	public void m_7822_(byte id) {
	}

	public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Nullable
	public net.minecraft.world.entity.item.ItemEntity m_19983_(net.minecraft.world.item.ItemStack stack) {
		return this.m_5552_(stack, 0.0F);
	}

	@Nullable
	public net.minecraft.world.entity.item.ItemEntity m_5552_(net.minecraft.world.item.ItemStack stack, float yOffset) {
		if (stack.m_41619_() || this.level.m_5776_()) {
			return null;
		}
		net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(this.level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
		item.m_32010_(10);
		this.level.m_7967_(item);
		return item;
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!this.m_20067_()) {
			this.level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
		}
	}

	public void m_216990_(SoundEvent sound) {
		if (!this.m_20067_()) {
			this.m_5496_(sound, 1.0F, 1.0F);
		}
	}

	public void m_146850_(GameEvent event) {
		// The event is placed at the block position here; Minecraft passes the exact position
		// vector.
		this.level.m_142346_(this, event, m_20183_());
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null) {
			persistentData = new CompoundTag();
		}
		return persistentData;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		// Only these keys are written; Minecraft also saves Fire, Air, Invulnerable,
		// PortalCooldown, the custom name, tags and passengers.
		ListTag pos = new ListTag();
		pos.add(DoubleTag.m_128500_(m_20185_()));
		pos.add(DoubleTag.m_128500_(m_20186_()));
		pos.add(DoubleTag.m_128500_(m_20189_()));
		tag.m_128365_("Pos", pos);
		ListTag motion = new ListTag();
		motion.add(DoubleTag.m_128500_(deltaMovement.f_82479_));
		motion.add(DoubleTag.m_128500_(deltaMovement.f_82480_));
		motion.add(DoubleTag.m_128500_(deltaMovement.f_82481_));
		tag.m_128365_("Motion", motion);
		ListTag rotation = new ListTag();
		rotation.add(FloatTag.m_128566_(yRot));
		rotation.add(FloatTag.m_128566_(xRot));
		tag.m_128365_("Rotation", rotation);
		tag.m_128350_("FallDistance", f_19789_);
		tag.m_128379_("OnGround", onGround);
		tag.m_128362_("UUID", uuid);
		if (silent) tag.m_128379_("Silent", true);
		if (noGravity) tag.m_128379_("NoGravity", true);
		if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
		CompoundTag caps = serializeCaps();
		if (caps != null) tag.m_128365_("ForgeCaps", caps);
		this.m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		ListTag pos = (ListTag) tag.m_128423_("Pos");
		ListTag motion = (ListTag) tag.m_128423_("Motion");
		ListTag rotation = (ListTag) tag.m_128423_("Rotation");
		if (motion != null && motion.size() == 3) {
			// Motion is taken as stored; Minecraft zeroes any component larger than 10 and rejects
			// a position or rotation that is not finite.
			m_20334_(num(motion, 0), num(motion, 1), num(motion, 2));
		}
		if (pos != null && pos.size() == 3) {
			m_6034_(num(pos, 0), num(pos, 1), num(pos, 2));
			this.xo = m_20185_();
			this.yo = m_20186_();
			this.zo = m_20189_();
		}
		if (rotation != null && rotation.size() == 2) {
			m_146922_((float) num(rotation, 0));
			m_146926_((float) num(rotation, 1));
			this.yRotO = m_146908_();
			this.xRotO = m_146909_();
		}
		this.f_19789_ = tag.m_128457_("FallDistance");
		this.onGround = tag.m_128471_("OnGround");
		if (tag.m_128403_("UUID")) {
			this.uuid = tag.m_128342_("UUID");
		}
		this.silent = tag.m_128471_("Silent");
		this.noGravity = tag.m_128471_("NoGravity");
		if (tag.m_128441_("ForgeData")) {
			this.persistentData = tag.m_128469_("ForgeData");
		}
		if (tag.m_128441_("ForgeCaps")) {
			deserializeCaps(tag.m_128469_("ForgeCaps"));
		}
		this.m_7378_(tag);
	}

	private static double num(ListTag list, int index) {
		return ((NumericTag) list.get(index)).m_7061_();
	}

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	public void m_6457_(net.minecraft.server.level.ServerPlayer player) {
	}

	public void m_6452_(net.minecraft.server.level.ServerPlayer player) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + " at " + m_20185_() + ", " + m_20186_() + ", " + m_20189_() + "]";
	}

	public enum RemovalReason {
		KILLED(true),
		DISCARDED(true),
		UNLOADED_TO_CHUNK(false),
		UNLOADED_WITH_PLAYER(false),
		CHANGED_DIMENSION(false);

		private final boolean destroy;

		RemovalReason(boolean destroy) {
			this.destroy = destroy;
		}

		public boolean m_146965_() {
			return destroy;
		}
	}
}
