// Stand-in for Twilight Forest's twilightforest.entity.projectile.ITFProjectile: marks Twilight Forest projectiles.
package twilightforest.entity.projectile;

public interface ITFProjectile {
}
