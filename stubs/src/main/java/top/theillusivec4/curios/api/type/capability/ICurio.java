// Stand-in for Curios' top.theillusivec4.curios.api.type.capability.ICurio: here only its drop rules.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {

    /** What happens to a curio when its wearer dies. */
    enum DropRule {
        /** Dropped like any other item. */
        DEFAULT,
        ALWAYS_DROP,
        ALWAYS_KEEP,
        /** Removed without dropping. */
        DESTROY
    }
}
