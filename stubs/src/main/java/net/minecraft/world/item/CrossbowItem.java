// Stand-in for Minecraft's net.minecraft.world.item.CrossbowItem: charges ammunition into the stack's tag ("ChargedProjectiles", "Charged") and fires it on the next use.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class CrossbowItem extends ProjectileWeaponItem {
	private static final String TAG_CHARGED = "Charged";
	private static final String TAG_CHARGED_PROJECTILES = "ChargedProjectiles";
	private static final int MAX_CHARGE_DURATION = 25;

	protected boolean f_40847_ = false;
	protected boolean f_40848_ = false;

	public CrossbowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public Predicate<ItemStack> m_6442_() {
		return f_43006_;
	}

	@Override
	public Predicate<ItemStack> m_6437_() {
		return f_43005_;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (m_40932_(stack)) {
			m_40887_(level, player, hand, stack, m_40945_(stack), 1.0F);
			m_40884_(stack, false);
			return InteractionResultHolder.m_19096_(stack);
		} else if (!player.m_6298_(stack).m_41619_()) {
			if (!m_40932_(stack)) {
				this.f_40847_ = false;
				this.f_40848_ = false;
				player.m_6672_(hand);
			}
			return InteractionResultHolder.m_19096_(stack);
		} else {
			return InteractionResultHolder.m_19100_(stack);
		}
	}

	public static float m_40945_(ItemStack stack) {
		return m_40871_(stack, Items.f_42688_) ? 1.6F : 3.15F;
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		int used = this.m_8105_(stack) - timeLeft;
		float power = m_40853_(used, stack);
		if (power >= 1.0F && !m_40932_(stack) && m_40859_(entity, stack)) {
			m_40884_(stack, true);
			SoundSource source = entity instanceof Player ? SoundSource.PLAYERS : SoundSource.HOSTILE;
			level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11841_, source, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.5F + 1.0F) + 0.2F);
		}
	}

	private static boolean m_40859_(LivingEntity shooter, ItemStack crossbow) {
		int multishot = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44959_, crossbow);
		int count = multishot == 0 ? 1 : 3;
		boolean creative = shooter instanceof Player player && player.m_150110_().f_35937_;
		ItemStack ammo = shooter.m_6298_(crossbow);
		ItemStack ammoCopy = ammo.m_41777_();
		for (int k = 0; k < count; ++k) {
			if (k > 0) {
				ammo = ammoCopy.m_41777_();
			}
			if (ammo.m_41619_() && creative) {
				ammo = new ItemStack(Items.f_42412_);
				ammoCopy = ammo.m_41777_();
			}
			if (!m_40862_(shooter, crossbow, ammo, k > 0, creative)) {
				return false;
			}
		}
		return true;
	}

	public static boolean m_40862_(LivingEntity shooter, ItemStack crossbow, ItemStack ammo, boolean isCopy, boolean creative) {
		if (ammo.m_41619_()) {
			return false;
		}
		ItemStack loaded;
		if (!creative && !isCopy) {
			// When the split empties the ammo stack, Minecraft also removes it from a player's
			// inventory; this stub leaves the empty stack in place.
			loaded = ammo.m_41620_(1);
		} else {
			loaded = ammo.m_41777_();
		}
		addChargedProjectile(crossbow, loaded);
		return true;
	}

	public static boolean m_40932_(ItemStack crossbow) {
		CompoundTag tag = crossbow.m_41783_();
		return tag != null && tag.m_128471_(TAG_CHARGED);
	}

	public static void m_40884_(ItemStack crossbow, boolean charged) {
		crossbow.m_41784_().m_128379_(TAG_CHARGED, charged);
	}

	private static void addChargedProjectile(ItemStack crossbow, ItemStack projectile) {
		CompoundTag tag = crossbow.m_41784_();
		ListTag list = tag.m_128425_(TAG_CHARGED_PROJECTILES, Tag.TAG_LIST) ? tag.m_128437_(TAG_CHARGED_PROJECTILES, Tag.TAG_COMPOUND) : new ListTag();
		list.add(projectile.m_41739_(new CompoundTag()));
		tag.m_128365_(TAG_CHARGED_PROJECTILES, list);
	}

	public static List<ItemStack> m_40941_(ItemStack crossbow) {
		List<ItemStack> out = new ArrayList<>();
		CompoundTag tag = crossbow.m_41783_();
		if (tag != null && tag.m_128425_(TAG_CHARGED_PROJECTILES, Tag.TAG_LIST)) {
			ListTag list = tag.m_128437_(TAG_CHARGED_PROJECTILES, Tag.TAG_COMPOUND);
			for (int i = 0; i < list.size(); ++i) {
				out.add(ItemStack.m_41712_(list.m_128728_(i)));
			}
		}
		return out;
	}

	private static void clearChargedProjectiles(ItemStack crossbow) {
		CompoundTag tag = crossbow.m_41783_();
		if (tag != null) {
			tag.m_128365_(TAG_CHARGED_PROJECTILES, new ListTag());
		}
	}

	public static boolean m_40871_(ItemStack crossbow, Item item) {
		return m_40941_(crossbow).stream().anyMatch(stack -> stack.m_150930_(item));
	}

	private static void m_40894_(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, ItemStack ammo, float soundPitch, boolean creative, float velocity, float inaccuracy, float angle) {
		if (level.f_46443_) {
			return;
		}
		boolean rocket = ammo.m_150930_(Items.f_42688_);
		Projectile projectile;
		if (rocket) {
			projectile = new FireworkRocketEntity(level, ammo, shooter, shooter.m_20185_(), shooter.m_20188_() - 0.15F, shooter.m_20189_(), true);
		} else {
			projectile = m_40914_(level, shooter, crossbow, ammo);
			if (creative || angle != 0.0F) {
				((AbstractArrow) projectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
			}
		}
		if (shooter instanceof CrossbowAttackMob mob) {
			if (mob.m_5448_() != null) {
				mob.m_5811_(mob.m_5448_(), crossbow, projectile, angle);
			}
		} else {
			Vec3 up = shooter.m_20289_(1.0F);
			Quaternionf turn = new Quaternionf().setAngleAxis(angle * ((float) Math.PI / 180F), up.f_82479_, up.f_82480_, up.f_82481_);
			Vector3f direction = shooter.m_20252_(1.0F).m_252839_().rotate(turn);
			projectile.m_6686_(direction.x(), direction.y(), direction.z(), velocity, inaccuracy);
		}
		crossbow.m_41622_(rocket ? 3 : 1, shooter, entity -> entity.m_21190_(hand));
		level.m_7967_(projectile);
		level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, soundPitch);
	}

	private static AbstractArrow m_40914_(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
		ArrowItem arrowItem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
		AbstractArrow arrow = arrowItem.m_6394_(level, ammo, shooter);
		if (shooter instanceof Player) {
			arrow.m_36762_(true);
		}
		arrow.m_36740_(SoundEvents.f_11840_);
		arrow.m_36793_(true);
		int piercing = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, crossbow);
		if (piercing > 0) {
			arrow.m_36767_((byte) piercing);
		}
		return arrow;
	}

	public static void m_40887_(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, float velocity, float inaccuracy) {
		if (shooter instanceof Player player && ForgeEventFactory.onArrowLoose(crossbow, shooter.m_9236_(), player, 1, true) < 0) {
			return;
		}
		List<ItemStack> projectiles = m_40941_(crossbow);
		float[] pitches = m_220023_(shooter.m_217043_());
		for (int i = 0; i < projectiles.size(); ++i) {
			ItemStack ammo = projectiles.get(i);
			boolean creative = shooter instanceof Player player && player.m_150110_().f_35937_;
			if (!ammo.m_41619_()) {
				if (i == 0) {
					m_40894_(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 0.0F);
				} else if (i == 1) {
					m_40894_(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, -10.0F);
				} else if (i == 2) {
					m_40894_(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 10.0F);
				}
			}
		}
		m_40905_(level, shooter, crossbow);
	}

	public static float[] m_220023_(RandomSource random) {
		boolean high = random.m_188499_();
		return new float[] {1.0F, m_220025_(high, random), m_220025_(!high, random)};
	}

	public static float m_220025_(boolean high, RandomSource random) {
		float base = high ? 0.63F : 0.43F;
		return 1.0F / (random.m_188501_() * 0.5F + 1.8F) + base;
	}

	/**
	 * Only clears the charged list; Minecraft's version also fires the shot-crossbow advancement
	 * trigger and awards the item-used statistic to a server player.
	 */
	public static void m_40905_(Level level, LivingEntity shooter, ItemStack crossbow) {
		clearChargedProjectiles(crossbow);
	}

	@Override
	public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
		if (level.f_46443_) {
			return;
		}
		int quickCharge = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44960_, stack);
		SoundEvent startSound = switch (quickCharge) {
			case 1 -> SoundEvents.f_11844_;
			case 2 -> SoundEvents.f_11845_;
			case 3 -> SoundEvents.f_11846_;
			default -> SoundEvents.f_11843_;
		};
		float progress = (float) (stack.m_41779_() - remainingUseDuration) / (float) m_40939_(stack);
		if (progress < 0.2F) {
			this.f_40847_ = false;
			this.f_40848_ = false;
		}
		if (progress >= 0.2F && !this.f_40847_) {
			this.f_40847_ = true;
			level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), startSound, SoundSource.PLAYERS, 0.5F, 1.0F);
		}
		if (progress >= 0.5F && quickCharge == 0 && !this.f_40848_) {
			this.f_40848_ = true;
			level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11842_, SoundSource.PLAYERS, 0.5F, 1.0F);
		}
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return m_40939_(stack) + 3;
	}

	public static int m_40939_(ItemStack crossbow) {
		int quickCharge = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44960_, crossbow);
		return quickCharge == 0 ? MAX_CHARGE_DURATION : MAX_CHARGE_DURATION - 5 * quickCharge;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.CROSSBOW;
	}

	@Override
	public boolean m_41463_(ItemStack stack) {
		return stack.m_150930_(this);
	}

	public static float m_40853_(int useTime, ItemStack crossbow) {
		float power = (float) useTime / (float) m_40939_(crossbow);
		return Math.min(power, 1.0F);
	}

	@Override
	public int m_6615_() {
		return 8;
	}
}
