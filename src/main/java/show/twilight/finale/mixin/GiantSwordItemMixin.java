/*
 * Widens which enchantments the giant sword accepts and turns a hit by a qualifying server player
 * into a smash attack. On such a hit, the fall distance, or an estimate from downward speed, sets
 * extra damage. Enchantment levels then scale that damage and the player's vertical bounce, a
 * sound is played, and an optional armor-piercing hit follows. Nearby living entities are knocked
 * back, and all of this happens before the normal SwordItem hit handling runs. The knockback
 * helpers reread the player's fall state themselves rather than receiving the computed distance.
 */
package show.twilight.finale.mixin;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;

import twilightforest.item.GiantSwordItem;

@Mixin(GiantSwordItem.class)
public abstract class GiantSwordItemMixin extends SwordItem {

    public GiantSwordItemMixin(Tier material, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(material, attackDamage, attackSpeed, properties);
    }

    /**
     * Returns the negation of player.m_7500_(), so the answer depends only on the player, not on
     * the block state or position.
     */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_();
    }

    public int m_6473_() {
        return 15;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These two are accepted at the table regardless of what the parent class allows; every
        // other enchantment falls through to it.
        if (enchantment == Enchantments.f_44988_ || enchantment == Enchantments.f_44961_) {
            return true;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(book);
        // Allow the giant sword to take these enchantments from books
        if (enchantments.containsKey(Enchantments.f_44988_) ||
                enchantments.containsKey(Enchantments.f_44961_) ||
                enchantments.containsKey(Enchantments.f_44972_)) {
            // A book holding any one of the three is accepted even if it also carries other
            // enchantments.
            return true;
        }
        return super.isBookEnchantable(stack, book);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof ServerPlayer serverplayer && this.canSmashAttack(serverplayer)) {

            ServerLevel serverlevel = (ServerLevel) attacker.m_9236_();
            // Starts from the tracked fall distance. canSmashAttack has already passed, so either
            // that distance is over 0.5, or m_20096_ is false and vertical speed is below -0.1.
            float calculatedFallDist = serverplayer.f_19789_;

            // With no recorded fall and m_20096_ false, the downward speed stands in: a ySpeed of
            // -0.6 gives an estimate of 3.0. Speeds between 0 and -0.1 leave the value unchanged.
            if (calculatedFallDist <= 0.0F && !serverplayer.m_20096_()) {
                double ySpeed = serverplayer.m_20184_().f_82480_;
                if (ySpeed < -0.1) {
                    calculatedFallDist = (float)(Math.abs(ySpeed) * 5.0);
                }
            }

            // Any result under 1.6, including zero or negative, is raised to 2.0, so the smash
            // never deals less than 4 before enchantments.
            if (calculatedFallDist < 1.6F) {
                calculatedFallDist = 2.0F;
            }

            float damage;

            // The three bands meet at their edges. Distance 2 gives 4 and 3 gives 6; 8 gives 11
            // from the middle band, and 12 gives 11 + 4 × 0.5 = 13.
            if (calculatedFallDist <= 3.0F) {
                damage = 2.0F * calculatedFallDist;
            } else if (fallDistThreshold(calculatedFallDist)) {
                damage = 6.0F + 1.0F * (calculatedFallDist - 3.0F);
            } else {
                damage = 11.0F + (calculatedFallDist - 8.0F) * 0.5F;
            }

            // Each level adds a quarter of the fall distance: level 2 at distance 4 adds 2, taking
            // 7 to 9.
            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, stack);
            if (powerLevel > 0) {
                damage += powerLevel * 0.25F * calculatedFallDist;
            }


            if (damage > 0.0F) {
                DamageSource smashSource = attacker.m_269291_().m_269333_(attacker);
                // The smash lands on top of the main hit, so the target's invulnerability is
                // zeroed first, as for the piercing hit below.
                target.f_19802_ = 0;
                target.m_6469_(smashSource, damage);
            }


            // This level sets the player's vertical bounce: level 3 gives upward speed 0.35 + 0.45
            // = 0.8. At level 0, vertical speed is instead replaced with about 0.01. Horizontal
            // speed is kept either way.
            int thornsLevel = EnchantmentHelper.m_44843_(Enchantments.f_44972_, stack);
            if (thornsLevel > 0) {

                double upwardMotion = 0.35 + thornsLevel * 0.15;
                serverplayer.m_20256_(new Vec3(serverplayer.m_20184_().f_82479_, upwardMotion, serverplayer.m_20184_().f_82481_));
            } else {

                Vec3 currentMovement = serverplayer.m_20184_();
                serverplayer.m_20256_(new Vec3(currentMovement.f_82479_, 0.009999999776482582, currentMovement.f_82481_));
            }


            // The changed motion is sent on the player's own connection so their client applies
            // it.
            serverplayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverplayer));


            // The sound choice depends on the target. When m_20096_ is true, one of two sounds is
            // picked by whether the distance exceeds 5; otherwise a third sound is used. Every
            // choice plays at the player's position.
            if (target.m_20096_()) {

                SoundEvent soundevent =
                        calculatedFallDist > 5.0F ?
                                SoundEvents.f_11668_ :
                                SoundEvents.f_12316_;

                serverlevel.m_6263_(null, serverplayer.m_20185_(),
                        serverplayer.m_20186_(), serverplayer.m_20189_(),
                        soundevent, serverplayer.m_5720_(),
                        1.0F, 1.0F);
            } else {

                serverlevel.m_6263_(null, serverplayer.m_20185_(),
                        serverplayer.m_20186_(), serverplayer.m_20189_(),
                        SoundEvents.f_12317_, serverplayer.m_5720_(),
                        1.0F, 1.0F);
            }


            int piercingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44961_, stack);
            if (piercingLevel > 0) {

                // Invulnerability frames are cleared so this hit is not swallowed by the ones
                // before it, then restored afterwards.
                int invulnTime = target.f_19802_;
                target.f_19802_ = 0;


                // For example, level 2 gives 0.3, level 4 reaches the 0.6 cap, and higher levels
                // stay there.
                float armorIgnoreRatio = Math.min(0.6F, piercingLevel * 0.15F); // 15% per level, max 60%

                float currentArmor = target.m_21230_();
                // The extra hit is a tenth of the ignored armor: an armor value of 20 at level 2
                // gives 20 × 0.3 × 0.1 = 0.6 damage, and a target with no armor takes 0.
                float armorReduction = currentArmor * armorIgnoreRatio;


                DamageSource rawSource = attacker.m_269291_().m_269333_(attacker);
                target.m_6469_(rawSource, 0.1F * armorReduction);


                // Restoring leaves the invulnerability as it stood after the smash hit, so the
                // piercing hit does not change it.
                target.f_19802_ = invulnTime;
            }


            knockback(serverlevel, serverplayer, target);


            serverplayer.m_183634_();
        }

        // The normal hit handling runs whether or not a smash happened, and its result is
        // returned.
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Upper edge of the middle damage band; a distance of exactly 8 still falls in it.
     */
    private boolean fallDistThreshold(float dist) {
        return dist <= 8.0F;
    }

    private static void knockback(Level level, Player player, Entity entity) {
        // Level event 2004 is raised at the struck entity's block position before the sweep.
        level.m_46796_(2004, entity.m_20097_(), 0);
        // Candidates come from the struck entity's box grown by 3.5 and are then filtered by
        // knockbackPredicate.
        level.m_6443_(LivingEntity.class,
                        entity.m_20191_().m_82400_(3.5),
                        knockbackPredicate(player, entity))
                .forEach((hit) -> {
                    // The direction runs from the struck entity to each hit, so everyone is pushed
                    // away from the impact point.
                    Vec3 vec3 = hit.m_20182_().m_82546_(entity.m_20182_());
                    double power = getKnockbackPower(player, hit, vec3);
                    Vec3 knockbackVec = vec3.m_82541_().m_82490_(power);
                    // Only positive power pushes. The vertical component is the fixed 0.7, while x
                    // and z come from the scaled direction.
                    if (power > 0.0) {
                        hit.m_5997_(knockbackVec.f_82479_, 0.699999988079071, knockbackVec.f_82481_);
                        // Players get a motion packet so their client sees the push.
                        if (hit instanceof ServerPlayer serverplayer) {
                            serverplayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverplayer));
                        }
                    }
                });
    }

    /**
     * All six conditions must hold. Besides excluding the attacker and the struck entity, the
     * check rejects candidates allied with the attacker and tamed animals whose owner id equals
     * the attacker's id. It also rejects armor stands with m_31677_ set and anything with m_5833_
     * true.
     */
    private static Predicate<LivingEntity> knockbackPredicate(Player player, Entity entity) {
        return (candidate) -> {
            boolean alive = !candidate.m_5833_();
            boolean notSelf = candidate != player && candidate != entity;
            boolean notAlly = !player.m_7307_(candidate);
            boolean ownedByPlayer = false;
            if (candidate instanceof TamableAnimal) {
                TamableAnimal tamableanimal = (TamableAnimal) candidate;
                if (tamableanimal.m_21824_() && player.m_20148_().equals(tamableanimal.m_21805_())) {
                    ownedByPlayer = true;
                }
            }
            boolean notOwned = !ownedByPlayer;
            boolean notDisabledStand = true;
            if (candidate instanceof ArmorStand armorstand) {
                if (armorstand.m_31677_()) {
                    notDisabledStand = false;
                }
            }
            // The grown box is a cube, so this squared-distance test against 3.5² = 12.25 trims it
            // to a sphere of radius 3.5 around the struck entity.
            boolean inRange = entity.m_20280_(candidate) <= Math.pow(3.5, 2);
            return alive && notSelf && notAlly && notOwned && notDisabledStand && inRange;
        };
    }

    private static double getKnockbackPower(Player player, LivingEntity entity, Vec3 entityPos) {
        // Unlike the smash damage, any downward speed counts here, not only speeds beyond -0.1,
        // and no 2.0 floor applies.
        double virtualFall = player.f_19789_;
        if (virtualFall <= 0.0 && player.m_20184_().f_82480_ < 0.0) {
            virtualFall = Math.abs(player.m_20184_().f_82480_) * 5.0;
        }
        // Power falls off linearly with distance, doubles past a virtual fall of 5, and is scaled
        // down by attribute f_22278_. Distance 1.5, fall 6 and attribute 0 give (3.5 − 1.5) × 0.7
        // × 2 = 2.8. A distance of 3.5 or an attribute of 1 gives 0, so there is no push.
        return (3.5 - entityPos.m_82553_()) * 0.699999988079071 * (virtualFall > 5.0 ? 2 : 1) * (1.0 - entity.m_21133_(Attributes.f_22278_));
    }

    private static boolean canSmashAttack(LivingEntity entity) {
        // && binds tighter than ||, so this reads: fall distance over 0.5, or m_20096_ false
        // together with vertical speed below -0.1.
        return entity.f_19789_ > 0.5F || !entity.m_20096_() && entity.m_20184_().f_82480_ < -0.1;
    }
}
