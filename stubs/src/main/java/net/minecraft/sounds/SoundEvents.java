// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod names. Ids follow the
// game's where the callers make them plain (crossbow, evoker); the others are read from how the mod uses them.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** ANVIL_LAND (heavy mace smash) */
    public static final SoundEvent f_11668_ = register("block.anvil.land");
    /** BELL_BLOCK */
    public static final SoundEvent f_11699_ = register("block.bell.use");
    /** CROSSBOW_HIT */
    public static final SoundEvent f_11840_ = register("item.crossbow.hit");
    /** CROSSBOW_LOADING_END */
    public static final SoundEvent f_11841_ = register("item.crossbow.loading_end");
    /** CROSSBOW_LOADING_MIDDLE */
    public static final SoundEvent f_11842_ = register("item.crossbow.loading_middle");
    /** CROSSBOW_LOADING_START */
    public static final SoundEvent f_11843_ = register("item.crossbow.loading_start");
    /** CROSSBOW_QUICK_CHARGE_1 */
    public static final SoundEvent f_11844_ = register("item.crossbow.quick_charge_1");
    /** CROSSBOW_QUICK_CHARGE_2 */
    public static final SoundEvent f_11845_ = register("item.crossbow.quick_charge_2");
    /** CROSSBOW_QUICK_CHARGE_3 */
    public static final SoundEvent f_11846_ = register("item.crossbow.quick_charge_3");
    /** CROSSBOW_SHOOT */
    public static final SoundEvent f_11847_ = register("item.crossbow.shoot");
    /** end of a sprint (inferred) */
    public static final SoundEvent f_11850_ = register("entity.ender_dragon.flap");
    /** start of a sprint (inferred) */
    public static final SoundEvent f_11852_ = register("entity.ender_dragon.growl");
    /** EVOKER_CAST_SPELL */
    public static final SoundEvent f_11862_ = register("entity.evoker.cast_spell");
    /** EVOKER_PREPARE_ATTACK */
    public static final SoundEvent f_11867_ = register("entity.evoker.prepare_attack");
    /** EVOKER_PREPARE_SUMMON */
    public static final SoundEvent f_11868_ = register("entity.evoker.prepare_summon");
    /** magic-ball shot (inferred) */
    public static final SoundEvent f_11923_ = register("entity.firework_rocket.launch");
    /** annihilation-hand strike (inferred) */
    public static final SoundEvent f_11937_ = register("entity.generic.explode");
    /** castle guardian hurt (inferred) */
    public static final SoundEvent f_12008_ = register("entity.iron_golem.hurt");
    /** castle guardian blocks a hit (inferred) */
    public static final SoundEvent f_12018_ = register("item.shield.block");
    /** castle guardian death (inferred) */
    public static final SoundEvent f_12059_ = register("entity.iron_golem.death");
    /** ILLUSIONER_AMBIENT (inferred) */
    public static final SoundEvent f_12227_ = register("entity.illusioner.ambient");
    /** ILLUSIONER_DEATH (inferred) */
    public static final SoundEvent f_12229_ = register("entity.illusioner.death");
    /** ILLUSIONER_HURT (inferred) */
    public static final SoundEvent f_12231_ = register("entity.illusioner.hurt");
    /** PLAYER_ATTACK_STRONG (inferred) */
    public static final SoundEvent f_12316_ = register("entity.player.attack.strong");
    /** PLAYER_ATTACK_SWEEP (inferred) */
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
    /** explosion of the explode skill (inferred) */
    public static final SoundEvent f_12521_ = register("entity.warden.sonic_boom");
    /** WITHER_AMBIENT (inferred) */
    public static final SoundEvent f_12554_ = register("entity.wither.ambient");
    /** WITHER_SHOOT (inferred) */
    public static final SoundEvent f_12558_ = register("entity.wither.shoot");

    private static SoundEvent register(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(name));
    }
}
