/*
 * Declares a mixin on the cube entity class that adds and injects nothing.
 */
package show.twilight.finale.mixin;

import org.spongepowered.asm.mixin.Mixin;

import twilightforest.entity.CubeOfAnnihilation;

@Mixin(CubeOfAnnihilation.class)
public abstract class CubeOfAnnihilationMixin {
}
