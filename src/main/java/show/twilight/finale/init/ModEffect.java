/*
 * Registers a single mob effect, the annihilation cube, built by the no-argument constructor of
 * AnnihilationCubeEffect.
 */
package show.twilight.finale.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import show.twilight.finale.potions.AnnihilationCubeEffect;

public class ModEffect {
    /**
     * Unlike the other registers, this one uses the twilightforest namespace, so the effect's id
     * is twilightforest:annihilation_cube.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "twilightforest");

    public static final RegistryObject<MobEffect> ANNIHILATION_CUBE = MOB_EFFECTS.register("annihilation_cube", AnnihilationCubeEffect::new);
}
