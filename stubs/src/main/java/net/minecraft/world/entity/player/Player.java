// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (host): inventory-backed equipment, cooldowns, abilities and the messages it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;
	public final List<Component> messages = new ArrayList<>();
	public final List<Boolean> actionBarFlags = new ArrayList<>();
	public final Map<ResourceLocation, Integer> customStats = new LinkedHashMap<>();

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = profile;
		this.m_20084_(profile.getId());
		this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, yRot, 0.0F);
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public abstract boolean m_5833_();

	public abstract boolean m_7500_();

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	/**
	 * Always true in this stub, unlike Minecraft, which refuses when both players are on the same
	 * team and that team has friendly fire turned off.
	 */
	public boolean m_7099_(Player other) {
		return true;
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	/**
	 * This stub deals the plain attack-damage value, unlike Minecraft, which also scales it by the
	 * attack cooldown and adds critical hits, sweeps, knockback and enchantment bonuses.
	 */
	public void m_5706_(Entity target) {
		if (target.m_6469_(this.m_269291_().source(DamageTypes.PLAYER_ATTACK, this), (float) this.m_21133_(Attributes.f_22281_)) && target instanceof LivingEntity living) {
			this.m_21335_(living);
			this.m_21205_().m_41640_(living, this);
		}
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message);
		actionBarFlags.add(actionBar);
	}

	public void sendSystemMessage(Component message) {
		messages.add(message);
		actionBarFlags.add(false);
	}

	public void m_213846_(Component message) {
		this.sendSystemMessage(message);
	}

	public void m_36220_(ResourceLocation stat) {
		customStats.merge(stat, 1, Integer::sum);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		if (slot == EquipmentSlot.MAINHAND) {
			return inventory.m_36056_();
		} else if (slot == EquipmentSlot.OFFHAND) {
			return inventory.f_35976_.get(0);
		}
		return inventory.f_35975_.get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.f_35974_.set(inventory.f_35977_, stack);
		} else if (slot == EquipmentSlot.OFFHAND) {
			inventory.f_35976_.set(0, stack);
		} else {
			inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	@Override
	public Iterable<ItemStack> m_6168_() {
		return inventory.f_35975_;
	}

	@Override
	public ItemStack m_6298_(ItemStack weapon) {
		if (!(weapon.m_41720_() instanceof ProjectileWeaponItem projectileWeapon)) {
			return ItemStack.f_41583_;
		}
		Predicate<ItemStack> held = projectileWeapon.m_6442_();
		ItemStack stack = ProjectileWeaponItem.m_43010_(this, held);
		if (!stack.m_41619_()) {
			return stack;
		}
		Predicate<ItemStack> all = projectileWeapon.m_6437_();
		for (int i = 0; i < inventory.m_6643_(); ++i) {
			ItemStack candidate = inventory.m_8020_(i);
			if (all.test(candidate)) {
				return candidate;
			}
		}
		return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
	}

	/**
	 * includeThrowerName is ignored and the throw has no random spread in this stub, unlike
	 * Minecraft, which records the thrower when asked and adds a small random offset to the
	 * velocity.
	 */
	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_()) {
			return null;
		}
		ItemEntity item = new ItemEntity(this.level, this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
		item.m_32010_(40);
		Vec3 look = this.m_20154_();
		item.m_20334_(look.f_82479_ * 0.3D, look.f_82480_ * 0.3D + 0.1D, look.f_82481_ * 0.3D);
		if (!this.level.m_5776_()) {
			this.level.m_7967_(item);
		}
		return item;
	}

	@Override
	public boolean m_6673_(DamageSource source) {
		return super.m_6673_(source) || (abilities.f_35934_ && !source.m_269533_(DamageTypeTags.f_268738_));
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		inventory.m_36068_();
		cooldowns.m_41518_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public void m_7023_(net.minecraft.world.phys.Vec3 input) {
		if (this.level.m_5776_() && !abilities.f_35935_) {
			super.m_7023_(input);
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
		abilities.m_35945_(tag);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", Tag.TAG_COMPOUND));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
		abilities.m_35950_(tag);
	}
}
