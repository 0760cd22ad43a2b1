/*
 * Sets up the entity type registry under twilightforest_finale and adds eight entity types. Each
 * is built lazily from a constructor reference, a mob category and a builder chain that ends in an
 * id string. The fields are exposed as plain suppliers, so callers such as the spawn eggs in
 * ModItem can hold them before registration and resolve the type later. Five types use MONSTER and
 * take one more builder call than the three MISC types, which are the rocket and the two bolts.
 */
package show.twilight.finale.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.AnnihilationHandEntity;
import show.twilight.finale.entity.CastleGuardianEntity;
import show.twilight.finale.entity.LoyalWraithEntity;
import show.twilight.finale.entity.SeekerFireworkRocketEntity;
import show.twilight.finale.entity.TheTwilightHierophantEntity;
import show.twilight.finale.entity.projectile.AnnihilationBolt;
import show.twilight.finale.entity.projectile.ProverbsBolt;

public class ModEntity {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "twilightforest_finale");
    /**
     * The id given to the last builder call is the full namespaced string, here
     * twilightforest_finale:seeker_firework_rocket. ResourceLocation joins the namespace and path,
     * and toString renders the result.
     */
    public static final Supplier<EntityType<SeekerFireworkRocketEntity>> SEEKER_FIREWORK_ROCKET = ENTITY_TYPES.register("seeker_firework_rocket",
            () -> EntityType.Builder.<SeekerFireworkRocketEntity>m_20704_(SeekerFireworkRocketEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "seeker_firework_rocket").toString()));
    /**
     * Follows the rocket's pattern, plus the extra builder call shared by every MONSTER type in
     * this class. The constructor reference must fit the entity factory shape that the builder
     * expects.
     */
    public static final Supplier<EntityType<AdherentHighPriestEntity>> ADHERENT_HIGH_PRIEST = ENTITY_TYPES.register("adherent_high_priest",
            () -> EntityType.Builder.<AdherentHighPriestEntity>m_20704_(AdherentHighPriestEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8F, 2.25F)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_high_priest").toString()));
    public static final Supplier<EntityType<TheTwilightHierophantEntity>> THE_TWILIGHT_HIEROPHANT = ENTITY_TYPES.register("the_twilight_hierophant",
            () -> EntityType.Builder.<TheTwilightHierophantEntity>m_20704_(TheTwilightHierophantEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 1.95F)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "the_twilight_hierophant").toString()));
    public static final Supplier<EntityType<LoyalWraithEntity>> LOYAL_WRAITH = ENTITY_TYPES.register("loyal_wraith",
            () -> EntityType.Builder.<LoyalWraithEntity>m_20704_(LoyalWraithEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "loyal_wraith").toString()));
    public static final Supplier<EntityType<CastleGuardianEntity>> CASTLE_GUARDIAN = ENTITY_TYPES.register("castle_guardian",
            () -> EntityType.Builder.<CastleGuardianEntity>m_20704_(CastleGuardianEntity::new, MobCategory.MONSTER)
                    .m_20699_(2F, 2.5F)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "castle_guardian").toString()));
    /**
     * The hand is registered as MONSTER like the bosses, not MISC like the projectiles, so it also
     * takes the extra builder call.
     */
    public static final Supplier<EntityType<AnnihilationHandEntity>> ANNIHILATION_HAND = ENTITY_TYPES.register("annihilation_hand",
            () -> EntityType.Builder.<AnnihilationHandEntity>m_20704_(AnnihilationHandEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.4F, 0.4F)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "annihilation_hand").toString()));


    /**
     * The builder's id string uses the hadean_breathe namespace, so it reads
     * hadean_breathe:annihilation_bolt, while the registry entry stays
     * twilightforest_finale:annihilation_bolt.
     */
    public static final Supplier<EntityType<AnnihilationBolt>> ANNIHILATION_BOLT = ENTITY_TYPES.register("annihilation_bolt",
            () -> EntityType.Builder.<AnnihilationBolt>m_20704_(AnnihilationBolt::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "annihilation_bolt").toString()));
    /**
     * Built the same way as the annihilation bolt, including the hadean_breathe namespace in its
     * id string.
     */
    public static final Supplier<EntityType<ProverbsBolt>> PROVERBS_BOLT = ENTITY_TYPES.register("proverbs_bolt",
            () -> EntityType.Builder.<ProverbsBolt>m_20704_(ProverbsBolt::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "proverbs_bolt").toString()));
}
