/*
 * Fires up to nine arrows or firework rockets at once from a CrossbowItem subclass. When use is
 * released, m_5551_ loads three stacks, or nine with any multishot level, through m_40859_, once
 * m_40853_ gives at least 1.0. The next use goes through m_7203_ to this class's static m_40887_.
 * It spreads the loaded stacks over a 3x3 grid of turn and tilt offsets and hands each one to
 * shootProjectile. This class's own m_220023_ and m_40914_ hide CrossbowItem's, so calls made here
 * use the nine-entry pitch array and this arrow setup.
 */
package show.twilight.finale.item;

import java.util.List;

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
import net.minecraft.world.item.ArrowItem;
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

public class TripleCrossbowItem extends CrossbowItem {

    public TripleCrossbowItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Same branches as SeekerCrossbowItem's version. The override makes the unqualified m_40887_
     * call bind to this class's static nine-shot method.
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

    /**
     * Conditions are checked left to right. m_40859_ therefore runs only when power is at least
     * 1.0 and m_40932_ is false for the stack.
     */
    public void m_5551_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity, int timeLeft) {
        // useTime is the number of ticks the item was held: m_8105_ minus the remaining timeLeft.
        int useTime = this.m_8105_(stack) - timeLeft;
        float power = m_40853_(useTime, stack);

        if (power >= 1.0F && !m_40932_(stack) && m_40859_(entity, stack)) {
            m_40884_(stack, true);
            SoundSource soundsource = entity instanceof Player ? SoundSource.PLAYERS : SoundSource.HOSTILE;
            // Pitch is 1 / (r * 0.5 + 1) + 0.2, with r from m_188501_: r = 0 gives 1.2, and r = 1
            // gives about 0.867.
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11841_, soundsource, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.5F + 1.0F) + 0.2F);
        }
    }

    // Loads 3 projectiles, or 9 with multishot
    private static boolean m_40859_(LivingEntity entity, ItemStack crossbow) {
        // Any nonzero level gives 9, so levels 1 and 3 both load nine.
        int multishotLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44959_, crossbow);
        int projectileCount = multishotLevel == 0 ? 3 : 9;
        boolean creative = entity instanceof Player && ((Player)entity).m_150110_().f_35937_;
        ItemStack ammo = entity.m_6298_(crossbow);
        ItemStack ammoCopy = ammo.m_41777_();

        // The first pass uses the stack m_6298_ returned; later passes get fresh copies of
        // ammoCopy, and k > 0 marks them for m_40862_.
        for(int k = 0; k < projectileCount; ++k) {
            if (k > 0) {
                ammo = ammoCopy.m_41777_();
            }

            // A creative player with no ammo gets a fresh Items.f_42412_ stack. ammoCopy is
            // replaced too, so later passes copy that stack rather than the empty one.
            if (ammo.m_41619_() && creative) {
                ammo = new ItemStack(Items.f_42412_);
                ammoCopy = ammo.m_41777_();
            }

            // The first failing pass returns false at once, so m_5551_ then skips m_40884_ and the
            // sound.
            if (!m_40862_(entity, crossbow, ammo, k > 0, creative)) {
                return false;
            }
        }

        return true;
    }

    public static void m_40887_(@NotNull Level level, LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack crossbow, float velocity, float inaccuracy) {
        // A negative Forge onArrowLoose result stops the volley before m_40941_ is read or
        // m_40905_ runs.
        if (shooter instanceof Player entityplayer && ForgeEventFactory.onArrowLoose(crossbow, shooter.m_9236_(), entityplayer, 1, true) < 0) {
            return;
        }

        List<ItemStack> list = m_40941_(crossbow);
        float[] pitches = m_220023_(shooter.m_217043_());

        // Indices 0-8 map to a 3x3 grid of (angle, horizontalVelocity) offsets in degrees; indices
        // above 8 are skipped without reading pitches.
        for (int i = 0; i < list.size(); ++i) {
            ItemStack ammo = list.get(i);
            boolean creative = shooter instanceof Player && ((Player) shooter).m_150110_().f_35937_;

            // An empty stack leaves its grid slot unused. The other stacks keep their fixed
            // offsets, so a partly empty list does not shift the pattern.
            if (!ammo.m_41619_()) {
                // Each pair is (angle, tiltAngle). Indices 0-2 have tilt 0, 3-5 have tilt -10, and
                // 6-8 have tilt 10. Angles run -10, 0, 10 in the last two rows, but 0, -10, 10 in
                // the first. For example, index 5 turns 10 degrees and tilts -10.
                if (i == 0) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 0.0F, 0.0F);
                } else if (i == 1) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, -10.0F, 0.0F);
                } else if (i == 2) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 10.0F, 0.0F);
                } else if (i == 3) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, -10.0F, -10.0F);
                } else if (i == 4) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 0.0F, -10.0F);
                } else if (i == 5) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 10.0F, -10.0F);
                } else if (i == 6) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, -10.0F, 10.0F);
                } else if (i == 7) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 0.0F, 10.0F);
                } else if (i == 8) {
                    shootProjectile(level, shooter, hand, crossbow, ammo, pitches[i], creative, velocity, inaccuracy, 10.0F, 10.0F);
                }
            }
        }
        m_40905_(level, shooter, crossbow);
    }

    /**
     * angle turns the view vector about m_20289_; tiltAngle tilts it by that many degrees about
     * the axis at right angles to both.
     */
    public static void shootProjectile(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbowStack, ItemStack projectileStack, float soundPitch, boolean isCreativeMode, float velocity, float inaccuracy, float angle, float tiltAngle) {
        if (!level.f_46443_) {
            boolean isFirework = projectileStack.m_150930_(Items.f_42688_);
            Projectile projectile;
            // Fireworks use the vanilla FireworkRocketEntity here, placed 0.15 below
            // shooter.m_20188_().
            if (isFirework) {
                projectile = new FireworkRocketEntity(level, projectileStack, shooter, shooter.m_20185_(), shooter.m_20188_() - 0.15F, shooter.m_20189_(), true);
            } else {
                projectile = m_40914_(level, shooter, crossbowStack, projectileStack);
                // An offset on either axis gives CREATIVE_ONLY pickup, so in survival only grid
                // index 0 keeps the pickup m_40914_ gave it.
                if (isCreativeMode || angle != 0.0F || tiltAngle != 0.0F) {
                    ((AbstractArrow)projectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }

            }

            // Mobs aim through m_5811_ with angle alone and tiltAngle is never passed, so their
            // shots use only three distinct angles.
            if (shooter instanceof CrossbowAttackMob crossbowAttackMob) {
                if (crossbowAttackMob.m_5448_() != null) {
                    crossbowAttackMob.m_5811_(crossbowAttackMob.m_5448_(), crossbowStack, projectile, angle);
                }
            } else {
                Vec3 viewVector = shooter.m_20252_(1.0F);
                Vec3 upVector = shooter.m_20289_(1.0F);
                // right is perpendicular to both the view vector and upVector and serves as the
                // tilt axis for the second rotation.
                Vec3 right = viewVector.m_82537_(upVector).m_82541_();

                Vector3f direction = viewVector.m_252839_(); // Convert the view Vec3 to a JOML Vector3f

                // Create quaternion for angle rotation
                Quaternionf quatAngle = new Quaternionf().setAngleAxis(
                        angle * 0.017453292F, // Convert angle to radians
                        upVector.f_82479_, upVector.f_82480_, upVector.f_82481_
                );
                direction.rotate(quatAngle);

                // Create quaternion for tilt rotation
                Quaternionf quatTilt = new Quaternionf().setAngleAxis(
                        tiltAngle * 0.017453292F, // Convert tiltAngle to radians
                        right.f_82479_, right.f_82480_, right.f_82481_
                );
                // The tilt comes after the turn, about a right axis computed from the unturned
                // view vector. For angle 10 and tilt -10, the tilt axis is the original right, not
                // one turned with the shot.
                direction.rotate(quatTilt);

                // Shoot the projectile in the direction of the transformed vector
                projectile.m_6686_(direction.x(), direction.y(), direction.z(), velocity, inaccuracy);
            }

            // The cost is 3 per firework and 1 per arrow, so nine arrows pass 9 across the volley.
            crossbowStack.m_41622_(isFirework ? 3 : 1, shooter, e -> e.m_21190_(hand));
            level.m_7967_(projectile);
            level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, soundPitch);
        }
    }



    /**
     * Unlike SeekerCrossbowItem, this returns the arrow that m_6394_ gives for the ammo's
     * ArrowItem, or for Items.f_42412_ when the ammo is another item. Player shooters get
     * m_36762_(true), and a piercing level above zero is copied as a byte.
     */
    private static AbstractArrow m_40914_(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
        ArrowItem arrowitem = (ArrowItem)(ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
        AbstractArrow abstractarrow = arrowitem.m_6394_(level, ammo, shooter);
        if (shooter instanceof Player) {
            abstractarrow.m_36762_(true);
        }

        abstractarrow.m_36740_(SoundEvents.f_11840_);
        abstractarrow.m_36793_(true);
        int piercingLevel = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44961_, crossbow);
        if (piercingLevel > 0) {
            abstractarrow.m_36767_((byte)piercingLevel);
        }

        return abstractarrow;
    }

    /**
     * Hides CrossbowItem's version and returns nine entries, so indices 0-8 in m_40887_ stay in
     * bounds. Index 0 is always 1.0; the rest come from m_220025_.
     */
    public static float[] m_220023_(RandomSource random) {
        boolean oddHigh = random.m_188499_();
        float[] pitches = new float[9];
        pitches[0] = 1.0F;

        for(int i = 1; i < 9; ++i) {
            // Even and odd indices pass opposite booleans to m_220025_; oddHigh decides which parity
            // gets true.
            pitches[i] = m_220025_(i % 2 == 0 != oddHigh, random);
        }

        return pitches;
    }
}
