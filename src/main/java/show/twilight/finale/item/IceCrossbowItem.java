/*
 * A crossbow item that fires frost projectiles. m_7203_ is the entry point: when m_40932_ holds
 * for the held stack, it calls m_40887_. m_40887_ walks the m_40941_ list and hands each non-empty
 * stack to m_40894_ with an angle of 0, -10 or 10 degrees, then calls m_40905_ once. m_40894_
 * turns firework ammo into an IceBomb and any other ammo into an arrow built by m_40914_. It then
 * damages the crossbow, spawns the projectile and plays a sound. Anvil repair also accepts block
 * items from one block tag.
 */
package show.twilight.finale.item;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

import twilightforest.entity.projectile.IceArrow;
import twilightforest.entity.projectile.IceBomb;

public class IceCrossbowItem extends CrossbowItem {
    public IceCrossbowItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Fires a single projectile, and does nothing when level.f_46443_ is true. angle is in
     * degrees. Mob shooters aim through their own method. For any other shooter, the vector from
     * m_20252_(1.0F) is rotated about the axis from m_20289_(1.0F), and m_6686_ then applies
     * velocity and inaccuracy.
     */
    public static void m_40894_(Level level, @NotNull LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack crossbow, @NotNull ItemStack ammo, float soundPitch, boolean isCreative, float velocity, float inaccuracy, float angle) {
        if (!level.f_46443_) {
            boolean isFirework = ammo.m_150930_(Items.f_42688_);
            Projectile projectile;
            // Firework ammo is swapped for an ice bomb spawned just below eye height, 0.15
            // blocks down, instead of an arrow.
            if (isFirework) {
                projectile = new IceBomb(level, new Vec3(shooter.m_20185_(), shooter.m_20188_() - 0.15F, shooter.m_20189_()));
                projectile.m_5602_(shooter);
            } else {
                // m_40914_ always returns an AbstractArrow, and the cast on the next lines depends
                // on that.
                projectile = m_40914_(level, shooter, crossbow, ammo);
                // Side shots and shots from a creative shooter get pickup CREATIVE_ONLY, so only
                // creative-mode players can collect them. The straight shot of a non-creative
                // shooter keeps whatever pickup the arrow was built with.
                if (isCreative || angle != 0.0F) {
                    ((AbstractArrow) projectile).f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }
            }

            if (shooter instanceof CrossbowAttackMob crossbowattackmob) {
                // With a null m_5448_ target, the projectile gets no aim from this method but is
                // still spawned below.
                if (crossbowattackmob.m_5448_() != null) {
                    crossbowattackmob.m_5811_(crossbowattackmob.m_5448_(), crossbow, projectile, angle);
                }
            } else {
                Vec3 upVector = shooter.m_20289_(1.0F);
                // Degrees become radians here. For example, the side angle -10 gives about
                // -0.1745.
                Quaternionf quaternionf = (new Quaternionf()).setAngleAxis(angle * ((float) Math.PI / 180F), upVector.f_82479_, upVector.f_82480_, upVector.f_82481_);
                Vector3f vector3f = shooter.m_20252_(1.0F).m_252839_().rotate(quaternionf);
                projectile.m_6686_(vector3f.x(), vector3f.y(), vector3f.z(), velocity, inaccuracy);
            }

            // A firework shot costs 3 durability and any other shot costs 1. The lambda passed to
            // m_41622_ calls m_21190_ with the firing hand.
            crossbow.m_41622_(isFirework ? 3 : 1, shooter, (living) -> {
                living.m_21190_(hand);
            });
            level.m_7967_(projectile);
            // Played with a null player argument at the shooter's position, using the pitch that
            // m_40887_ picked for this shot's index.
            level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, soundPitch);
        }
    }

    /**
     * Builds the arrow through the ammo's ArrowItem, falling back to Items.f_42412_ when the ammo
     * is not one. Only a player shooter gets m_36762_(true). Every result gets m_36793_(true) and
     * sound f_11840_. When the crossbow's level of Enchantments.f_44961_ is above zero, that level
     * is passed to m_36767_.
     */
    private static AbstractArrow m_40914_(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
        ArrowItem arrowitem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
        AbstractArrow abstractarrow = arrowitem.m_6394_(level, ammo, shooter);
        // The IceArrow is a new entity with the same level and owner. Anything m_6394_ set on the
        // first arrow is dropped with it. An arrow whose m_19749_ is null is kept as it is.
        if (abstractarrow.m_19749_() != null) {
            abstractarrow = new IceArrow(abstractarrow.m_9236_(), abstractarrow.m_19749_());
        }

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
     * For a Player, ForgeEventFactory.onArrowLoose runs first, and a negative result cancels the
     * whole volley, including m_40905_. Other shooters skip the event. Empty stacks are skipped
     * without shifting the angles, and entries past index 2 are ignored. So a list of arrow,
     * empty, arrow fires at 0 and 10 degrees.
     */
    public static void m_40887_(@NotNull Level level, LivingEntity shooter, @NotNull InteractionHand hand, @NotNull ItemStack crossbow, float velocity, float inaccuracy) {
        if (!(shooter instanceof Player player) || ForgeEventFactory.onArrowLoose(crossbow, shooter.m_9236_(), player, 1, true) >= 0) {
            List<ItemStack> list = m_40941_(crossbow);
            float[] pitches = m_220023_(shooter.m_217043_());

            // The first projectile flies straight, the second and third are angled to either side
            for (int i = 0; i < list.size(); ++i) {
                ItemStack ammo = list.get(i);
                boolean isCreative = shooter instanceof Player && ((Player) shooter).m_150110_().f_35937_;
                if (!ammo.m_41619_()) {
                    if (i == 0) {
                        m_40894_(level, shooter, hand, crossbow, ammo, pitches[i], isCreative, velocity, inaccuracy, 0.0F);
                    } else if (i == 1) {
                        m_40894_(level, shooter, hand, crossbow, ammo, pitches[i], isCreative, velocity, inaccuracy, -10.0F);
                    } else if (i == 2) {
                        m_40894_(level, shooter, hand, crossbow, ammo, pitches[i], isCreative, velocity, inaccuracy, 10.0F);
                    }
                }
            }

            // Runs once after the loop, even when every stack in the list was empty.
            m_40905_(level, shooter, crossbow);
        }
    }

    /**
     * When m_40932_ holds, fires with velocity m_40945_(stack) and inaccuracy 1.0, then calls
     * m_40884_(stack, false). Otherwise, if player.m_6298_ finds a non-empty stack, clears
     * f_40847_ and f_40848_ and calls m_6672_ on the hand. With nothing found, it returns
     * m_19100_.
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
     * Return whether this item is repairable in an anvil.
     */
    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repair) {
        // && binds before ||, so a BlockItem whose block's m_49966_ state is in BlockTags.f_13047_
        // is accepted outright. Every other candidate goes to the CrossbowItem check.
        return repair.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_().m_49966_().m_204336_(BlockTags.f_13047_) || super.m_6832_(toRepair, repair);
    }

}
