// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (host): health, attributes, effects, equipment, hurt and death as the game runs them.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);

	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
	private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
	private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	public float f_20883_;
	public float yBodyRotO;
	public float f_20885_;
	public float yHeadRotO;
	public boolean f_20899_;
	public int f_20919_;
	public int f_20916_;
	public int hurtDuration;
	protected boolean dead;
	protected float lastHurt;
	public float xxa;
	public float yya;
	public float zza;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	protected Player lastHurtByPlayer;
	protected int lastHurtByPlayerTime;
	@Nullable
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	protected ItemStack useItem = ItemStack.f_41583_;
	protected int useItemRemaining;
	@Nullable
	private InteractionHand usedHand;
	public boolean swinging;
	public InteractionHand swingingArm;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_((EntityType<? extends LivingEntity>) type));
		this.m_21153_(this.m_21233_());
		this.f_20885_ = this.m_146908_();
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	public RandomSource m_217043_() {
		return this.f_19796_;
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public int m_21230_() {
		return Mth.m_14107_(this.m_21133_(Attributes.f_22284_));
	}

	public float m_21223_() {
		return this.f_19804_.m_135370_(DATA_HEALTH_ID);
	}

	public void m_21153_(float health) {
		this.f_19804_.m_135381_(DATA_HEALTH_ID, Mth.m_14036_(health, 0.0F, this.m_21233_()));
	}

	public final float m_21233_() {
		return (float) this.m_21133_(Attributes.f_22276_);
	}

	/**
	 * No Forge heal event fires here, unlike Minecraft with Forge, where a listener can change or
	 * cancel the amount first.
	 */
	public void m_5634_(float amount) {
		float health = this.m_21223_();
		if (health > 0.0F) {
			this.m_21153_(health + amount);
		}
	}

	public boolean m_21224_() {
		return this.m_21223_() <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !this.m_213877_() && this.m_21223_() > 0.0F;
	}

	@Override
	public boolean m_6087_() {
		return !this.m_213877_();
	}

	/**
	 * Gives a fixed right arm, while in Minecraft this method is abstract and each subclass
	 * supplies it.
	 */
	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public final boolean m_7292_(MobEffectInstance instance) {
		return this.m_147207_(instance, null);
	}

	/**
	 * There is no check that the effect may apply to this entity and no Forge effect event, unlike
	 * Minecraft, which refuses effects the entity cannot take.
	 */
	public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		if (old == null) {
			activeEffects.put(instance.m_19544_(), instance);
			if (!this.level.m_5776_()) {
				instance.m_19544_().m_6385_(this, this.m_21204_(), instance.m_19564_());
			}
			return true;
		}
		if (old.m_19558_(instance)) {
			if (!this.level.m_5776_()) {
				old.m_19544_().m_6386_(this, this.m_21204_(), old.m_19564_());
				old.m_19544_().m_6385_(this, this.m_21204_(), old.m_19564_());
			}
			return true;
		}
		return false;
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null) {
			if (!this.level.m_5776_()) {
				removed.m_19544_().m_6386_(this, this.m_21204_(), removed.m_19564_());
			}
			return true;
		}
		return false;
	}

	protected void m_21217_() {
		Iterator<MobEffect> it = activeEffects.keySet().iterator();
		while (it.hasNext()) {
			MobEffect effect = it.next();
			MobEffectInstance instance = activeEffects.get(effect);
			if (!instance.m_19552_(this, () -> {})) {
				if (!this.level.m_5776_()) {
					it.remove();
					effect.m_6386_(this, this.m_21204_(), instance.m_19564_());
				}
			}
		}
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
			handItems.set(slot.m_20749_(), stack);
		} else {
			armorItems.set(slot.m_20749_(), stack);
		}
	}

	public Iterable<ItemStack> m_6168_() {
		return armorItems;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_6298_(ItemStack weapon) {
		return ItemStack.f_41583_;
	}

	public void m_21190_(InteractionHand hand) {
		this.level.m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48));
	}

	public void m_21166_(EquipmentSlot slot) {
		// Adding 47 to the enum position gives 49 to 52 for FEET, LEGS, CHEST and HEAD in that
		// order, but Minecraft sends these armour codes in reverse, with HEAD as 49 and FEET as
		// 52.
		this.level.m_7605_(this, (byte) (47 + slot.ordinal()));
	}

	/**
	 * Only records the hand, while Minecraft also resets the swing timer and, on the server,
	 * broadcasts the swing.
	 */
	public void m_6674_(InteractionHand hand) {
		this.swinging = true;
		this.swingingArm = hand;
	}

	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	public ItemStack m_21211_() {
		return useItem;
	}

	public int m_21212_() {
		return useItemRemaining;
	}

	public int m_21252_() {
		return m_6117_() ? useItem.m_41779_() - useItemRemaining : 0;
	}

	public InteractionHand m_7655_() {
		return usedHand == null ? InteractionHand.MAIN_HAND : usedHand;
	}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = this.m_21120_(hand);
		if (!stack.m_41619_() && !this.m_6117_()) {
			this.useItem = stack;
			this.useItemRemaining = stack.m_41779_();
			this.usedHand = hand;
		}
	}

	public void m_21253_() {
		if (!this.useItem.m_41619_()) {
			this.useItem.m_41674_(this.level, this, this.m_21212_());
		}
		this.m_5810_();
	}

	public void m_5810_() {
		this.useItem = ItemStack.f_41583_;
		this.useItemRemaining = 0;
		this.usedHand = null;
	}

	protected void m_8095_() {
		if (this.m_6117_()) {
			ItemStack result = this.useItem.m_41671_(this.level, this);
			if (result != this.useItem) {
				this.m_21008_(this.m_7655_(), result);
			}
			this.m_5810_();
		}
	}

	private void updatingUsingItem() {
		if (this.m_6117_()) {
			// Compares by identity, while Minecraft accepts any stack of the same item in that
			// hand.
			if (this.m_21120_(this.m_7655_()) == this.useItem) {
				this.useItem.m_41731_(this.level, this, this.m_21212_());
				if (--this.useItemRemaining == 0 && !this.level.m_5776_() && !this.useItem.m_41781_()) {
					this.m_8095_();
				}
			} else {
				this.m_5810_();
			}
		}
	}

	public boolean m_21254_() {
		return this.m_6117_() && this.useItem.canPerformAction(ToolActions.SHIELD_BLOCK) && this.m_21252_() >= 5;
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(@Nullable LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = this.f_19797_;
	}

	@Nullable
	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	public void m_21335_(Entity entity) {
		if (entity instanceof LivingEntity living) {
			this.lastHurtMob = living;
		} else {
			this.lastHurtMob = null;
		}
		this.lastHurtMobTimestamp = this.f_19797_;
	}

	public boolean m_7327_(Entity target) {
		this.m_21335_(target);
		return false;
	}

	/**
	 * Has no peaceful-difficulty check, unlike Minecraft, which never lets a player be a target on
	 * peaceful.
	 */
	public boolean m_6779_(LivingEntity target) {
		if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
			return false;
		}
		return target.m_6084_();
	}

	public boolean m_6147_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
			return false;
		}
		if (this.m_6673_(source) || this.level.m_5776_() || this.m_21224_()) {
			return false;
		}
		boolean fullHit = true;
		if (this.f_19802_ > 10) {
			if (amount <= this.lastHurt) {
				return false;
			}
			this.m_6475_(source, amount - this.lastHurt);
			this.lastHurt = amount;
			fullHit = false;
		} else {
			this.lastHurt = amount;
			this.f_19802_ = 20;
			this.m_6475_(source, amount);
			this.hurtDuration = 10;
			this.f_20916_ = this.hurtDuration;
		}
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living) {
			this.m_6703_(living);
			living.m_21335_(this);
		}
		if (attacker instanceof Player player) {
			this.lastHurtByPlayerTime = 100;
			this.lastHurtByPlayer = player;
		} else if (attacker instanceof TamableAnimal tamable && tamable.m_21824_() && tamable.m_269323_() instanceof Player owner) {
			this.lastHurtByPlayerTime = 100;
			this.lastHurtByPlayer = owner;
		}
		if (this.m_21224_()) {
			SoundEvent death = this.m_5592_();
			if (death != null) {
				this.m_5496_(death, this.m_6121_(), this.m_6100_());
			}
			this.m_6667_(source);
		} else if (fullHit) {
			SoundEvent hurt = this.m_7975_(source);
			if (hurt != null) {
				this.m_5496_(hurt, this.m_6121_(), this.m_6100_());
			}
		}
		return true;
	}

	/**
	 * Health drops by the whole amount, with no armour, effect or absorption reduction and no
	 * later Forge damage event, as Minecraft has.
	 */
	protected void m_6475_(DamageSource source, float amount) {
		if (this.m_6673_(source)) {
			return;
		}
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return;
		}
		amount = event.getAmount();
		if (amount <= 0.0F) {
			return;
		}
		this.m_21153_(this.m_21223_() - amount);
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			return;
		}
		if (!this.m_213877_() && !this.dead) {
			this.dead = true;
			if (!this.level.m_5776_()) {
				this.m_6668_(source);
				this.level.m_7605_(this, (byte) 3);
			}
		}
	}

	/**
	 * Looting is fixed at 0, and no experience, equipment drops or drops event follow as in
	 * Minecraft; m_7625_ is also an empty body here, where Minecraft rolls the loot table.
	 */
	protected void m_6668_(DamageSource source) {
		boolean hitByPlayer = this.lastHurtByPlayerTime > 0;
		this.m_7625_(source, hitByPlayer);
		this.m_7472_(source, 0, hitByPlayer);
	}

	protected void m_7625_(DamageSource source, boolean hitByPlayer) {
	}

	protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
	}

	public ResourceLocation m_5743_() {
		return this.m_6095_().m_20677_();
	}

	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ >= 20 && !this.level.m_5776_() && !this.m_213877_()) {
			this.level.m_7605_(this, (byte) 60);
			this.m_142687_(RemovalReason.KILLED);
		}
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return null;
	}

	protected float m_6121_() {
		return 1.0F;
	}

	/**
	 * Always centred on 1.0, giving 0.8 to 1.2, while Minecraft centres it on 1.5 for young
	 * entities.
	 */
	public float m_6100_() {
		return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F;
	}

	/**
	 * Samples points every quarter block instead of tracing collision shapes, so any non-air
	 * block, plants included, blocks sight, unlike Minecraft; at a distance of 10 it takes 40
	 * steps and tests points 1 to 39.
	 */
	public boolean m_142582_(Entity entity) {
		if (entity.m_9236_() != this.level) {
			return false;
		}
		Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
		Vec3 to = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
		double distance = from.m_82554_(to);
		if (distance > 128.0D) {
			return false;
		}
		int steps = (int) Math.ceil(distance * 4.0D);
		BlockPos own = BlockPos.m_274446_(from);
		BlockPos other = BlockPos.m_274446_(to);
		for (int i = 1; i < steps; i++) {
			Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_(i / (double) steps));
			BlockPos pos = BlockPos.m_274446_(p);
			if (!pos.equals(own) && !pos.equals(other) && !this.level.m_8055_(pos).m_60795_()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Only checks that two blocks are air, while Minecraft first searches downward for solid
	 * ground and tests the full collision box.
	 */
	public boolean m_20984_(double x, double y, double z, boolean broadcast) {
		double ox = this.m_20185_();
		double oy = this.m_20186_();
		double oz = this.m_20189_();
		BlockPos feet = BlockPos.m_274561_(x, y, z);
		BlockPos head = BlockPos.m_274561_(x, y + this.m_20206_(), z);
		if (this.level.m_8055_(feet).m_60795_() && this.level.m_8055_(head).m_60795_()) {
			this.m_6021_(x, y, z);
			if (broadcast) {
				this.level.m_7605_(this, (byte) 46);
			}
			return true;
		}
		this.m_6021_(ox, oy, oz);
		return false;
	}

	public boolean m_6162_() {
		return false;
	}

	@Override
	public float m_6080_() {
		return f_20885_;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		this.f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		this.f_20883_ = yBodyRot;
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
			return;
		}
		super.m_8119_();
		this.updatingUsingItem();
		this.m_8107_();
	}

	@Override
	public void m_6075_() {
		this.yBodyRotO = this.f_20883_;
		this.yHeadRotO = this.f_20885_;
		super.m_6075_();
		if (this.f_20916_ > 0) {
			--this.f_20916_;
		}
		if (this.f_19802_ > 0) {
			--this.f_19802_;
		}
		if (this.lastHurtByPlayerTime > 0) {
			--this.lastHurtByPlayerTime;
		} else {
			this.lastHurtByPlayer = null;
		}
		if (this.m_21224_()) {
			this.m_6153_();
		}
		this.m_21217_();
	}

	public void m_8107_() {
		if (!this.level.m_5776_()) {
			this.m_6140_();
		}
		this.m_7023_(new Vec3(this.xxa, this.yya, this.zza));
	}

	protected void m_6140_() {
	}

	/**
	 * The input vector is ignored, so only gravity and drag move the entity, while Minecraft adds
	 * input scaled by speed and uses block friction on the ground.
	 */
	public void m_7023_(Vec3 input) {
		double ox = this.m_20185_();
		double oz = this.m_20189_();
		Vec3 motion = this.m_20184_();
		if (!this.m_20068_()) {
			motion = motion.m_82520_(0.0D, -0.08D, 0.0D);
		}
		this.m_6478_(MoverType.SELF, motion);
		if (this.m_20068_()) {
			this.m_20256_(motion.m_82490_(0.91D));
		} else {
			this.m_20334_(motion.f_82479_ * 0.91D, motion.f_82480_ * 0.98D, motion.f_82481_ * 0.91D);
		}
		double dx = this.m_20185_() - ox;
		double dz = this.m_20189_() - oz;
		this.f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", this.m_21223_());
		tag.m_128376_("HurtTime", (short) this.f_20916_);
		tag.m_128376_("DeathTime", (short) this.f_20919_);
		tag.m_128365_("Attributes", this.m_21204_().m_22180_());
		if (!activeEffects.isEmpty()) {
			ListTag effects = new ListTag();
			for (MobEffectInstance instance : activeEffects.values()) {
				ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(instance.m_19544_());
				if (id == null) continue;
				CompoundTag e = new CompoundTag();
				e.m_128359_("Id", id.toString());
				e.m_128405_("Duration", instance.m_19557_());
				e.m_128405_("Amplifier", instance.m_19564_());
				e.m_128379_("Ambient", instance.m_19571_());
				e.m_128379_("ShowParticles", instance.m_19572_());
				e.m_128379_("ShowIcon", instance.m_19575_());
				effects.add(e);
			}
			tag.m_128365_("ActiveEffects", effects);
		}
		ListTag hands = new ListTag();
		for (ItemStack stack : handItems) hands.add(stack.m_41739_(new CompoundTag()));
		tag.m_128365_("HandItems", hands);
		ListTag armor = new ListTag();
		for (ItemStack stack : armorItems) armor.add(stack.m_41739_(new CompoundTag()));
		tag.m_128365_("ArmorItems", armor);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128425_("Attributes", Tag.TAG_LIST)) {
			this.m_21204_().m_22168_(tag.m_128437_("Attributes", Tag.TAG_COMPOUND));
		}
		if (tag.m_128425_("ActiveEffects", Tag.TAG_LIST)) {
			ListTag effects = tag.m_128437_("ActiveEffects", Tag.TAG_COMPOUND);
			activeEffects.clear();
			for (int i = 0; i < effects.size(); i++) {
				CompoundTag e = effects.m_128728_(i);
				MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(e.m_128461_("Id")));
				if (effect != null) {
					activeEffects.put(effect, new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128451_("Amplifier"), e.m_128471_("Ambient"), e.m_128471_("ShowParticles"), e.m_128471_("ShowIcon")));
				}
			}
		}
		if (tag.m_128425_("Health", Tag.TAG_ANY_NUMERIC)) {
			this.m_21153_(tag.m_128457_("Health"));
		}
		this.f_20916_ = tag.m_128448_("HurtTime");
		this.f_20919_ = tag.m_128448_("DeathTime");
		if (tag.m_128425_("HandItems", Tag.TAG_LIST)) {
			ListTag hands = tag.m_128437_("HandItems", Tag.TAG_COMPOUND);
			for (int i = 0; i < handItems.size() && i < hands.size(); i++) handItems.set(i, ItemStack.m_41712_(hands.m_128728_(i)));
		}
		if (tag.m_128425_("ArmorItems", Tag.TAG_LIST)) {
			ListTag armor = tag.m_128437_("ArmorItems", Tag.TAG_COMPOUND);
			for (int i = 0; i < armorItems.size() && i < armor.size(); i++) armorItems.set(i, ItemStack.m_41712_(armor.m_128728_(i)));
		}
	}
}
