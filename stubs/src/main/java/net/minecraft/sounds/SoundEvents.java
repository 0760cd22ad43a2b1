// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod names. Ids follow the
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11668_ = register("block.anvil.land");
	public static final SoundEvent f_11699_ = register("block.bell.use");
	public static final SoundEvent f_11840_ = register("item.crossbow.hit");
	public static final SoundEvent f_11841_ = register("item.crossbow.loading_end");
	public static final SoundEvent f_11842_ = register("item.crossbow.loading_middle");
	public static final SoundEvent f_11843_ = register("item.crossbow.loading_start");
	public static final SoundEvent f_11844_ = register("item.crossbow.quick_charge_1");
	public static final SoundEvent f_11845_ = register("item.crossbow.quick_charge_2");
	public static final SoundEvent f_11846_ = register("item.crossbow.quick_charge_3");
	public static final SoundEvent f_11847_ = register("item.crossbow.shoot");
	public static final SoundEvent f_11850_ = register("entity.ender_dragon.flap");
	public static final SoundEvent f_11852_ = register("entity.ender_dragon.growl");
	public static final SoundEvent f_11862_ = register("entity.evoker.cast_spell");
	public static final SoundEvent f_11867_ = register("entity.evoker.prepare_attack");
	public static final SoundEvent f_11868_ = register("entity.evoker.prepare_summon");
	public static final SoundEvent f_11923_ = register("entity.firework_rocket.launch");
	public static final SoundEvent f_11937_ = register("entity.generic.explode");
	public static final SoundEvent f_12008_ = register("entity.iron_golem.hurt");
	public static final SoundEvent f_12018_ = register("item.shield.block");
	public static final SoundEvent f_12059_ = register("entity.iron_golem.death");
	public static final SoundEvent f_12227_ = register("entity.illusioner.ambient");
	public static final SoundEvent f_12229_ = register("entity.illusioner.death");
	public static final SoundEvent f_12231_ = register("entity.illusioner.hurt");
	public static final SoundEvent f_12316_ = register("entity.player.attack.strong");
	public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
	public static final SoundEvent f_12521_ = register("entity.warden.sonic_boom");
	public static final SoundEvent f_12554_ = register("entity.wither.ambient");
	public static final SoundEvent f_12558_ = register("entity.wither.shoot");

	private static SoundEvent register(String name) {
		return SoundEvent.m_262824_(new ResourceLocation(name));
	}
}
