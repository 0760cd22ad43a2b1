// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particle types the mod names.
// BLOCK and ITEM are fixed by their option types; the others are read from how the mod uses them.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** FLAME-like trophy particle (inferred) */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    /** death burst particle (inferred) */
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(false);
    /** ITEM */
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>(false) {};
    /** explode-skill particle (inferred) */
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(false);
    /** death trail particle (inferred) */
    public static final SimpleParticleType f_123759_ = new SimpleParticleType(false);
    /** firework trail particle (inferred) */
    public static final SimpleParticleType f_123771_ = new SimpleParticleType(false);
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {};
    /** priest aura particle (inferred) */
    public static final SimpleParticleType f_123806_ = new SimpleParticleType(false);
    /** spell/summon particle (inferred) */
    public static final SimpleParticleType f_123811_ = new SimpleParticleType(false);
}
