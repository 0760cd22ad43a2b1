/*
 * Fires SeekerArrow or SeekerFireworkRocketEntity projectiles from a CrossbowItem subclass. Using
 * the item goes through m_7203_. When m_40932_ is true for the stack, m_7203_ calls this class's
 * static m_40887_, which reads the stack list from m_40941_ and hands up to three non-empty
 * entries to m_40894_ at angles of 0, -10 and 10 degrees. m_40894_ builds each projectile, with
 * arrows coming from m_40914_, then aims it, passes a cost to m_41622_ and adds it to the level.
 * Static methods are hidden, not overridden, so the m_7203_ override is what sends firing to these
 * versions instead of CrossbowItem's.
 */
package show.twilight.finale.item;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import show.twilight.finale.entity.SeekerFireworkRocketEntity;

import twilightforest.entity.projectile.SeekerArrow;

public class SeekerCrossbowItem extends CrossbowItem {

	public SeekerCrossbowItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Does nothing when level.f_46443_ is true. angle is in degrees about the shooter's m_20289_
	 * vector. A CrossbowAttackMob shooter aims through m_5811_ at its m_5448_ target instead of
	 * using the rotation. If it has no target, the projectile is still added to the level, but no
	 * heading is set here.
	 */
	public static void m_40894_(Level level, @NotNull LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack crossbow, @NotNull ItemStack ammo, float soundPitch, boolean creative, float velocity, float inaccuracy, float angle) {
		if (!level.f_46443_) {
			boolean isFirework = ammo.m_150930_(Items.f_42688_);
			Projectile projectile;
			if (isFirework) {
				projectile = new SeekerFireworkRocketEntity(level, ammo, shooter, shooter.m_20185_(), shooter.m_20188_() - 0.15F, shooter.m_20189_(), true);
			} else {
				projectile = m_40914_(level, shooter, crossbow, ammo);
				// A creative shooter's arrows and every side arrow (any angle other than 0) get
				// CREATIVE_ONLY pickup. That leaves only the centre arrow of a survival shot with
				// the pickup m_40914_ gave it.
				if (creative || angle != 0.0F) {
					((AbstractArrow) projectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
				}
			}

			if (shooter instanceof CrossbowAttackMob crossbowattackmob) {
				if (crossbowattackmob.m_5448_() != null) {
					crossbowattackmob.m_5811_(crossbowattackmob.m_5448_(), crossbow, projectile, angle);
				}
			} else {
				Vec3 upVector = shooter.m_20289_(1.0F);
				// The angle in degrees becomes radians: -10 * 0.017453292 is about -0.1745, which
				// turns the m_20252_ view vector roughly ten degrees about the up vector.
				Quaternionf quaternionf = (new Quaternionf()).setAngleAxis(angle * 0.017453292F, upVector.f_82479_, upVector.f_82480_, upVector.f_82481_);
				Vector3f vector3f = shooter.m_20252_(1.0F).m_252839_().rotate(quaternionf);
				projectile.m_6686_(vector3f.x(), vector3f.y(), vector3f.z(), velocity, inaccuracy);
			}

			// m_41622_ is given 3 for a firework and 1 for an arrow, per projectile, so a volley
			// of three fireworks passes 9 in total.
			crossbow.m_41622_(isFirework ? 3 : 1, shooter, (living) -> {
				living.m_21190_(hand);
			});
			level.m_7967_(projectile);
			level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, soundPitch);
		}
	}

	/**
	 * Always returns a new SeekerArrow, whatever the ammo is. m_6394_ is still called on the
	 * ammo's ArrowItem, or on Items.f_42412_ when the ammo is some other item. The crossbow's
	 * piercing level is copied onto the arrow as a byte only when it is above zero.
	 */
	private static AbstractArrow m_40914_(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
		ArrowItem arrowitem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
		arrowitem.m_6394_(level, ammo, shooter);
		AbstractArrow abstractarrow = new SeekerArrow(level, shooter);
		if (shooter instanceof Player) {
			abstractarrow.m_36762_(true);
		}

		abstractarrow.m_36740_(SoundEvents.f_11840_);
		abstractarrow.m_36793_(true);
		int piercingLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, crossbow);

		if (piercingLevel > 0) {
			abstractarrow.m_36767_((byte) piercingLevel);
		}

		return abstractarrow;
	}

	/**
	 * A negative onArrowLoose result from Forge cancels the volley before the list is read. Only
	 * indices 0 to 2 fire; empty stacks and any later entries are skipped. m_40905_ still runs
	 * once after the loop.
	 */
	public static void m_40887_(@NotNull Level level, LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack crossbow, float velocity, float inaccuracy) {
		if (shooter instanceof Player entityplayer && ForgeEventFactory.onArrowLoose(crossbow, shooter.m_9236_(), entityplayer, 1, true) < 0) {
			return;
		}

		List<ItemStack> list = m_40941_(crossbow);
		float[] pitches = m_220023_(shooter.m_217043_());

		for (int i = 0; i < list.size(); ++i) {
			ItemStack ammo = list.get(i);
			boolean creative = shooter instanceof Player && ((Player) shooter).m_150110_().f_35937_;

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

	/**
	 * If m_40932_ is true, this fires with velocity from m_40945_ and inaccuracy 1.0, then calls
	 * m_40884_ with false. Otherwise, if m_6298_ finds a non-empty stack, it resets f_40847_ and
	 * f_40848_ and calls m_6672_ on the hand. With no ammo, it returns m_19100_.
	 */
	@NotNull
	public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		if (m_40932_(itemstack)) {
			m_40887_(level, player, hand, itemstack, m_40945_(itemstack), 1.0F);
			m_40884_(itemstack, false);
			return InteractionResultHolder.m_19096_(itemstack);
		} else if (!player.m_6298_(itemstack).m_41619_()) {
			if (!m_40932_(itemstack)) {
				f_40847_ = false;
				f_40848_ = false;
				player.m_6672_(hand);
			}

			return InteractionResultHolder.m_19096_(itemstack);
		} else {
			return InteractionResultHolder.m_19100_(itemstack);
		}
	}

	@Override
	public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repairWith) {
		// && binds tighter than ||, so any BlockItem whose block's default state is in
		// BlockTags.f_13047_ repairs this item. For anything else, the CrossbowItem check decides.
		return repairWith.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_().m_49966_().m_204336_(BlockTags.f_13047_) || super.m_6832_(toRepair, repairWith);
	}

}
