/*
 * A mace weapon whose extra damage grows with the attacker's f_19789_. On each hit, m_7579_ takes
 * a ServerPlayer that passes canSmashAttack through a sequence of effects. It deals a second hit
 * sized by getAttackDamageBonus, then sets and syncs the player's vertical motion and plays a
 * sound. It adds an armor-scaled hit, then knocks back nearby entities using knockback,
 * knockbackPredicate and getKnockbackPower. postHurtEnemy then costs one durability on every hit.
 * Main-hand attribute modifiers are built once in the constructor and reused.
 */
package show.twilight.finale.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class MaceItem extends Item {
    /**
     * Immutable and built once, so m_7167_ returns this same map for every main-hand query.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public MaceItem(Item.Properties pProperties) {
        super(pProperties);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Adds 5.0 to Attributes.f_22281_ and -3.4 to f_22283_, using the inherited modifier ids
        // f_41374_ and f_41375_.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 5.0D, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.4F, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        // Other slots get the superclass modifiers, so the two bonuses apply only in the main
        // hand.
        return pSlot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(pSlot);
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    @Override
    public int m_6473_() {
        return 15;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Needs a ServerPlayer with f_19789_ above 1.5. Any other attacker, mobs included, gets
        // only postHurtEnemy.
        if (pAttacker instanceof ServerPlayer serverplayer && canSmashAttack(serverplayer)) {
            ServerLevel serverlevel = (ServerLevel) pAttacker.m_9236_();
            float fallDist = serverplayer.f_19789_;
            // The fall bonus lands on top of the main hit, so the target's invulnerability is
            // zeroed first, as for the piercing hit below.
            DamageSource smashSource = pAttacker.m_269291_().m_269333_(pAttacker);
            pTarget.f_19802_ = 0;
            pTarget.m_6469_(smashSource, getAttackDamageBonus(pTarget, fallDist, smashSource));
            int unbreakingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44986_, pStack);
            if (unbreakingLevel > 0) {
                // With a level of Enchantments.f_44986_, the player is pushed up while horizontal
                // motion is kept. Level 1 gives 0.35 + 0.15 = 0.5, and level 3 gives 0.8.
                double upwardMotion = 0.35 + unbreakingLevel * 0.15;
                serverplayer.m_20256_(new Vec3(serverplayer.m_20184_().f_82479_, upwardMotion, serverplayer.m_20184_().f_82481_));
            } else {
                Vec3 currentMovement = serverplayer.m_20184_();
                // Without that level, vertical motion becomes 0.01, cancelling any downward speed.
                serverplayer.m_20256_(new Vec3(currentMovement.f_82479_, 0.01F, currentMovement.f_82481_));
            }
            // Sends the new motion to this player's client through its f_8906_ connection.
            serverplayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverplayer));

            // Always play a sound when smashing
            if (pTarget.m_20096_()) {
                // fallDist was read before the hits above. Above 5.0 it picks f_11668_, otherwise
                // f_12316_.
                SoundEvent soundevent = fallDist > 5.0F ? SoundEvents.f_11668_ : SoundEvents.f_12316_;
                serverlevel.m_6263_(null, serverplayer.m_20185_(), serverplayer.m_20186_(), serverplayer.m_20189_(), soundevent, serverplayer.m_5720_(), 1.0F, 1.0F);
            } else {
                serverlevel.m_6263_(null, serverplayer.m_20185_(), serverplayer.m_20186_(), serverplayer.m_20189_(), SoundEvents.f_12317_, serverplayer.m_5720_(), 1.0F, 1.0F);
            }

            // Apply piercing effect
            int piercingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44961_, pStack);
            if (piercingLevel > 0) {
                int invulnTime = pTarget.f_19802_;
                pTarget.f_19802_ = 0;
                // The ratio grows 0.15 per level and caps at 0.6 from level 4. For example, level
                // 2 against armor 10 gives a reduction of 3.0, and damageByPiercing returns 0.3.
                float armorIgnoreRatio = Math.min(0.6F, piercingLevel * 0.15F);
                float currentArmor = pTarget.m_21230_();
                float armorReduction = currentArmor * armorIgnoreRatio;

                DamageSource rawSource = pAttacker.m_269291_().m_269333_(pAttacker);
                pTarget.m_6469_(rawSource, damageByPiercing(pTarget, armorReduction));

                // Restoring the saved value means this extra hit leaves the invulnerability
                // counter where the smash hit put it.
                pTarget.f_19802_ = invulnTime;
            }

            // Runs after both hits, centred on the target rather than the player.
            knockback(serverlevel, serverplayer, pTarget);
        }
        postHurtEnemy(pStack, pTarget, pAttacker);
        return true;
    }

    // 根据护甲减少量计算额外伤害
    private float damageByPiercing(LivingEntity target, float armorReduction) {
        // One tenth of the ignored armor points, so a target with zero armor takes 0.
        return 0.1F * armorReduction;
    }

    /**
     * Runs on every hit, smash or not. The lambda calls m_21166_ for the main hand. m_183634_ is
     * called only while the attacker still passes canSmashAttack.
     */
    public void postHurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        pStack.m_41622_(1, pAttacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        if (canSmashAttack(pAttacker)) {
            pAttacker.m_183634_();
        }
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Only Items.f_42594_ repairs it, and no superclass check is consulted.
        return pRepairCandidate.m_150930_(Items.f_42594_);
    }

    /**
     * Fall distance is read from the f_19789_ of the source's m_7640_ entity. The result is 0
     * unless that entity is a LivingEntity passing canSmashAttack, so a distance of 1.5 gives 0.
     * The bonus is 4 per block up to 3 (3 gives 12), then 2 per block up to 8 (8 gives 22), then 1
     * per block after that (10 gives 24). A level of Enchantments.f_44988_ on m_21205_ adds level
     * × 0.5 × distance. For example, level 2 at 10 adds 10, for a total of 34.
     */
    public float getAttackDamageBonus(Entity pTarget, float pFallDistance, DamageSource pDamageSource) {
        Entity entity = pDamageSource.m_7640_();
        if (entity instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity) entity;
            if (!canSmashAttack(livingentity)) {
                return 0.0F;
            } else {
                float fallDistance = livingentity.f_19789_;
                // 添加不超过3格的线性攻击力加成
                float bonus;
                if (fallDistance <= 3) {
                    bonus = 4.0F * fallDistance;
                } else if (fallDistance <= 8) {
                    bonus = 12.0F + 2.0F * (fallDistance - 3);
                } else {
                    bonus = 22.0F + fallDistance - 8;
                }

                ItemStack weapon = livingentity.m_21205_();
                int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, weapon);
                if (powerLevel > 0) {
                    bonus += powerLevel * 0.5F * fallDistance;
                }

                return bonus;
            }
        } else {
            return 0.0F;
        }
    }

    private static void knockback(Level pLevel, Player pPlayer, Entity pEntity) {
        pLevel.m_46796_(2004, pEntity.m_20097_(), 0);
        // The box grown by 3.5 also admits its corners. knockbackPredicate trims candidates to
        // m_20280_ within 3.5 squared, 12.25.
        pLevel.m_6443_(LivingEntity.class, pEntity.m_20191_().m_82400_(3.5D), knockbackPredicate(pPlayer, pEntity)).forEach((nearby) -> {
            Vec3 offset = nearby.m_20182_().m_82546_(pEntity.m_20182_());
            double power = getKnockbackPower(pPlayer, nearby, offset);
            Vec3 knockbackDir = offset.m_82541_().m_82490_(power);
            // Entities at distance 3.5 or more, or with an f_22278_ value of 1 or more, get no
            // push. The vertical push is fixed at 0.7.
            if (power > 0.0D) {
                nearby.m_5997_(knockbackDir.f_82479_, 0.7F, knockbackDir.f_82481_);
                if (nearby instanceof ServerPlayer serverplayer) {
                    serverplayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverplayer));
                }
            }
        });
    }

    private static Predicate<LivingEntity> knockbackPredicate(Player pPlayer, Entity pEntity) {
        return (entity) -> {
            boolean alive = !entity.m_5833_();
            boolean notSelf = entity != pPlayer && entity != pEntity;
            boolean notAlly = !pPlayer.m_7307_(entity);
            boolean ownedByPlayer = false;
            // Excludes a TamableAnimal with m_21824_ true whose m_21805_ equals the player's
            // m_20148_.
            if (entity instanceof TamableAnimal tamable && tamable.m_21824_() && pPlayer.m_20148_().equals(tamable.m_21805_())) {
                ownedByPlayer = true;
            }
            boolean notOwned = !ownedByPlayer;
            boolean armorStandCheck = true;
            // Excludes an armor stand only when m_31677_ is true.
            if (entity instanceof ArmorStand armorStand && armorStand.m_31677_()) {
                armorStandCheck = false;
            }
            boolean inRange = pEntity.m_20280_(entity) <= Math.pow(3.5D, 2.0D);
            return alive && notSelf && notAlly && notOwned && armorStandCheck && inRange;
        };
    }

    private static double getKnockbackPower(Player pPlayer, LivingEntity pEntity, Vec3 pPos) {
        // Computed as (3.5 − distance) × 0.7 × (2 if the player's f_19789_ exceeds 5, else 1) × (1
        // − f_22278_). For example, distance 1.5 with f_19789_ 6 and attribute 0 gives 2 × 0.7 × 2
        // = 2.8.
        return (3.5D - pPos.m_82553_()) * 0.7F * (pPlayer.f_19789_ > 5.0F ? 2 : 1) * (1.0D - pEntity.m_21133_(Attributes.f_22278_));
    }

    public static boolean canSmashAttack(LivingEntity pPlayer) {
        // The comparison is strict, so exactly 1.5 does not qualify.
        return pPlayer.f_19789_ > 1.5F;
    }
}
