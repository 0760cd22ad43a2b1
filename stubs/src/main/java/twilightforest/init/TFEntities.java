// Stand-in for Twilight Forest's twilightforest.init.TFEntities: the entity types the mod uses, registered under twilightforest.
package twilightforest.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TwilightForestMod;
import twilightforest.entity.CharmEffect;
import twilightforest.entity.CubeOfAnnihilation;
import twilightforest.entity.projectile.IceArrow;
import twilightforest.entity.projectile.IceBomb;
import twilightforest.entity.projectile.LichBomb;
import twilightforest.entity.projectile.SeekerArrow;

public class TFEntities {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TwilightForestMod.ID);

	public static final RegistryObject<EntityType<CharmEffect>> CHARM_EFFECT = ENTITIES.register("charm_effect",
			() -> EntityType.Builder.<CharmEffect>m_20704_(CharmEffect::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("twilightforest:charm_effect"));
	public static final RegistryObject<EntityType<CubeOfAnnihilation>> CUBE_OF_ANNIHILATION = ENTITIES.register("cube_of_annihilation",
			() -> EntityType.Builder.<CubeOfAnnihilation>m_20704_(CubeOfAnnihilation::new, MobCategory.MISC).m_20699_(1.1F, 1.1F).m_20712_("twilightforest:cube_of_annihilation"));
	public static final RegistryObject<EntityType<IceArrow>> ICE_ARROW = ENTITIES.register("ice_arrow",
			() -> EntityType.Builder.<IceArrow>m_20704_(IceArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("twilightforest:ice_arrow"));
	public static final RegistryObject<EntityType<SeekerArrow>> SEEKER_ARROW = ENTITIES.register("seeker_arrow",
			() -> EntityType.Builder.<SeekerArrow>m_20704_(SeekerArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("twilightforest:seeker_arrow"));
	public static final RegistryObject<EntityType<IceBomb>> THROWN_ICE = ENTITIES.register("thrown_ice",
			() -> EntityType.Builder.<IceBomb>m_20704_(IceBomb::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("twilightforest:thrown_ice"));
	public static final RegistryObject<EntityType<LichBomb>> LICH_BOMB = ENTITIES.register("lich_bomb",
			() -> EntityType.Builder.<LichBomb>m_20704_(LichBomb::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("twilightforest:lich_bomb"));
}
